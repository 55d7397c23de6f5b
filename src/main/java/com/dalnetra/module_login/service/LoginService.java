/*
 * Reports the login state to other modules through the router, which holds one shared
 * ILoginService instance under "/login_service".
 */
package com.dalnetra.module_login.service;

import android.text.TextUtils;

import com.sankuai.waimai.router.annotation.RouterService;
import com.dalnetra.lib_util.SPUtils;
import com.dalnetra.module_base.service.ILoginService;

/**
 * Logged in while a login token is stored ("login_token"); nothing in this version stores one.
 */
@RouterService(interfaces = ILoginService.class, key = "/login_service", singleton = true)
public class LoginService implements ILoginService {

    @Override
    public boolean isLogin() {
        // A missing token falls back to the empty default, so no token and an empty token both
        // count as logged out.
        return !TextUtils.isEmpty(SPUtils.getData("login_token", ""));
    }
}

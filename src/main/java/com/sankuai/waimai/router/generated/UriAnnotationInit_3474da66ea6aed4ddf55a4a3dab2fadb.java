/*
 * Registers three user page paths with the given UriAnnotationHandler, each mapped by class name
 * string to an activity in com.dalnetra.module_user.ui.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.dalnetra.module_base.interceptor.LoginInterceptor;

public class UriAnnotationInit_3474da66ea6aed4ddf55a4a3dab2fadb implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/user/anchorInfo", "com.dalnetra.module_user.ui.UserDataActivity", false);
        // /setting and /user/accountInfo each attach a new LoginInterceptor, while
        // /user/anchorInfo registers without one.
        handler.register("", "", "/setting", "com.dalnetra.module_user.ui.UserSettingActivity", false, new LoginInterceptor());
        handler.register("", "", "/user/accountInfo", "com.dalnetra.module_user.ui.UserDescActivity", false, new LoginInterceptor());
    }
}

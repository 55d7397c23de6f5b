/*
 * Registers four user-module paths on the handler. ServiceInit_415c1a3d7087f2158f5d5811cc6e4ee
 * lists this class under IUriAnnotationInit.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.dalnetra.module_base.interceptor.LoginInterceptor;

/**
 * (Compiler Generated)Record Initialization of @UriAnnotation Items
 */
public class UriAnnotationInit_bbb70b637dc2006fbea11eb1e2431296 implements IUriAnnotationInit {

    @Override
    public void init(final UriAnnotationHandler handler) {
        // Only /live_list_server passes true as its flag in this file.
        handler.register("", "", "/live_list_server", "com.dalnetra.module_user.ui.LiveListActivity", true);
        handler.register("", "", "/user/anchorInfo", "com.dalnetra.module_user.ui.UserDataActivity", false);
        // The settings and account-info entries each get their own LoginInterceptor instance,
        // built when init runs and passed as an extra argument, while the other two paths get
        // none.
        handler.register("", "", "/setting", "com.dalnetra.module_user.ui.UserSettingActivity", false, new LoginInterceptor());
        handler.register("", "", "/user/accountInfo", "com.dalnetra.module_user.ui.UserDescActivity", false, new LoginInterceptor());
    }
}

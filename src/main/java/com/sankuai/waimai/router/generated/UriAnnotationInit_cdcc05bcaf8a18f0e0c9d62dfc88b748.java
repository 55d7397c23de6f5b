/*
 * Registers the login-module paths for registration result, verification, mobile binding and login
 * on the handler. ServiceInit_de97f0cf1399f1b45574b312ba31001f lists this class under
 * IUriAnnotationInit.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * (Compiler Generated)Record Initialization of @UriAnnotation Items
 */
public class UriAnnotationInit_cdcc05bcaf8a18f0e0c9d62dfc88b748 implements IUriAnnotationInit {

    @Override
    public void init(final UriAnnotationHandler handler) {
        handler.register("", "", "/register/result", "com.dalnetra.module_login.ui.RegisterResultActivity", false);
        handler.register("", "", "/register/verify", "com.dalnetra.module_login.ui.VerifyActivity", false);
        handler.register("", "", "/login/bind", "com.dalnetra.module_login.ui.BindMobileActivity", false);
        // None of these four entries attaches an interceptor, and each passes false as its flag.
        handler.register("", "", "/login", "com.dalnetra.module_login.ui.LoginActivity", false);
    }
}

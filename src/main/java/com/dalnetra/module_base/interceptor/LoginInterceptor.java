/*
 * Guards router requests on the login state. When logged in, the request passes on down the
 * interceptor chain. Otherwise the login page is started and the original request ends as
 * forbidden.
 */
package com.dalnetra.module_base.interceptor;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;
import com.dalnetra.module_base.router.RouterJump;
import com.dalnetra.module_base.service.XServiceManager;

/**
 * Lets a guarded page open only when logged in; otherwise the login page opens instead.
 */
public class LoginInterceptor implements UriInterceptor {

    @Override
    public void intercept(UriRequest request, UriCallback callback) {
        if (XServiceManager.isLogin()) {
            callback.onNext();
        } else {
            RouterJump.toLogin(request.getContext());
            // Completing with CODE_FORBIDDEN stops the chain, so the guarded page never opens and
            // only the login page appears.
            callback.onComplete(UriResult.CODE_FORBIDDEN);
        }
    }
}

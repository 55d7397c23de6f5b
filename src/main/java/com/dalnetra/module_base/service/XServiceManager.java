/*
 * Static entry points that look up other modules' service implementations by router key on every
 * call, plus setPid, which posts directly to the server. LoginInterceptor relies on isLogin.
 * setPid goes through RequestServer and ModulesObservableCall, so its callback runs on the main
 * thread.
 */
package com.dalnetra.module_base.service;

import androidx.lifecycle.LifecycleOwner;

import com.sankuai.waimai.router.Router;
import com.dalnetra.lib_base.http.SimpleCallback;
import com.dalnetra.lib_net.ExceptionHandler;
import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.module_base.callback.BooleanCallback;
import com.dalnetra.module_base.callback.PidUrlCallback;
import com.dalnetra.module_base.model.SourceType;
import com.dalnetra.module_base.net.ModulesObservableCall;
import com.dalnetra.module_base.net.RequestServer;

import retrofit2.http.POST;

/**
 * The module services the other modules reach through the router.
 */
public class XServiceManager {

    public static boolean isLogin() {
        // Looked up on each call under the key "/login_service", so every guarded request asks the
        // registered service afresh.
        return Router.getService(ILoginService.class, "/login_service").isLogin();
    }

    public static void getPidUrl(SourceType sourceType, PidUrlCallback callback) {
        // Delegates to the implementation registered as "/item_detail_service" and passes the
        // callback through unchanged.
        Router.getService(IItemDetailService.class, "/item_detail_service").getPidUrl(sourceType, callback);
    }

    /**
     * Tells the server the PID has been set. The callback gets true when the server answers true,
     * false on any other answer or an error.
     */
    public static void setPid(LifecycleOwner owner, BooleanCallback callback) {
        // Built per call from the shared Retrofit, so a changed ENV.baseUrl applies. The owner
        // ties delivery to its lifecycle: once the owner is destroyed, the callback gets neither
        // true nor false.
        RequestServer.getInstance().getApiService(PidApi.class).setPid()
                .observe(owner, new SimpleCallback<CommonEntry<Boolean>>() {
                    @Override
                    public void onSuccess(CommonEntry<Boolean> entry) {
                        super.onSuccess(entry);
                        // Boolean.TRUE.equals keeps a null entry from counting as success, so an
                        // envelope without an entry gives false.
                        callback.onFun(Boolean.TRUE.equals(entry.getEntry()));
                    }

                    @Override
                    public void onError(ExceptionHandler.ResponseThrowable throwable) {
                        super.onError(throwable);
                        callback.onFun(false);
                    }
                });
    }

    interface PidApi {
        /**
         * POSTs with no body to pid/set relative to ENV.baseUrl; the envelope's entry carries the
         * server's yes or no.
         */
        @POST("pid/set")
        ModulesObservableCall<CommonEntry<Boolean>> setPid();
    }
}

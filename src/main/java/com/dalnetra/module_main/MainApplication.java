/*
 * Initialises the app's shared libraries once per process when the Application is created, before
 * any activity runs.
 */
package com.dalnetra.module_main;

import android.app.Application;

import com.calvemex.android.router.module.ModuleLoader;
import com.dalnetra.lib_router.XCRrouter;
import com.dalnetra.lib_thirdparty.ali.AlibcManager;
import com.dalnetra.lib_util.SPUtils;
import com.dalnetra.lib_util.config.ENV;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The app's start: settings, images, the router, the trade SDK and the modules.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // ENV.application and SPUtils are set first, so that stored settings, such as the login
        // token LoginService reads, are available to everything started afterwards.
        ENV.application = this;
        SPUtils.getInstance(this);
        Fresco.initialize(this);
        XCRrouter.getInstance().init(this, ENV.debug, ENV.routerScheme, ENV.routerHost);
        AlibcManager.init(this);
        // ModuleLoader.init loads the module proxies and calls their onInit in priority order, as
        // ModuleLoaderTest checks.
        ModuleLoader.init();
    }
}

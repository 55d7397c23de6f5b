/*
 * Presents one ShareModule as an IModule: priority, init and terminate all forward unchanged to
 * the single instance created with the proxy, so whoever holds only the IModule drives that
 * module's lifecycle.
 */
package com.calvemex.android.generated.module;

import com.calvemex.android.router.module.IModule;
import com.dalnetra.module_share.module.ShareModule;

/**
 * (Generated style)Proxy of the @XModule ShareModule, named per ModuleConstant and loaded by ModuleLoader.
 */
public class X$$ShareModule$$Proxy implements IModule {

    private final ShareModule module = new ShareModule();

    @Override
    public int getPriority() {
        return module.getPriority();
    }

    @Override
    public void onInit() {
        module.onInit();
    }

    @Override
    public void onTerminate() {
        module.onTerminate();
    }
}

/*
 * Presents one UserModule as an IModule: priority, init and terminate all forward unchanged to the
 * single instance created with the proxy, so whoever holds only the IModule drives that module's
 * lifecycle.
 */
package com.calvemex.android.generated.module;

import com.calvemex.android.router.module.IModule;
import com.dalnetra.module_user.module.UserModule;

/**
 * (Generated style)Proxy of the @XModule UserModule, named per ModuleConstant and loaded by ModuleLoader.
 */
public class X$$UserModule$$Proxy implements IModule {

    private final UserModule module = new UserModule();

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

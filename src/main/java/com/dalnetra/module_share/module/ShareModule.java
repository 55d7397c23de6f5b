/*
 * Declares a router module marked with @XModule whose init and terminate hooks do nothing.
 */
package com.dalnetra.module_share.module;

import com.calvemex.android.router.module.IModule;
import com.calvemex.android.router.annotation.XModule;

@XModule
public class ShareModule implements IModule {
    @Override
    public void onInit() {

    }

    @Override
    public void onTerminate() {

    }

    @Override
    public int getPriority() {
        // Fixed priority of 1, the same value UserModule returns.
        return 1;
    }
}

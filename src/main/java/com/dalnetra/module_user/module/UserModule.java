package com.dalnetra.module_user.module;

import com.dalnetra.xmodule.IModule;
import com.dalnetra.xmodule.annotation.XModule;

@XModule
public class UserModule implements IModule {
    @Override
    public void onInit() {

    }

    @Override
    public void onTerminate() {

    }

    @Override
    public int getPriority() {
        // Matches ShareModule's priority of 1, so nothing here orders one before the other.
        return 1;
    }
}

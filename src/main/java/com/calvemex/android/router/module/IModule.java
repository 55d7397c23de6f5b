/*
 * Contract for modules that ModuleLoader sorts by getPriority, then calls onInit and onTerminate
 * on.
 */
package com.calvemex.android.router.module;

// 用于创建模块类文件的接口
public interface IModule {

    int getPriority();

    void onInit();

    void onTerminate();
}

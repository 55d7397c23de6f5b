/*
 * String constants naming module proxy classes: their package, prefix, suffix and the fully
 * qualified IModule interface.
 */
package com.calvemex.android.router.module;

public class ModuleConstant {

    // 模块类文件最后生成的包名
    public static final String PROXY_CLASS_PACKAGE_NAME = "com.calvemex.android.generated.module";

    /**
     * Prefix and suffix wrap a module name, as in X$$MainModule$$Proxy loaded by ModuleLoader.
     */
    public static final String PROXY_CLASS_PREFIX = "X$$";
    public static final String PROXY_CLASS_SUFFIX = "$$Proxy";
    // 模块接口的全路径类名
    public static final String MODULE_INTERFACE = "com.calvemex.android.router.module.IModule";
}

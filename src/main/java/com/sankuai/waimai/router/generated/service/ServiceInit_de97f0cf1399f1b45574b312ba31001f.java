/*
 * Lists UriAnnotationInit_cdcc05bcaf8a18f0e0c9d62dfc88b748 with the ServiceLoader under
 * IUriAnnotationInit, keyed by its fully qualified name.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * (Compiler Generated)Record the @Service Annotation Initialization
 */
public class ServiceInit_de97f0cf1399f1b45574b312ba31001f {
    public static void init() {
        // Only the class object is handed over, so this call makes no instance.
        ServiceLoader.put(com.sankuai.waimai.router.common.IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_cdcc05bcaf8a18f0e0c9d62dfc88b748", com.sankuai.waimai.router.generated.UriAnnotationInit_cdcc05bcaf8a18f0e0c9d62dfc88b748.class, false);
    }
}

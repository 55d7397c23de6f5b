/*
 * Lists UriAnnotationInit_e20b67ce5d13b1bd111c3c669918306c with the ServiceLoader under
 * IUriAnnotationInit, keyed by its fully qualified name.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * (Compiler Generated)Record the @Service Annotation Initialization
 */
public class ServiceInit_a1477f8933ad363ac821eee6793855ce {
    public static void init() {
        // The class goes in as a Class object, so no instance is made here.
        ServiceLoader.put(com.sankuai.waimai.router.common.IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_e20b67ce5d13b1bd111c3c669918306c", com.sankuai.waimai.router.generated.UriAnnotationInit_e20b67ce5d13b1bd111c3c669918306c.class, false);
    }
}

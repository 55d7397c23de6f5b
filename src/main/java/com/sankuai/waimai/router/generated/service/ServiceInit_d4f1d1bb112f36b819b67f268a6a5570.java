/*
 * Lists UriAnnotationInit_bc125bccd2bebf7d0d89a74c371e2f with the ServiceLoader under
 * IUriAnnotationInit, keyed by its fully qualified name.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * (Compiler Generated)Record the @Service Annotation Initialization
 */
public class ServiceInit_d4f1d1bb112f36b819b67f268a6a5570 {
    public static void init() {
        // The class is passed as a Class object, so no instance is created here.
        ServiceLoader.put(com.sankuai.waimai.router.common.IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_bc125bccd2bebf7d0d89a74c371e2f", com.sankuai.waimai.router.generated.UriAnnotationInit_bc125bccd2bebf7d0d89a74c371e2f.class, false);
    }
}

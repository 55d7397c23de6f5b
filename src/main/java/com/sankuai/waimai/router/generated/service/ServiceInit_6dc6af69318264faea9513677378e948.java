/*
 * Lists UriAnnotationInit_f3943018941c745d2b2f4b050d8164b6 with the ServiceLoader under
 * IUriAnnotationInit, keyed by its fully qualified name.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * (Compiler Generated)Record the @Service Annotation Initialization
 */
public class ServiceInit_6dc6af69318264faea9513677378e948 {
    public static void init() {
        // Only the class object is passed, so this call builds no instance.
        ServiceLoader.put(com.sankuai.waimai.router.common.IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_f3943018941c745d2b2f4b050d8164b6", com.sankuai.waimai.router.generated.UriAnnotationInit_f3943018941c745d2b2f4b050d8164b6.class, false);
    }
}

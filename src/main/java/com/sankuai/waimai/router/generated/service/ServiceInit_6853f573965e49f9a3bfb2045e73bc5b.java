/*
 * Lists UriAnnotationInit_d2a0590a2c2a4a36dff674d86d8b0a7e with the ServiceLoader under
 * IUriAnnotationInit, keyed by its fully qualified name.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * (Compiler Generated)Record the @Service Annotation Initialization
 */
public class ServiceInit_6853f573965e49f9a3bfb2045e73bc5b {
    public static void init() {
        // Passing the class object means nothing is instantiated when this init runs.
        ServiceLoader.put(com.sankuai.waimai.router.common.IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_d2a0590a2c2a4a36dff674d86d8b0a7e", com.sankuai.waimai.router.generated.UriAnnotationInit_d2a0590a2c2a4a36dff674d86d8b0a7e.class, false);
    }
}

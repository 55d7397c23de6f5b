/*
 * Lists UriAnnotationInit_bbb70b637dc2006fbea11eb1e2431296 with the ServiceLoader under
 * IUriAnnotationInit, using its fully qualified name as the key.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * (Compiler Generated)Record the @Service Annotation Initialization
 */
public class ServiceInit_415c1a3d7087f2158f5d5811cc6e4ee {
    public static void init() {
        // The class is handed over as a Class object, so no instance is built here.
        ServiceLoader.put(com.sankuai.waimai.router.common.IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_bbb70b637dc2006fbea11eb1e2431296", com.sankuai.waimai.router.generated.UriAnnotationInit_bbb70b637dc2006fbea11eb1e2431296.class, false);
    }
}

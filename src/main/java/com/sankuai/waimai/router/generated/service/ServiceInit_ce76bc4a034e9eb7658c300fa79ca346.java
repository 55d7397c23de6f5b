/*
 * Lists UriAnnotationInit_64b29eddf7d5edd405f0849eba832fb8 with the ServiceLoader under
 * IUriAnnotationInit, keyed by its fully qualified name.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * (Compiler Generated)Record the @Service Annotation Initialization
 */
public class ServiceInit_ce76bc4a034e9eb7658c300fa79ca346 {
    public static void init() {
        // Passing the class object leaves instantiation out of this call.
        ServiceLoader.put(com.sankuai.waimai.router.common.IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_64b29eddf7d5edd405f0849eba832fb8", com.sankuai.waimai.router.generated.UriAnnotationInit_64b29eddf7d5edd405f0849eba832fb8.class, false);
    }
}

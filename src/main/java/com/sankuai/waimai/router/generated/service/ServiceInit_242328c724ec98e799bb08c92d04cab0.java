/*
 * Lists UriAnnotationInit_3987a84f912476793c363f6ad440b2ff with the ServiceLoader under the
 * IUriAnnotationInit interface, keyed by its own fully qualified name.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * (Compiler Generated)Record the @Service Annotation Initialization
 */
public class ServiceInit_242328c724ec98e799bb08c92d04cab0 {
    public static void init() {
        // Only the class object is passed, so this call creates no instance of it.
        ServiceLoader.put(com.sankuai.waimai.router.common.IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_3987a84f912476793c363f6ad440b2ff", com.sankuai.waimai.router.generated.UriAnnotationInit_3987a84f912476793c363f6ad440b2ff.class, false);
    }
}

/*
 * Lists three home-module implementations with the ServiceLoader, each under its interface and a
 * path-like key: a dialog for LiveProgramService, a fragment for IFragmentService and a service
 * for IHomeService.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * (Compiler Generated)Record the @Service Annotation Initialization
 */
public class ServiceInit_63b0ff9ba9891e232e2d2ad9193cc66a {
    public static void init() {
        ServiceLoader.put(com.dalnetra.module_base.service.LiveProgramService.class, "/live_program_dialog", com.dalnetra.module_home.ui.LiveProgramDialog.class, false);
        ServiceLoader.put(com.dalnetra.module_base.service.IFragmentService.class, "/home_fragment", com.dalnetra.module_home.ui.HomeFragment.class, false);
        // Only the IHomeService entry passes true as its last argument.
        ServiceLoader.put(com.dalnetra.module_base.service.IHomeService.class, "/home_service", com.dalnetra.module_home.service.HomeService.class, true);
    }
}

/*
 * Lists two live-plan fragments with the ServiceLoader under the same IFragmentService interface,
 * telling them apart only by their keys.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * (Compiler Generated)Record the @Service Annotation Initialization
 */
public class ServiceInit_eb9519aec4984106d29032fa8d26f11 {
    public static void init() {
        ServiceLoader.put(com.dalnetra.module_base.service.IFragmentService.class, "/live_plan_list_fragment", com.dalnetra.module_live_plan.ui.fragment.LivePlanListFragment.class, false);
        // The key is what separates these two from each other and from the /home_fragment entry
        // that ServiceInit_63b0ff9ba9891e232e2d2ad9193cc66a lists under the same interface.
        ServiceLoader.put(com.dalnetra.module_base.service.IFragmentService.class, "/me_collect_fragment_service", com.dalnetra.module_live_plan.ui.fragment.MeCollectFragment.class, false);
    }
}

/*
 * Registers the collect, list and detail paths of the live-plan module on the handler.
 * ServiceInit_6853f573965e49f9a3bfb2045e73bc5b lists this class under IUriAnnotationInit.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * (Compiler Generated)Record Initialization of @UriAnnotation Items
 */
public class UriAnnotationInit_d2a0590a2c2a4a36dff674d86d8b0a7e implements IUriAnnotationInit {

    @Override
    public void init(final UriAnnotationHandler handler) {
        // All three share the /liveplan prefix but are separate exact strings, each passing false
        // and no interceptor.
        handler.register("", "", "/liveplan/collect", "com.dalnetra.module_live_plan.ui.LivePlanCollectActivity", false);
        handler.register("", "", "/liveplan/list", "com.dalnetra.module_live_plan.ui.LivePlanListActivity", false);
        handler.register("", "", "/liveplan/detail", "com.dalnetra.module_live_plan.ui.LivePlanDetailActivity", false);
    }
}

/*
 * Registers the guide and main paths on the given handler.
 * ServiceInit_ce76bc4a034e9eb7658c300fa79ca346 lists this class for IUriAnnotationInit lookup.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * (Compiler Generated)Record Initialization of @UriAnnotation Items
 */
public class UriAnnotationInit_64b29eddf7d5edd405f0849eba832fb8 implements IUriAnnotationInit {

    @Override
    public void init(final UriAnnotationHandler handler) {
        handler.register("", "", "/guide_view_page", "com.dalnetra.module_main.ui.guide.GuideViewPageActivity", false);
        handler.register("", "", "/guide_page", "com.dalnetra.module_main.ui.guide.GuidePageActivity", false);
        // Of the three entries here, only /main passes true as its last argument.
        handler.register("", "", "/main", "com.dalnetra.module_main.ui.MainActivity", true);
    }
}

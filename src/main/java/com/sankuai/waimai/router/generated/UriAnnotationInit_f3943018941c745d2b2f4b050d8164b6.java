/*
 * Registers the single /share path to the share activity by class name.
 * ServiceInit_6dc6af69318264faea9513677378e948 lists this class under IUriAnnotationInit.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * (Compiler Generated)Record Initialization of @UriAnnotation Items
 */
public class UriAnnotationInit_f3943018941c745d2b2f4b050d8164b6 implements IUriAnnotationInit {

    @Override
    public void init(final UriAnnotationHandler handler) {
        handler.register("", "", "/share", "com.dalnetra.module_share.ui.ShareActivity", false);
    }
}

/*
 * Registers the single /scan path, pointing at the scan entry activity by class name.
 * ServiceInit_d4f1d1bb112f36b819b67f268a6a5570 lists this class under IUriAnnotationInit.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * (Compiler Generated)Record Initialization of @UriAnnotation Items
 */
public class UriAnnotationInit_bc125bccd2bebf7d0d89a74c371e2f implements IUriAnnotationInit {

    @Override
    public void init(final UriAnnotationHandler handler) {
        handler.register("", "", "/scan", "com.dalnetra.module_scan.ui.ScanEntryActivity", false);
    }
}

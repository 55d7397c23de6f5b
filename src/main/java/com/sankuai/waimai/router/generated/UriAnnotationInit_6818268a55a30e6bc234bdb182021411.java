/*
 * Registers /stock and /productDetail with the given UriAnnotationHandler, each mapped by class
 * name string to an activity in com.dalnetra.module_itemdetail.ui, with no interceptor.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_6818268a55a30e6bc234bdb182021411 implements IUriAnnotationInit {

    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/stock", "com.dalnetra.module_itemdetail.ui.StockActivity", false);
        handler.register("", "", "/productDetail", "com.dalnetra.module_itemdetail.ui.ItemDetailActivity", false);
    }
}

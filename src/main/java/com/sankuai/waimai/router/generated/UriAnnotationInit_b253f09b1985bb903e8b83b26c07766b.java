/*
 * Registers two URI paths with the router's annotation handler, with empty scheme and host
 * arguments, each mapped by class name to an activity and with false passed as the last flag.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_b253f09b1985bb903e8b83b26c07766b
        implements IUriAnnotationInit {
  @Override
  public void init(UriAnnotationHandler handler) {
    handler.register("", "", "/search/collect", "com.dalnetra.module_shop.ui.CollectSearchGoodListActivity", false);
    handler.register("", "", "/search/sample", "com.dalnetra.module_shop.ui.SampleRoomSearchGoodListActivity", false);
  }
}

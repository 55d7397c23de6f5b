/*
 * Registers ShopFragment with the router's ServiceLoader as the IFragmentService implementation
 * under key "/shop_fragment", with the singleton flag false.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.dalnetra.module_base.service.IFragmentService;
import com.dalnetra.module_shop.ui.ShopFragment;

public class ServiceInit_4ed033b01a123344157949bb66cf35e4 {
  public static void init() {
    ServiceLoader.put(IFragmentService.class, "/shop_fragment", ShopFragment.class, false);
  }
}

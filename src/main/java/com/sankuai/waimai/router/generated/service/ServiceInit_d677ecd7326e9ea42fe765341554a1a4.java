/*
 * Registers the generated URI annotation initializer as an IUriAnnotationInit service, keyed by
 * its own full class name, so it can be looked up alongside any other implementations of that
 * interface.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_b253f09b1985bb903e8b83b26c07766b;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_d677ecd7326e9ea42fe765341554a1a4 {
  public static void init() {
    ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_b253f09b1985bb903e8b83b26c07766b", UriAnnotationInit_b253f09b1985bb903e8b83b26c07766b.class, false);
  }
}

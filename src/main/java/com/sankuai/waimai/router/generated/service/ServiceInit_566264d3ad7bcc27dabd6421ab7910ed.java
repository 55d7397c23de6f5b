/*
 * Static init puts UriAnnotationInit_6818268a55a30e6bc234bdb182021411 into ServiceLoader under
 * IUriAnnotationInit, keyed by its own full class name, so its /stock and /productDetail
 * registrations can be found through that interface.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_6818268a55a30e6bc234bdb182021411;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_566264d3ad7bcc27dabd6421ab7910ed {

    public static void init() {
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_6818268a55a30e6bc234bdb182021411", UriAnnotationInit_6818268a55a30e6bc234bdb182021411.class, false);
    }
}

/*
 * Static init puts UriAnnotationInit_3474da66ea6aed4ddf55a4a3dab2fadb into ServiceLoader under
 * IUriAnnotationInit, keyed by its own full class name, so its three user path registrations can
 * be found through that interface.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.generated.UriAnnotationInit_3474da66ea6aed4ddf55a4a3dab2fadb;
import com.sankuai.waimai.router.service.ServiceLoader;

public class ServiceInit_b92625470f3d3d835151e9066cfb533b {

    public static void init() {
        ServiceLoader.put(IUriAnnotationInit.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_3474da66ea6aed4ddf55a4a3dab2fadb", UriAnnotationInit_3474da66ea6aed4ddf55a4a3dab2fadb.class, false);
    }
}

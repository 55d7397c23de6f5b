/*
 * Registers all service and route entries with the router by calling each ServiceInit class's init
 * in a fixed sequence. Nothing can be found until these calls have run, so lookups such as
 * Router.getService for "/login_service" and starts of "/search/collect" depend on init having
 * completed first.
 */
package com.sankuai.waimai.router.generated;

/**
 * (Compiler Generated)Runs the @Service Annotation Initialization of every compiled module
 */
public class ServiceLoaderInit {
    public static void init() {
        // Alphabetical order: ServiceInit_242328... (route table 3987..., "/search/collect" for an
        // absent class) runs before ServiceInit_d677... (route table b253..., "/search/collect" for
        // CollectSearchGoodListActivity); the later registration of a path wins.
        com.sankuai.waimai.router.generated.service.ServiceInit_242328c724ec98e799bb08c92d04cab0.init();
        com.sankuai.waimai.router.generated.service.ServiceInit_415c1a3d7087f2158f5d5811cc6e4ee.init();
        com.sankuai.waimai.router.generated.service.ServiceInit_4ed033b01a123344157949bb66cf35e4.init();
        com.sankuai.waimai.router.generated.service.ServiceInit_566264d3ad7bcc27dabd6421ab7910ed.init();
        com.sankuai.waimai.router.generated.service.ServiceInit_6853f573965e49f9a3bfb2045e73bc5b.init();
        com.sankuai.waimai.router.generated.service.ServiceInit_6dc6af69318264faea9513677378e948.init();
        com.sankuai.waimai.router.generated.service.ServiceInit_9f90bff14317602e45b69adaf9901e33.init();
        com.sankuai.waimai.router.generated.service.ServiceInit_a1477f8933ad363ac821eee6793855ce.init();
        com.sankuai.waimai.router.generated.service.ServiceInit_b615f4ce9677cfabd17b4deec68df264.init();
        com.sankuai.waimai.router.generated.service.ServiceInit_b92625470f3d3d835151e9066cfb533b.init();
        com.sankuai.waimai.router.generated.service.ServiceInit_ce76bc4a034e9eb7658c300fa79ca346.init();
        com.sankuai.waimai.router.generated.service.ServiceInit_d4f1d1bb112f36b819b67f268a6a5570.init();
        // This call must stay after the first one, so that "/search/collect" opens
        // CollectSearchGoodListActivity as RouterJobsTest expects.
        com.sankuai.waimai.router.generated.service.ServiceInit_d677ecd7326e9ea42fe765341554a1a4.init();
        com.sankuai.waimai.router.generated.service.ServiceInit_de97f0cf1399f1b45574b312ba31001f.init();
        com.sankuai.waimai.router.generated.service.ServiceInit_ead2407f1e08283bfcd9546912c687dc.init();
    }
}

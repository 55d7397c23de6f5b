/*
 * Maps five shop paths under /search and /home to activity class names on the handler passed to
 * init. ServiceInit_242328c724ec98e799bb08c92d04cab0 lists this class for IUriAnnotationInit
 * lookup.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * (Compiler Generated)Record Initialization of @UriAnnotation Items
 */
public class UriAnnotationInit_3987a84f912476793c363f6ad440b2ff implements IUriAnnotationInit {

    @Override
    public void init(final UriAnnotationHandler handler) {
        // Targets are given as class-name strings, so no activity class is loaded here.
        // /search/sample/exter and /search/sample are separate exact entries, each passing false
        // and no interceptor.
        handler.register("", "", "/search/sample/exter", "com.dalnetra.module_shop.ui.SampleRoomExterSearchGoodListActivity", false);
        handler.register("", "", "/home/shelve", "com.dalnetra.module_shop.ui.ShelveActivity", false);
        handler.register("", "", "/search/sample", "com.dalnetra.module_shop.ui.SampleRoomSearchGoodListActivity", false);
        handler.register("", "", "/home/sample", "com.dalnetra.module_shop.ui.SampleRoomActivity", false);
        handler.register("", "", "/search/collect", "com.dalnetra.module_shop.ui.ShelveSearchGoodListActivity", false);
    }
}

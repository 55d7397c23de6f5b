/*
 * Registers two implementations with ServiceLoader: ItemDetailService under IItemDetailService
 * with key "/item_detail_service", and PidSettingDialog under IFragmentService with key "/pid".
 * The trailing flag is true only for the first.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.service.ServiceLoader;
import com.dalnetra.module_base.service.IFragmentService;
import com.dalnetra.module_base.service.IItemDetailService;
import com.dalnetra.module_itemdetail.service.ItemDetailService;
import com.dalnetra.module_itemdetail.ui.PidSettingDialog;

public class ServiceInit_ead2407f1e08283bfcd9546912c687dc {

    public static void init() {
        ServiceLoader.put(IItemDetailService.class, "/item_detail_service", ItemDetailService.class, true);
        ServiceLoader.put(IFragmentService.class, "/pid", PidSettingDialog.class, false);
    }
}

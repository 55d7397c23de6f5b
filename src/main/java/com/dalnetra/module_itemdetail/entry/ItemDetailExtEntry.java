/*
 * Extends the base item-detail entry with a seller model and three URL strings. They sit in plain
 * fields behind getters and setters that store and return values exactly as given, with no checks
 * or defaults. Serializing an instance succeeds only if the seller model and the base class's
 * fields are serializable too.
 */
package com.dalnetra.module_itemdetail.entry;

import com.dalnetra.module_base.entry.ItemDetailEntry;
import com.dalnetra.module_itemdetail.model.ItemSellerModel;

import java.io.Serializable;

/**
 * 商品详情扩展实体
 */
public class ItemDetailExtEntry extends ItemDetailEntry implements Serializable {

    private ItemSellerModel seller; // 商家
    private String moduleDescUrl;   // 模块介绍url
    private String detailUrl;       // 描述详情url
    private String taobaoDescUrl;   // 淘宝详情描述url

    public ItemSellerModel getSeller() {
        return seller;
    }

    public void setSeller(ItemSellerModel seller) {
        this.seller = seller;
    }

    public String getModuleDescUrl() {
        return moduleDescUrl;
    }

    public void setModuleDescUrl(String moduleDescUrl) {
        this.moduleDescUrl = moduleDescUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getTaobaoDescUrl() {
        return taobaoDescUrl;
    }

    public void setTaobaoDescUrl(String taobaoDescUrl) {
        this.taobaoDescUrl = taobaoDescUrl;
    }

}

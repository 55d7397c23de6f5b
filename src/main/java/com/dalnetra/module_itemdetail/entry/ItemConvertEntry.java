/*
 * Payload of the convert call: a coupon link and an item link, exposed through getters only.
 */
package com.dalnetra.module_itemdetail.entry;

public class ItemConvertEntry {

    private String couponUrl;
    private String itemUrl;

    public String getCouponUrl() {
        return couponUrl;
    }

    public String getItemUrl() {
        return itemUrl;
    }
}

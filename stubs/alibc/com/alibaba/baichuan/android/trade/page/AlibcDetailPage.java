// Stand-in for the Alibaba trade SDK (com.alibaba.baichuan): an item's detail page, opened as the
// web page DETAIL_URL + item id (DETAIL_URL is a setting).
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage {

    public static String DETAIL_URL = "https://item.taobao.com/item.htm?id=";

    private final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }

    public String getUrl() {
        return DETAIL_URL + itemId;
    }
}

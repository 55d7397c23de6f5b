/*
 * Holds an item's id, title and image link. There are only getters, so callers read these three
 * strings but cannot change them.
 */
package com.dalnetra.module_base.model;

/**
 * Short form of a goods item, as lists and the stock application return it.
 */
public class ItemShortVOModel {

    private String id;
    private String itemTitle;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}

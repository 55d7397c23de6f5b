/*
 * Two string properties, the image link and the jump link, each with a getter and a setter so that
 * JSON binding can fill them.
 */
package com.dalnetra.module_base.model;

/**
 * A banner of the banner floor. Read with fastjson, which fills it through the setters.
 */
public class BannerModel {

    private String imgUrl;
    private String jumpUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}

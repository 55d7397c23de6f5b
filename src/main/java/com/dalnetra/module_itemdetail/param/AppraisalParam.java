/*
 * Body of submitAppraisal: the fields are set once in the constructor and have no getters, so only
 * serialization reads them.
 */
package com.dalnetra.module_itemdetail.param;

public class AppraisalParam {

    private String content;
    private String id;
    private String imgUrl;

    public AppraisalParam(String content, String id, String imgUrl) {
        this.content = content;
        this.id = id;
        this.imgUrl = imgUrl;
    }
}

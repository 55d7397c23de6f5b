/*
 * Carries the goods list query (search text, page, link filter and category), each set on its own
 * through setters; the bean has no getters.
 */
package com.dalnetra.module_home.model;

import java.io.Serializable;

/**
 * Query of the goods list. Fields left null are not sent, so the server applies its defaults.
 * Serializable, because it travels in a fragment's arguments.
 */
public class GoodsListParamsBean implements Serializable {

    private String q;
    /**
     * Boxed, so an unset page number or size stays null instead of 0.
     */
    private Integer pageNum;
    private Integer pageSize;
    /**
     * 0 all, 1 goods without a link, 2 goods with a link.
     */
    private Integer urlExistFlag;
    private Long categoryId;

    public void setQ(String q) {
        this.q = q;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setUrlExistFlag(Integer urlExistFlag) {
        this.urlExistFlag = urlExistFlag;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}

/*
 * Plain holder of two strings with getters and setters; both stay null until set, so readers must
 * allow for null.
 */
package com.dalnetra.lib_base.model;

/**
 * What an empty list shows: a title and a message.
 */
public class DefaultErrorBean {

    private String emptyTitle;
    private String emptyMsg;

    public String getEmptyTitle() {
        return emptyTitle;
    }

    public void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    public String getEmptyMsg() {
        return emptyMsg;
    }

    public void setEmptyMsg(String emptyMsg) {
        this.emptyMsg = emptyMsg;
    }
}

/*
 * Carries a PID and its link to PidUrlCallback. It has only getters, and either one may return
 * null.
 */
package com.dalnetra.module_base.entry;

/**
 * A PID and the link that sets it up.
 */
public class PidUrlEntry {
    private String pid;
    private String url;

    public String getPid() {
        return pid;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Lets getPidUrl in IItemDetailService and XServiceManager hand its answer back to the caller.
 */
package com.dalnetra.module_base.callback;

import com.dalnetra.module_base.entry.PidUrlEntry;

/**
 * Gets the PID and link, or null when the request failed.
 */
public interface PidUrlCallback {
    void onFun(PidUrlEntry entry);
}

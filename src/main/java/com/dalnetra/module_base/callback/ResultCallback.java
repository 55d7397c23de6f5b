/*
 * A callback with no arguments, used by IItemDetailService's shelve and buy to report back.
 */
package com.dalnetra.module_base.callback;

public interface ResultCallback {
    void onFun();
}

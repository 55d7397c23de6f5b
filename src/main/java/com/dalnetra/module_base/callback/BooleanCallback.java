/*
 * Receives one yes/no result; XServiceManager.setPid reports the server's answer through it.
 */
package com.dalnetra.module_base.callback;

public interface BooleanCallback {
    void onFun(boolean success);
}

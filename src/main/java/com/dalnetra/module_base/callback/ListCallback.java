/*
 * Receives a list of strings; IPlatformService's platform dialog reports back through it.
 */
package com.dalnetra.module_base.callback;

import java.util.List;

public interface ListCallback {
    void onFun(List<String> list);
}

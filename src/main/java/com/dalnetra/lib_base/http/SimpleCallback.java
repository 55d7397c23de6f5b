/*
 * Both hooks do nothing by default, so a subclass overrides only the outcome it needs.
 */
package com.dalnetra.lib_base.http;

import com.dalnetra.lib_net.ExceptionHandler;

/**
 * Result of a request, delivered on the main thread. Override what you need.
 */
public class SimpleCallback<T> {

    public void onSuccess(T t) {
    }

    public void onError(ExceptionHandler.ResponseThrowable throwable) {
    }
}

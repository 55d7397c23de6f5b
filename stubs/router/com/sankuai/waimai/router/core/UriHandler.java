// Stand-in for WMRouter's core.UriHandler (not served): own code written from the app's calls.
package com.sankuai.waimai.router.core;

/**
 * Handles the requests it accepts; handle must end with callback.onComplete(code).
 */
public abstract class UriHandler {

    public abstract boolean shouldHandle(UriRequest request);

    public abstract void handle(UriRequest request, UriCallback callback);
}

// Stand-in for WMRouter's core.UriInterceptor (not served): own code written from the app's calls.
package com.sankuai.waimai.router.core;

/**
 * Runs before a route opens its page: call callback.onNext() to go on or onComplete(code) to stop.
 */
public interface UriInterceptor {
    void intercept(UriRequest request, UriCallback callback);
}

// Stand-in for WMRouter's core.UriCallback (not served): own code written from the app's calls.
package com.sankuai.waimai.router.core;

/**
 * Given to interceptors and handlers: onNext lets the request go on, onComplete ends it with a code
 * (UriResult).
 */
public interface UriCallback {
    void onNext();

    void onComplete(int resultCode);
}

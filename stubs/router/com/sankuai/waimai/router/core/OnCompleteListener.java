// Stand-in for WMRouter's core.OnCompleteListener (not served): own code written from the app's calls.
package com.sankuai.waimai.router.core;

/**
 * Told how each request ended: onSuccess for CODE_SUCCESS, onError with any other code.
 */
public interface OnCompleteListener {
    void onSuccess(UriRequest request);

    void onError(UriRequest request, int resultCode);
}

// Stand-in for WMRouter's result codes (not served): own code written from the app's calls.
package com.sankuai.waimai.router.core;

/**
 * The codes a request completes with.
 */
public class UriResult {
    public static final int CODE_SUCCESS = 200;
    /** An interceptor stopped the request. */
    public static final int CODE_FORBIDDEN = 403;
    /** No route, no handler, or no activity for the uri. */
    public static final int CODE_NOT_FOUND = 404;
}

// Stand-in for WMRouter's com.sankuai.waimai.router.Router (not served): own code written from the app's calls.
package com.sankuai.waimai.router;

import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * The router's entry: one root handler for pages, ServiceLoader for services.
 */
public class Router {

    private static DefaultRootUriHandler root;

    public static void init(DefaultRootUriHandler rootHandler) {
        root = rootHandler;
    }

    /** Runs the generated ServiceLoaderInit, then every registered route table (once). */
    public static void lazyInit() {
        root.lazyInit();
    }

    public static void startUri(UriRequest request) {
        root.startUri(request);
    }

    /** The implementation registered for the interface under key, or null when none is. */
    public static <I> I getService(Class<I> clazz, String key) {
        return ServiceLoader.load(clazz).get(key);
    }
}

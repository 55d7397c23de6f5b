/*
 * Wraps each page jump in a static call that builds a router URI and passes it to XCRrouter with
 * the caller's context. The main tab carries a bundle, the search page carries a query string, and
 * web pages join ENV.webBase with the page.
 */
package com.dalnetra.module_base.router;

import android.content.Context;
import android.os.Bundle;

import com.dalnetra.lib_router.XCRrouter;
import com.dalnetra.lib_util.config.ENV;

/**
 * The app's page jumps, all through the router.
 */
public class RouterJump {

    /** The tab index goes under "index" in the router's bundle. */
    public static void toMainTab(Context context, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        XCRrouter.getInstance().startUri(context, "/main", bundle);
    }

    public static void toLogin(Context context) {
        XCRrouter.getInstance().startUri(context, "/login");
    }

    public static void toCollectSearchGoodList(Context context, String keyWord) {
        // The keyword goes through XCRrouter.encodeStr before it is appended as the keyWord query
        // value.
        XCRrouter.getInstance().startUri(context, "/search/collect?keyWord=" + XCRrouter.encodeStr(keyWord));
    }

    /** A page of the app's web site (ENV.webBase), which the router hands to the system browser. */
    public static void toWeb(Context context, String page) {
        XCRrouter.getInstance().startUri(context, ENV.webBase + page);
    }

    public static void toKwai(Context context, String url) {
        // Passes the URL to the router unchanged, the same as toAny.
        XCRrouter.getInstance().startUri(context, url);
    }

    public static void toAny(Context context, String url) {
        XCRrouter.getInstance().startUri(context, url);
    }
}

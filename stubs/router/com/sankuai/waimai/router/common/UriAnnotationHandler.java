// Stand-in for WMRouter's common.UriAnnotationHandler (not served): own code written from the app's calls.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

import java.util.HashMap;
import java.util.Map;

/**
 * The page routes: scheme://host/path -> activity class name, with the route's interceptors.
 * <p>
 * Duplicate rule: a path registered again replaces the earlier registration (the last one wins).
 * The route tables run in the order ServiceLoaderInit registers them, so "/search/collect" (named
 * by UriAnnotationInit_3987... for an absent class, then by UriAnnotationInit_b253... for
 * com.dalnetra.module_shop.ui.CollectSearchGoodListActivity) resolves to
 * CollectSearchGoodListActivity.
 */
public class UriAnnotationHandler {

    private final String defaultScheme;

    private final String defaultHost;

    private final Map<String, Route> routes = new HashMap<>();

    public UriAnnotationHandler(String defaultScheme, String defaultHost) {
        this.defaultScheme = defaultScheme;
        this.defaultHost = defaultHost;
    }

    /**
     * An empty scheme or host means the router's own. exported (whether outside apps may open
     * the route) is not used: this app takes no requests from outside.
     */
    public void register(String scheme, String host, String path, String className, boolean exported,
                         UriInterceptor... interceptors) {
        String key = key(TextUtils.isEmpty(scheme) ? defaultScheme : scheme,
                TextUtils.isEmpty(host) ? defaultHost : host, path);
        if (routes.put(key, new Route(className, interceptors)) != null) {
            Debugger.w("route registered again, the last one wins: " + key + " -> " + className);
        }
    }

    /**
     * Runs the route of the request's uri (a bare path is taken under the router's scheme and
     * host); false when no route matches.
     */
    boolean handle(UriRequest request, UriCallback done) {
        Uri uri = request.getUri();
        Route route = uri.getScheme() == null ? routes.get(key(defaultScheme, defaultHost, uri.getPath()))
                : routes.get(key(uri.getScheme(), uri.getHost(), uri.getPath()));
        if (route == null) return false;
        next(route, 0, request, done);
        return true;
    }

    private void next(Route route, int index, UriRequest request, UriCallback done) {
        if (index == route.interceptors.length) {
            done.onComplete(startActivity(route.className, request));
            return;
        }
        route.interceptors[index].intercept(request, new UriCallback() {
            @Override
            public void onNext() {
                next(route, index + 1, request, done);
            }

            @Override
            public void onComplete(int resultCode) {
                done.onComplete(resultCode);
            }
        });
    }

    private static int startActivity(String className, UriRequest request) {
        Context context = request.getContext();
        Intent intent = new Intent().setClassName(context, className);
        intent.putExtras(request.getExtras());
        intent.addFlags(request.getIntentFlags());
        try {
            if (request.getRequestCode() != null && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, request.getRequestCode());
            } else {
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return UriResult.CODE_SUCCESS;
        } catch (ActivityNotFoundException e) {
            return UriResult.CODE_NOT_FOUND;
        }
    }

    private static String key(String scheme, String host, String path) {
        return scheme + "://" + host + path;
    }

    private static class Route {
        final String className;
        final UriInterceptor[] interceptors;

        Route(String className, UriInterceptor[] interceptors) {
            this.className = className;
            this.interceptors = interceptors;
        }
    }
}

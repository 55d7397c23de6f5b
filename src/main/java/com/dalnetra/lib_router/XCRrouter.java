/*
 * Wraps the WMRouter library behind one lazily created instance: init configures the root handler
 * once, and the four startUri overloads all fill in defaults and funnel into the five-argument
 * version that builds and sends the request. init has to run before any startUri call, because
 * Router.init installs the handler that startUri dispatches to. Static helpers build a route URL
 * from scheme, host, path and a parameter map, and URL-encode or decode single strings with UTF-8.
 */
package com.dalnetra.lib_router;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.components.DefaultOnCompleteListener;
import com.sankuai.waimai.router.core.Debugger;
import com.dalnetra.lib_util.Urls;
import com.dalnetra.lib_util.config.ENV;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * <p>
 * 路由的封装
 **/
public class XCRrouter {

    private XCRrouter() {
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first loaded, on the first
     * getInstance call, and JVM class initialization guarantees that happens only once.
     */
    private static class XCRrouterHolder {
        private static final XCRrouter INSTANCE = new XCRrouter();
    }

    public static final XCRrouter getInstance() {
        return XCRrouterHolder.INSTANCE;
    }

    @SuppressLint("StaticFieldLeak")
    public void init(Context context, boolean isDebug, String scheme, String host) {
        Debugger.setEnableLog(isDebug);
        Debugger.setEnableDebug(isDebug);
        DefaultRootUriHandler rootUriHandler = new DefaultRootUriHandler(context, scheme, host);
        // The completion listener follows ENV.debug, not the isDebug argument, so the two can
        // differ.
        if (ENV.debug) {
            rootUriHandler.setGlobalOnCompleteListener(DefaultOnCompleteListener.INSTANCE);
        } else {
            rootUriHandler.setGlobalOnCompleteListener(null);
        }
        Router.init(rootUriHandler);
        // Router.lazyInit runs on a background task so that loading registrations does not block
        // the calling thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Router.lazyInit();
                return null;
            }
        }.execute();
    }

    public void startUri(Context context, String uri, Bundle bundle, Integer flag, int requestCode) {
        DefaultUriRequest uriRequest = new DefaultUriRequest(context, uri);
        // A caller bundle gets the uri's parameters injected and is always attached, while a fresh
        // bundle is attached only if injection put something in it.
        if (bundle != null) {
            Urls.injectEncodeParamsToBundle(bundle, uri, true);
            uriRequest.putExtra(ParameterField.BUNDLE, bundle);
        } else {
            Bundle bundleCustom = new Bundle();
            Urls.injectEncodeParamsToBundle(bundleCustom, uri, true);
            if (!bundleCustom.isEmpty()) {
                uriRequest.putExtra(ParameterField.BUNDLE, bundleCustom);
            }
        }
        // -1 is the sentinel for no flags; flag is unboxed here, so it must not be null.
        if (flag != -1) uriRequest.setIntentFlags(flag);
        // Only positive codes request a result, so the overloads' -1 launches without one.
        if (requestCode > 0) uriRequest.activityRequestCode(requestCode);
        Router.startUri(uriRequest);
    }

    /**
     * Defaults requestCode to -1; the shorter overloads below likewise default flag to -1 and
     * bundle to null.
     */
    public void startUri(Context context, String uri, Bundle bundle, Integer flag) {
        startUri(context, uri, bundle, flag, -1);
    }

    public void startUri(Context context, String uri, Bundle bundle) {
        startUri(context, uri, bundle, -1);
    }

    public void startUri(Context context, String uri) {
        startUri(context, uri, null);
    }


    /**
     * 获取路由跳转url，由 scheme、host 和路由 uri 拼接而成
     *
     * @param routerUri /module_data/data_detail
     */
    public static String getRouteURL(String scheme, String host, String routerUri, Map<String, String> params) {
        StringBuilder url = new StringBuilder();
        url.append(scheme).append("://");
        url.append(host);
        url.append(routerUri);
        String result = url.toString();
        if (params != null && params.size() > 0) {
            result += "?" + map2Pair(params);
        }
        return result;
    }

    /**
     * Extra key names; BUNDLE is the key startUri stores the request bundle under.
     */
    public static class ParameterField {
        public static String URI = "URI";
        public static String BUNDLE = "BUNDLE";
    }

    // 把map中的键值对以拼接的方式链接为字符串
    public static String map2Pair(Map<String, String> params) {
        // A null or empty map yields null, not an empty string.
        if (params == null || params.size() == 0) {
            return null;
        } else {
            String result = "";
            for (Iterator<Map.Entry<String, String>> it = params.entrySet().iterator(); it.hasNext(); ) {
                // "&" goes before every entry except the first; keys are not encoded while values
                // are UTF-8 encoded, so {q="a b"} becomes "q=a+b".
                if (!TextUtils.isEmpty(result)) {
                    result += "&";
                }
                Map.Entry<String, String> entry = it.next();
                try {
                    result += entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "UTF-8");
                } catch (Exception e) {
                }
            }
            return result;
        }
    }

    /**
     * If encoding throws, the input comes back unchanged.
     */
    public static String encodeStr(String str) {
        try {
            str = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Decoding turns "+" back into a space; on failure the input is returned unchanged.
     */
    public static String decodeStr(String str) {
        try {
            str = URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}

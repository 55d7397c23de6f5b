// Stand-in for the Alibaba trade SDK (com.alibaba.baichuan): pages are opened as plain web links.
// openByUrl opens the given url, openByBizCode the page's url, with ACTION_VIEW in the activity; the
// web view, clients, show and tracking parameters have no effect here. A url no app can open is
// reported to the callback's onFailure.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;

import java.util.Map;

public class AlibcTrade {

    public static void openByUrl(Activity activity, String identity, String url, WebView webView,
                                 WebViewClient webViewClient, WebChromeClient webChromeClient,
                                 AlibcShowParams showParams, Object taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        open(activity, url, callback);
    }

    public static void openByBizCode(Activity activity, AlibcDetailPage page, WebView webView,
                                     WebViewClient webViewClient, WebChromeClient webChromeClient,
                                     String bizCode, AlibcShowParams showParams, Object taokeParams,
                                     Map<String, String> trackParams, AlibcTradeCallback callback) {
        open(activity, page.getUrl(), callback);
    }

    private static void open(Activity activity, String url, AlibcTradeCallback callback) {
        try {
            // No success is ever reported here: onTradeSuccess is never called, whereas the SDK
            // calls it when a trade such as an order or a cart addition completes.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onFailure(-1, e.getMessage());
            }
        }
    }
}

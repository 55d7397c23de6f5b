package com.dalnetra.lib_thirdparty.ali;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public class AlibcManager {
    /**
     * Initialization is asynchronous, so this returns before the SDK is ready. The outcome only
     * reaches the callback, which logs it under tag "TAG" and stores nothing, so callers cannot
     * query whether it succeeded.
     */
    public static void init(Application application) {
        AlibcTradeSDK.asyncInit(application, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.d("TAG", "AlibcTradeSDK onSuccess------");
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("TAG", "AlibcTradeSDK onFailure code : " + code + " msg : " + msg);
            }
        });
    }

    public static void showCouponPage(Activity activity, String couponUrl) {
        // TextUtils.isEmpty is true for both null and "", so either one returns silently without
        // opening a page.
        if (TextUtils.isEmpty(couponUrl)) {
            return;
        }

        //显示参数设置
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Native);
        showParams.setBackUrl("alisdk://");
        // When the native open fails, this mode asks the SDK for its download behaviour rather
        // than the H5 fallback that showDetailPage uses.
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);

        // New default WebViewClient and WebChromeClient instances are passed, so any web view the
        // SDK shows runs without custom page handling.
        AlibcTrade.openByUrl(activity, "trade", couponUrl,
                null,
                new WebViewClient(),
                new WebChromeClient(), showParams,null,null, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }


    public static void showDetailPage(Activity activity, String goodsId) {
        AlibcDetailPage alibcDetailPage = new AlibcDetailPage(goodsId);

        AlibcShowParams showParams = new AlibcShowParams(OpenType.Native);
        showParams.setBackUrl("alisdk://");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);


        // The page is opened by business code "detail" around an AlibcDetailPage built from
        // goodsId, rather than by URL as in showCouponPage.
        AlibcTrade.openByBizCode(activity, alibcDetailPage,
                null, new WebViewClient(), new WebChromeClient(), "detail", showParams, null,null,new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

}

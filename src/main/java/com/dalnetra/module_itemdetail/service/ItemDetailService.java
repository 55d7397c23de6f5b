/*
 * Backs the item-detail service that callers reach through the router, as one shared singleton.
 * Each method sends one ItemDetailApi request through RequestServer and reacts in a
 * SimpleCallback. getPidUrl passes the payload, or null on error, to its callback. shelve first
 * notifies its callback, then copies the returned password to the clipboard, opens the returned
 * URL and posts true on "event_item_shelve". buy converts a goods id into a URL and opens it as a
 * coupon page.
 */
package com.dalnetra.module_itemdetail.service;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sankuai.waimai.router.annotation.RouterService;
import com.dalnetra.lib_base.http.SimpleCallback;
import com.dalnetra.lib_net.ExceptionHandler;
import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.lib_thirdparty.ali.AlibcManager;
import com.dalnetra.lib_util.toast.ToastUtil;
import com.dalnetra.lib_util.util.CheckUtil;
import com.dalnetra.module_base.callback.PidUrlCallback;
import com.dalnetra.module_base.callback.ResultCallback;
import com.dalnetra.module_base.entry.PidUrlEntry;
import com.dalnetra.module_base.model.SourceType;
import com.dalnetra.module_base.net.RequestServer;
import com.dalnetra.module_base.router.RouterJump;
import com.dalnetra.module_base.service.IItemDetailService;
import com.dalnetra.module_itemdetail.api.ItemDetailApi;
import com.dalnetra.module_itemdetail.entry.ItemConvertEntry;
import com.dalnetra.module_itemdetail.entry.ShelveEntry;

@RouterService(interfaces = IItemDetailService.class,key = "/item_detail_service",singleton = true)
public class ItemDetailService implements IItemDetailService {

    @Override
    public void getPidUrl(SourceType sourceType, PidUrlCallback callback){
       RequestServer.getInstance().getApiService(ItemDetailApi.class).getPidUrl(sourceType.getSourceType())
               .observe(new SimpleCallback<CommonEntry<PidUrlEntry>>() {
                   @Override
                   public void onSuccess(CommonEntry<PidUrlEntry> entry) {
                       super.onSuccess(entry);
                       // If the envelope itself is null, the callback is never invoked, unlike the
                       // error path, which reports null.
                       if (entry == null) return;
                       // The inner payload is forwarded as is and may itself be null.
                       callback.onFun(entry.getEntry());
                   }

                   @Override
                   public void onError(ExceptionHandler.ResponseThrowable throwable) {
                       super.onError(throwable);
                       // Failures reach the caller as null, so callers must treat null as "no
                       // pid/url". PidSettingDialog dismisses itself on null.
                       callback.onFun(null);
                   }
               });

    }

    @Override
    public void shelve(Context context, String xInstanceId, SourceType sourceType, ResultCallback callback) {
        RequestServer.getInstance().getApiService(ItemDetailApi.class).shelve(xInstanceId, sourceType.getSourceType())
                .observe(new SimpleCallback<CommonEntry<ShelveEntry>>() {
                    @Override
                    public void onSuccess(CommonEntry<ShelveEntry> entry) {
                        super.onSuccess(entry);

                        // The callback runs before any of the early returns below, so the caller
                        // hears back even when the context is no longer valid or the data is
                        // empty.
                        if(callback != null){
                            callback.onFun();
                        }

                        // When the context fails CheckUtil.isValidate, the clipboard copy, the
                        // navigation and the refresh event are all skipped.
                        if (!CheckUtil.isValidate(context)) return;
                        ShelveEntry data = entry.getEntry();
                        if (data == null) return;

                        // 复制口令
                        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (manager != null) {
                            // The password is copied even when no URL follows, so the user still
                            // has it on the clipboard.
                            ClipData clipData = ClipData.newPlainText(null, data.getPassword());
                            manager.setPrimaryClip(clipData);
                        }

                        // The refresh event below is posted whether or not this jump happens, as
                        // long as the data was present.
                        if (CheckUtil.isNotEmpty(data.getUrl())) {
                            RouterJump.toKwai(context, data.getUrl());
                        }

                        // 刷新数据
                        LiveEventBus.get("event_item_shelve").post(true);
                    }

                    @Override
                    public void onError(ExceptionHandler.ResponseThrowable throwable) {
                        super.onError(throwable);
                        // The error path also fires the callback, then shows the server's message
                        // as a toast.
                        if(callback != null){
                            callback.onFun();
                        }
                        ToastUtil.show(context, throwable.getMessage());
                    }
                });
    }

    @Override
    public void buy(Context context, String goodsId, ResultCallback callback) {
        RequestServer.getInstance().getApiService(ItemDetailApi.class).convertItem(goodsId)
                .observe(new SimpleCallback<CommonEntry<ItemConvertEntry>>() {
                    @Override
                    public void onSuccess(CommonEntry<ItemConvertEntry> entry) {
                        super.onSuccess(entry);

                        if(callback != null){
                            callback.onFun();
                        }

                        if (!CheckUtil.isValidate(context)) return;
                        if (entry != null && entry.getEntry() != null) {
                            String itemUrl = entry.getEntry().getItemUrl();
                            // The coupon page needs an Activity; with any other context, nothing
                            // is opened after the callback.
                            if (context instanceof Activity) {
                                AlibcManager.showCouponPage((Activity) context, itemUrl);
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandler.ResponseThrowable throwable) {
                        super.onError(throwable);
                        if(callback != null){
                            callback.onFun();
                        }
                        ToastUtil.show(context, throwable.getMessage());
                    }
                });
    }
}

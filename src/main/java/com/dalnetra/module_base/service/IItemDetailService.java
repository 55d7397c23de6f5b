/*
 * Item actions reached through the router: get a PID link for a platform, shelve an instance on a
 * platform and buy a goods item, each answering through a callback.
 */
package com.dalnetra.module_base.service;

import android.content.Context;

import com.dalnetra.module_base.callback.PidUrlCallback;
import com.dalnetra.module_base.callback.ResultCallback;
import com.dalnetra.module_base.model.SourceType;

public interface IItemDetailService {
    void getPidUrl(SourceType sourceType, PidUrlCallback callback);

    void shelve(Context context, String xInstanceId, SourceType sourceType, ResultCallback callback);

    void buy(Context context, String goodsId, ResultCallback callback);
}

/*
 * Handles the floors response for the ShelvesFragment it holds, working through that fragment's
 * package-private members. An empty entry list shows an empty state whose button opens main tab 0.
 * A non-empty list ends the fragment's first-load state and becomes its header. The success path
 * and the error path both end the pull-to-refresh, so the spinner stops whatever the outcome.
 */
package com.dalnetra.module_shop.ui;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dalnetra.lib_base.http.SimpleCallback;
import com.dalnetra.lib_net.ExceptionHandler;
import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.lib_util.toast.ToastUtil;
import com.dalnetra.lib_util.util.CollectionUtil;
import com.dalnetra.module_base.router.RouterJump;
import com.dalnetra.module_home.model.HomeResourceTotalModel;

import java.util.List;

class HeaderDataCallback extends SimpleCallback<CommonEntry<List<HomeResourceTotalModel>>> {

    final ShelvesFragment fragment;

    HeaderDataCallback(ShelvesFragment fragment) {
        this.fragment = fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onSuccess(CommonEntry<List<HomeResourceTotalModel>> entry) {
        if (CollectionUtil.isEmpty(entry.getEntry())){
            fragment.showEmpty("您还没有任何商品","去首页看看",() -> RouterJump.toMainTab(fragment.getContext(),0));
            fragment.finishRefresh();
        }else {
            // isFirst is cleared before setHeader runs, so any later error only toasts and keeps
            // the loaded content on screen.
            fragment.isFirst=false;
            fragment.setHeader(entry.getEntry());
            fragment.showContent();
            fragment.finishRefresh();
        }

    }

    @Override
    public void onError(ExceptionHandler.ResponseThrowable throwable) {
        super.onError(throwable);
        fragment.finishRefresh();
        // The full default error view appears only while nothing has loaded yet.
        if (fragment.isFirst){
            fragment.showDefault(throwable);
        }

        ToastUtil.show(fragment.getActivity(),throwable.getMessage());
    }
}

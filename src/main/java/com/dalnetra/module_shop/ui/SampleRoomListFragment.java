/*
 * Lists goods page by page through BaseListFragment. getInstance stores a GoodsListParamsBean in
 * the arguments, and initData reads it, links the header's filter to it and starts the first load.
 * Refresh and load-more both go through getItemList, which writes the base class's page index and
 * size into that same bean and posts it with ShelvesApi.itemList. ListLoadUtil then receives the
 * response, the adapter and the empty view.
 */
package com.dalnetra.module_shop.ui;

import android.os.Bundle;

import com.dalnetra.lib_base.http.SimpleCallback;
import com.dalnetra.lib_base.model.DefaultErrorBean;
import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_net.ExceptionHandler;
import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.module_base.model.ItemShortVOModel;
import com.dalnetra.module_base.net.RequestServer;
import com.dalnetra.module_base.ui.BaseListFragment;
import com.dalnetra.module_base.util.ListLoadUtil;
import com.dalnetra.module_home.model.GoodsListParamsBean;
import com.dalnetra.module_shop.R;
import com.dalnetra.module_shop.adapter.CollectGoodListAdapter;
import com.dalnetra.module_shop.api.ShelvesApi;
import com.dalnetra.module_shop.view.SampleRoomHeaderView;

import java.util.List;

/**
 * The goods of the params (category, link filter), page by page; the header filters by link.
 */
public class SampleRoomListFragment extends BaseListFragment<XViewModel> {

    private static final String KEY_PARAMS = "params";

    private GoodsListParamsBean paramsBean;
    private CollectGoodListAdapter listAdapter;

    public static SampleRoomListFragment getInstance(GoodsListParamsBean paramsBean) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_PARAMS, paramsBean);
        SampleRoomListFragment fragment = new SampleRoomListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.shop_sample_room_list;
    }

    @Override
    public void initData(Bundle bundle) {
        // The bundle must hold the bean under KEY_PARAMS, as getInstance puts it there; without it
        // paramsBean is null and the first getItemList call fails on it.
        paramsBean = (GoodsListParamsBean) bundle.getSerializable(KEY_PARAMS);
        SampleRoomHeaderView headerView = (SampleRoomHeaderView) findViewById(R.id.sample_room_head);
        // Choosing a header entry writes its index into the bean as the link filter and reloads.
        // The category id and other fields keep their values, so the next pages use the same
        // filter.
        headerView.setOnSampleHeadListener(index -> {
            paramsBean.setUrlExistFlag(index);
            onRefresh();
        });
        listAdapter = new CollectGoodListAdapter(getContext(), this);
        initRecyclerView(true, 1, 1);
        recyclerView.setAdapter(listAdapter);
        // The first load starts only after the adapter is attached, because the callback hands its
        // rows to listAdapter.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // getItemList reads listPageIndex after the base method has run, so whatever the base
        // class does to the index applies to this request.
        super.onRefresh();
        getItemList(true);
    }

    @Override
    public void onMoreShow() {
        super.onMoreShow();
        getItemList(false);
    }

    private void getItemList(final boolean isRefresh) {
        // The bean is shared by every request of this fragment, so each call overwrites the page
        // fields written by the one before.
        paramsBean.setPageNum(listPageIndex);
        paramsBean.setPageSize(listPageSize);
        // observe ties the callback to the view model, so a response arriving after the owner is
        // destroyed is dropped, as ModulesObservableCallTest checks.
        RequestServer.getInstance().getApiService(ShelvesApi.class).itemList(paramsBean).observe(getViewModel(), new SimpleCallback<CommonEntry<List<ItemShortVOModel>>>() {
            @Override
            public void onSuccess(CommonEntry<List<ItemShortVOModel>> response) {
                DefaultErrorBean defaultErrorBean = new DefaultErrorBean();
                defaultErrorBean.setEmptyTitle("暂无商品");
                // isRefresh, the page's list and listPageSize go to ListLoadUtil, together with
                // emptyView and the empty title set just above for a page with no items.
                ListLoadUtil.getInstance().loadListT(isRefresh, response, response.getEntry(),
                        emptyView, listAdapter, listPageSize, defaultErrorBean);
            }

            @Override
            public void onError(ExceptionHandler.ResponseThrowable e) {
                // super.onError does the callback's default handling first, and then showDefault
                // puts the list into its error state for e.
                super.onError(e);
                showDefault(e);
            }
        });
    }
}

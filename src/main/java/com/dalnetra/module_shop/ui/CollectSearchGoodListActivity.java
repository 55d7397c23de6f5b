/*
 * Search screen that fills a list from ShelvesApi.itemList using the text in a search box.
 * initData sets up the status bar and then initView, which seeds the box, wires its listeners and
 * attaches the adapter. Pressing send or enter, or tapping the search button, calls onRefresh,
 * while onMoreShow asks for the next page. Both paths go through getItemList and share one
 * GoodsListParamsBean, whose query and page number are overwritten before every request. The
 * response, the isRefresh flag and the page size go to ListLoadUtil, which fills the adapter and
 * the empty view.
 */
package com.dalnetra.module_shop.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.dalnetra.lib_base.http.SimpleCallback;
import com.dalnetra.lib_base.model.DefaultErrorBean;
import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_net.ExceptionHandler;
import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.lib_util.statusbar.StatusBarUtil;
import com.dalnetra.lib_util.util.KeyBordUtils;
import com.dalnetra.module_base.model.ItemShortVOModel;
import com.dalnetra.module_base.net.RequestServer;
import com.dalnetra.module_base.ui.BaseListActivity;
import com.dalnetra.module_base.util.ListLoadUtil;
import com.dalnetra.module_home.model.GoodsListParamsBean;
import com.dalnetra.module_home.search.ClearEditText;
import com.dalnetra.module_shop.R;
import com.dalnetra.module_shop.R2;
import com.dalnetra.module_shop.adapter.CollectGoodListAdapter;
import com.dalnetra.module_shop.api.ShelvesApi;

import java.util.List;

@RouterUri(path = "/search/collect")
public class CollectSearchGoodListActivity extends BaseListActivity<XViewModel> {
    @BindView(R2.id.cet_search)
    ClearEditText cetSearch;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    private CollectGoodListAdapter listAdapter;
    /*判断 是否取消*/
    private boolean isCancel;
    /**
     * Reused for every request, and only the query and page number are set on it here, so every
     * other field stays as it was.
     */
    GoodsListParamsBean mGoodsListParamsBean = new GoodsListParamsBean();

    @Override
    public int initLayoutId() {
        return R.layout.collect_search_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        StatusBarUtil.transparencyBar(this, Color.parseColor("#ffffffff"));//设置透明
        StatusBarUtil.StatusBarLightMode(this);
        initView(savedInstanceState);
    }


    /**
     * The bundle is the router's one (keyWord from the uri's query). Without a bundle the catch
     * leaves the box empty, and the remaining setup still runs.
     */
    private void initView(Bundle savedInstanceState) {
        try {
            cetSearch.setText(savedInstanceState.getString("keyWord"));

        } catch (Exception e) {

        }
        // The watcher is added after the keyword is set, so the initial text does not pass through
        // ContentWatcher.
        cetSearch.addTextChangedListener(new ContentWatcher());
        cetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                // Either the IME send action or a hardware enter key-down starts a new search;
                // requiring ACTION_DOWN keeps the matching key-up from searching a second time.
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {

                    onRefresh();
                }
                return false;
            }
        });

        // 延时200毫秒，弹出软件盘
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyBordUtils.showSoftKeyboard(cetSearch);
                // Runs after the delay, so the cursor lands at the end of whatever keyword was set
                // above.
                cetSearch.setSelection(cetSearch.getText().length());
            }
        }, 200);


        listAdapter = new CollectGoodListAdapter(this, this);
        initRecyclerView(false, 2, 1);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        KeyBordUtils.closeSoftkeyboard(this);
        getItemList(true);
    }

    @Override
    public void onMoreShow() {
        super.onMoreShow();
        getItemList(false);
    }


    /**
     * Reads the search box at call time, so loading a next page after the text was edited pages
     * through the new query. The progress dialog is shown only for a refresh, but it is hidden on
     * both success and error.
     */
    private void getItemList(final boolean isRefresh) {
        if (isRefresh) {
            showProgressDialog();
        }
        mGoodsListParamsBean.setQ(cetSearch.getText().toString());
        mGoodsListParamsBean.setPageNum(listPageIndex);
        RequestServer.getInstance().getApiService(ShelvesApi.class).itemList(mGoodsListParamsBean).observe(viewModel, new SimpleCallback<CommonEntry<List<ItemShortVOModel>>>() {
            @Override
            public void onSuccess(CommonEntry<List<ItemShortVOModel>> response) {
                hideProgressDialog();

                // This empty-state text is what the empty view shows when ListLoadUtil finds no
                // items to display.
                DefaultErrorBean defaultErrorBean = new DefaultErrorBean();
                defaultErrorBean.setEmptyTitle("无商品");
                defaultErrorBean.setEmptyMsg(getString(R.string.empty_view_error_null_search));

                ListLoadUtil.getInstance().loadListT(isRefresh, response,response.getEntry(),
                        emptyView, listAdapter, listPageSize, defaultErrorBean);
            }

            @Override
            public void onError(ExceptionHandler.ResponseThrowable e) {
                super.onError(e);
                hideProgressDialog();
                // Request failures go to the base class's showDefault rather than to the empty
                // state built in onSuccess.
                showDefault(e);//显示错误

            }
        });
    }


    /**
     * The search box is bound here too, but a tap on it matches neither branch below and does
     * nothing.
     */
    @OnClick({R2.id.iv_search_back, R2.id.cet_search, R2.id.tv_search})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_search_back) {
            finish();
        } else if (viewId == R.id.tv_search) {
            if (isCancel) {
                finish();
            } else {
                onRefresh();
            }

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations removes the closing transition.
        overridePendingTransition(0, 0);
        KeyBordUtils.closeSoftkeyboard(this);
    }

    class ContentWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // Any non-empty text resets the button label to search and clears isCancel, so the
            // next tap on the button searches instead of closing.
            if (sequence.length() > 0) {
                //当内容不为空时
                tvSearch.setText("搜索");
                isCancel = false;
            }

            // With empty text the length is 0, so the cursor returns to the start of the box.
            if (TextUtils.isEmpty(sequence)) {
                //当内容为空时，重置光标位置
                cetSearch.setSelection(sequence.length());
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}

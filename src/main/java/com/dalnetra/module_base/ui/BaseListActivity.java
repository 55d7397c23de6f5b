/*
 * Adds paging state and list views to XActivity. setContentView picks up the list and the empty
 * view. onRefresh and onMoreShow move listPageIndex, and showDefault reads that index to choose
 * how a load error is shown. Subclasses call initRecyclerView after the layout is set.
 */
package com.dalnetra.module_base.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_net.ExceptionHandler;
import com.dalnetra.lib_recyclerview.adapter.RecyclerArrayAdapter;
import com.dalnetra.module_base.R;

/**
 * A page with a paged list: its layout holds a RecyclerView with id recycler_view and an
 * EmptyView with id empty_view. Pages are counted from 1.
 */
public abstract class BaseListActivity<VM extends XViewModel> extends XActivity<VM> implements RecyclerArrayAdapter.OnMoreListener {

    protected RecyclerView recyclerView;
    protected EmptyView emptyView;
    protected int listPageIndex = 1;
    protected int listPageSize = 20;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // XActivity.onCreate calls this, so both fields are set before binding and initData run;
        // either is null if the layout lacks that id.
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);
    }

    public void initRecyclerView(boolean linear, int spanCount, int spaceDp) {
        ListViews.init(recyclerView, linear, spanCount, spaceDp);
    }

    /**
     * Only resets the counter. For example, after two onMoreShow calls the index is 3, and this
     * sets it back to 1.
     */
    public void onRefresh() {
        listPageIndex = 1;
    }

    @Override
    public void onMoreShow() {
        listPageIndex++;
    }

    /**
     * A failed first page shows the error in the empty view (its button reloads); a failed later
     * page only shows the message.
     */
    public void showDefault(ExceptionHandler.ResponseThrowable e) {
        // A layout without empty_view falls back to the toast even on the first page.
        if (listPageIndex > 1 || emptyView == null) {
            showErrorToast(e.getMessage());
            return;
        }
        emptyView.setReloadClickListener(this::onRefresh);
        emptyView.showEmpty(e.getMessage());
    }
}

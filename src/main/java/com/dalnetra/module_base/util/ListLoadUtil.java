/*
 * One shared, stateless instance whose loadListT applies a response page to an adapter and empty
 * view. A response counts as empty when the response, the list or its rows are missing.
 */
package com.dalnetra.module_base.util;

import android.view.View;

import com.dalnetra.lib_base.model.DefaultErrorBean;
import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.lib_recyclerview.adapter.RecyclerArrayAdapter;
import com.dalnetra.module_base.ui.EmptyView;

import java.util.List;

/**
 * Puts one page of a list into its adapter: a refresh replaces the rows, a later page appends
 * them; an empty refresh shows the bean's empty text; a page shorter than pageSize ends
 * load-more.
 */
public class ListLoadUtil {

    private static final ListLoadUtil INSTANCE = new ListLoadUtil();

    public static ListLoadUtil getInstance() {
        return INSTANCE;
    }

    public <T> void loadListT(boolean isRefresh, CommonEntry<?> response, List<T> list, EmptyView emptyView,
                              RecyclerArrayAdapter<T> adapter, int pageSize, DefaultErrorBean errorBean) {
        // Example with pageSize 20: a refresh with 20 rows clears, hides the empty view, adds 20
        // and keeps load-more on. The next page with 7 rows appends 7 and stops load-more. A
        // refresh with no rows clears and shows the empty text.
        boolean empty = response == null || list == null || list.isEmpty();
        if (isRefresh) {
            adapter.clear();
            if (empty) {
                emptyView.showEmpty(errorBean.getEmptyTitle(), errorBean.getEmptyMsg());
                // Returns before stopMore, so an empty refresh leaves load-more as it was.
                return;
            }
            emptyView.setVisibility(View.GONE);
        }
        if (!empty) {
            adapter.addAll(list);
        }
        // When empty, list may be null; the short-circuit keeps list.size() from being read.
        if (empty || list.size() < pageSize) {
            adapter.stopMore();
        }
    }
}

/*
 * Drives ListLoadUtil.loadListT through a full paging cycle on one adapter and one empty view: a
 * first refresh, the load-more footer firing once, pages appended, a short page ending paging, a
 * smaller refresh replacing the items, and an empty refresh showing the empty view with the bean's
 * texts. Each step depends on the state left by the one before, so the order of calls matters.
 */
package com.dalnetra.module_base.util;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalnetra.lib_base.model.DefaultErrorBean;
import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.lib_recyclerview.adapter.BaseViewHolder;
import com.dalnetra.lib_recyclerview.adapter.RecyclerArrayAdapter;
import com.dalnetra.module_base.R;
import com.dalnetra.module_base.ui.EmptyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListLoadUtilTest {

    /**
     * Counts calls of the adapter's load-more callback; JUnit builds a new instance per test, so
     * it starts at 0.
     */
    private int moreAsked;

    private static List<String> page(int size) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add("item" + i);
        }
        return list;
    }

    @Test
    public void refreshReplacesMoreAppendsEmptyShowsTextShortPageStops() {
        // The lambda passed to the adapter is the load-more callback, which is how the test sees
        // the footer asking for the next page.
        RecyclerArrayAdapter<String> adapter = new RecyclerArrayAdapter<String>(RuntimeEnvironment.getApplication(), () -> moreAsked++) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<String>(new TextView(parent.getContext()));
            }
        };
        EmptyView emptyView = new EmptyView(RuntimeEnvironment.getApplication());
        DefaultErrorBean bean = new DefaultErrorBean();
        bean.setEmptyTitle("无商品");
        bean.setEmptyMsg("换个词试试");
        CommonEntry<List<String>> response = new CommonEntry<>();
        ListLoadUtil util = ListLoadUtil.getInstance();

        // A page of 20 equals the page size of 20, so more may follow: count 20, and item count 21
        // because of the footer.
        util.loadListT(true, response, page(20), emptyView, adapter, 20, bean);
        assertEquals(20, adapter.getCount());
        assertEquals(21, adapter.getItemCount()); // the load-more footer
        assertEquals(View.GONE, emptyView.getVisibility());

        // The footer coming into view asks for the next page once until that page is in.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        BaseViewHolder footer = adapter.onCreateViewHolder(parent, adapter.getItemViewType(20));
        // The footer is bound twice to act as if it scrolled into view twice; a count of 1 shows
        // that the second bind asks for nothing while the first request is pending.
        adapter.onBindViewHolder(footer, 20);
        adapter.onBindViewHolder(footer, 20);
        assertEquals(1, moreAsked);

        util.loadListT(false, response, page(20), emptyView, adapter, 20, bean);
        assertEquals(40, adapter.getCount());
        // 5 is fewer than 20, so this is the last page: 40 + 5 = 45 items, and the footer is
        // dropped.
        util.loadListT(false, response, page(5), emptyView, adapter, 20, bean);
        assertEquals(45, adapter.getCount());
        assertEquals(45, adapter.getItemCount()); // short page: no more footer

        // With refresh true the items are replaced rather than appended, so 45 items become 3.
        util.loadListT(true, response, page(3), emptyView, adapter, 20, bean);
        assertEquals(3, adapter.getCount());

        // An empty refresh clears the items and the footer, which leaves item count 0, and fills
        // the empty view from the bean's title and message.
        util.loadListT(true, response, Collections.emptyList(), emptyView, adapter, 20, bean);
        assertEquals(0, adapter.getItemCount());
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals("无商品", ((TextView) emptyView.findViewById(R.id.empty_title)).getText().toString());
        assertEquals("换个词试试", ((TextView) emptyView.findViewById(R.id.empty_msg)).getText().toString());
    }
}

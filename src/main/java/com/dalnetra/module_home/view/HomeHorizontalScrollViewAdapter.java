/*
 * Keeps a private copy of the categories and builds one TextView per tab on demand. After init it
 * pushes every data change to its HomeHorizontalScrollView, which rebuilds all tabs. A tap only
 * reports the position; selecting and scrolling to the tab is left to the listener calling
 * setCurrentTab.
 */
package com.dalnetra.module_home.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnetra.module_home.model.CategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a HomeHorizontalScrollView: one per category, showing its name; a tap is reported
 * to the listener with the tab's position.
 */
public class HomeHorizontalScrollViewAdapter {

    public interface HorizontalScrollViewListener {
        void onClick(int pos);
    }

    private final List<CategoryBean> data = new ArrayList<>();
    private HorizontalScrollViewListener listener;
    private HomeHorizontalScrollView scrollView;

    public void setListener(HorizontalScrollViewListener listener) {
        this.listener = listener;
    }

    /**
     * The list is copied, so later changes to the caller's list are not seen, and null empties the
     * tabs. Before init no view is notified; the data appear when init runs.
     */
    public void setData(List<CategoryBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        if (scrollView != null) {
            scrollView.notifyDataChanged();
        }
    }

    void attach(HomeHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    int getCount() {
        return data.size();
    }

    TextView getView(ViewGroup parent, int position) {
        TextView tab = new TextView(parent.getContext());
        CategoryBean bean = data.get(position);
        tab.setText(bean == null ? "" : bean.getName());
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 12 dp converted to pixels: density 3 gives 36 px on each side.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        tab.setPadding(padding, 0, padding, 0);
        // The first matching state set wins and the empty set matches anything, so the selected
        // color must come first. HomeHorizontalScrollView.setCurrentTab sets the selection.
        tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#F20000"), Color.parseColor("#333333")}));
        tab.setOnClickListener(v -> {
            if (listener != null) {
                // The position is captured when the tab is built; rebuilding on every data change
                // keeps it matching the list.
                listener.onClick(position);
            }
        });
        return tab;
    }
}

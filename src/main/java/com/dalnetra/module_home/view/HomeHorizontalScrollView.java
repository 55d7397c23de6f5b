/*
 * Holds a single horizontal LinearLayout, the one child a HorizontalScrollView allows, and
 * rebuilds its tabs from the adapter. init links the adapter both ways, so the adapter's setData
 * calls notifyDataChanged here. currentTab survives a rebuild while it is still in range.
 */
package com.dalnetra.module_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontally scrolling strip of category tabs (its one child is the row of tabs, made by the
 * adapter). setCurrentTab marks one tab selected and scrolls it into the middle.
 */
public class HomeHorizontalScrollView extends HorizontalScrollView {

    private final LinearLayout tabs;
    private HomeHorizontalScrollViewAdapter adapter;
    private int currentTab;

    public HomeHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void init(HomeHorizontalScrollViewAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        notifyDataChanged();
    }

    void notifyDataChanged() {
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            tabs.addView(adapter.getView(tabs, i), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // An out-of-range selection falls back to 0: tab 5 with 3 new tabs becomes 0. With no
        // tabs, nothing is selected or scrolled.
        setCurrentTab(currentTab < adapter.getCount() ? currentTab : 0);
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Every tab's selected state is set, so exactly one tab is selected when position is
            // in range and none otherwise.
            tabs.getChildAt(i).setSelected(i == position);
        }
        if (position >= 0 && position < tabs.getChildCount()) {
            final View tab = tabs.getChildAt(position);
            // Posted because freshly added tabs have no position until they are laid out. Example:
            // tab left 400, tab width 100, strip width 300 gives 400 - 100 = 300; smoothScrollTo
            // keeps the target within the scroll range.
            post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        }
    }
}

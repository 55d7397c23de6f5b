/*
 * Gives a RecyclerView its layout manager and even item spacing in one call; spanCount is read
 * only for a grid.
 */
package com.dalnetra.module_base.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetra.lib_util.util.CommonUtil;

/**
 * Lays a list out for BaseListActivity and BaseListFragment: one column or a grid, with spaceDp
 * around each item.
 */
final class ListViews {

    static void init(RecyclerView recyclerView, boolean linear, int spanCount, int spaceDp) {
        recyclerView.setLayoutManager(linear
                ? new LinearLayoutManager(recyclerView.getContext())
                : new GridLayoutManager(recyclerView.getContext(), spanCount));
        // Converted once here and captured by the decoration, so every item gets the same pixel
        // value.
        final int space = CommonUtil.dip2px(spaceDp);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each item is inset on all four sides, so two neighbours end up 2 x space apart
                // while the list's edges get 1 x space. Calling init again adds a second
                // decoration, and the offsets add up.
                outRect.set(space, space, space, space);
            }
        });
    }
}

/*
 * Generic over the item view type V and the model type T, so implementations fill views without
 * casts.
 */
package com.dalnetra.lib_widget.banner.callback;

import android.view.View;

/**
 * Fills one banner item view with its model; position is the model's index in the list.
 */
public interface BindViewCallBack<V extends View, T> {
    void bindView(V itemView, T model, int position);
}

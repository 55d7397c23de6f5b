/*
 * Generic over view and model types, so the tap handler gets both without casting.
 */
package com.dalnetra.lib_widget.banner.callback;

import android.view.View;

/**
 * A tap on a banner item; position is the model's index in the list.
 */
public interface OnClickBannerListener<V extends View, T> {
    void onClickBanner(V itemView, T model, int position);
}

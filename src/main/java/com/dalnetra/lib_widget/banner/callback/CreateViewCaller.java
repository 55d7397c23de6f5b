/*
 * Supplies banner item views. build() gives a new maker, and createView returns a fresh empty
 * FrameLayout on every call. findFrameLayout later recovers that FrameLayout from an item view so
 * content can be added into it.
 */
package com.dalnetra.lib_widget.banner.callback;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Makes the banner's item views: each item is an empty FrameLayout that the bind callback fills.
 */
public class CreateViewCaller {

    public static CreateViewCaller build() {
        return new CreateViewCaller();
    }

    public View createView(Context context) {
        return new FrameLayout(context);
    }

    /**
     * The FrameLayout of an item view made here, or null for any other view.
     */
    public static FrameLayout findFrameLayout(View itemView) {
        return itemView instanceof FrameLayout ? (FrameLayout) itemView : null;
    }
}

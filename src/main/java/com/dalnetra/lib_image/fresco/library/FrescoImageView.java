/*
 * Adds nothing to SimpleDraweeView; the two constructors let it be built in code or inflated from
 * XML, and FrescoHelper loads images into it.
 */
package com.dalnetra.lib_image.fresco.library;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The app's image view: a Fresco SimpleDraweeView (Fresco must be initialised before one is made).
 */
public class FrescoImageView extends SimpleDraweeView {

    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A FrescoImageView that shows one banner, with helpers to size it and load the banner's image.
 */
package com.dalnetra.module_home.view.homehead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dalnetra.lib_image.fresco.library.FrescoImageView;
import com.dalnetra.module_base.model.BannerModel;

/**
 * One banner picture.
 */
public class CommonBannerView extends FrescoImageView {

    public CommonBannerView(Context context) {
        super(context);
    }

    public CommonBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sizes the view width x height px with the given margins.
     */
    public void setParam(int width, int height, int left, int top, int right, int bottom) {
        // Existing margin params are reused, so other fields of the parent's params subclass are
        // kept; otherwise plain MarginLayoutParams are made. For example, setParam(720, 300, 16,
        // 0, 16, 0) gives a 720 x 300 view with 16 px side margins.
        ViewGroup.MarginLayoutParams params = getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) getLayoutParams()
                : new ViewGroup.MarginLayoutParams(width, height);
        params.width = width;
        params.height = height;
        params.setMargins(left, top, right, bottom);
        setLayoutParams(params);
    }

    /**
     * Shows the banner's image.
     */
    public void setData(BannerModel model) {
        // A null model passes null to setImageURI.
        setImageURI(model == null ? null : model.getImgUrl());
    }
}

/*
 * A thin subclass of the material TabLayout, so layouts can use the app's own tab strip class.
 */
package com.dalnetra.lib_widget.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab strip: a material TabLayout (callers use setupWithViewPager).
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A ViewPager that consumes no touch input at all.
 */
package com.dalnetra.module_login.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The registration pager: pages change only through setCurrentItem, never by a swipe.
 */
public class RegisterViewPager extends ViewPager {

    public RegisterViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here never takes a gesture away from the child pages, so their own
        // controls still receive touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also stops the pager from dragging when a touch reaches it directly.
        return false;
    }
}

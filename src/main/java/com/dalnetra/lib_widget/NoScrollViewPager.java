/*
 * Gates the pager's own touch handling on one flag and routes the one-argument setCurrentItem
 * through a second flag; both default to on.
 */
package com.dalnetra.lib_widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off (setScrollable(false)) and whose setCurrentItem(int)
 * jumps without animation after setSmoothScroll(false).
 */
public class NoScrollViewPager extends ViewPager {

    private boolean scrollable = true;
    private boolean smoothScroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload uses the flag; setCurrentItem(item, smooth) still animates as asked.
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets child views keep their touches when paging is off.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Swipes are ignored, but setCurrentItem still changes pages.
        return scrollable && super.onTouchEvent(ev);
    }
}

// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh.layout), which no
// registry here serves (only 2.x, under another package, is): a layout with a pull-down header.
// The first child that is a RefreshHeader is the header, the other child the content. Dragging
// down while the content is at its top moves header and content down by the drag distance (the
// header's onMoving follows); letting go past the header's height starts a refresh (onReleased,
// onStartAnimator, OnRefreshListener), else they spring back. finishRefresh calls the header's
// onFinish and hides the header after the delay it returns.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /**
     * An empty kernel; the library's kernel lets a header move the spinner and set the state, and
     * this one offers neither.
     */
    private final RefreshKernel kernel = new RefreshKernel() {
    };
    private final int touchSlop;
    private RefreshHeader header;
    private View content;
    private OnRefreshListener onRefreshListener;
    private RefreshState state = RefreshState.None;
    private int headerHeight = -1;
    private int spinner;
    private float downY;
    private boolean dragging;

    /**
     * Only this two-argument constructor exists here, while the library also offers one that takes
     * just a Context, for layouts built in code.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state != RefreshState.Refreshing) {
            return this;
        }
        setState(RefreshState.RefreshFinish);
        int delay = header == null ? 0 : header.onFinish(this, true);
        postDelayed(() -> {
            moveSpinner(0, false);
            setState(RefreshState.None);
        }, delay);
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else {
                content = child;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (header == null) {
            return;
        }
        int height = header.getView().getMeasuredHeight();
        if (height != headerHeight) {
            headerHeight = height;
            header.onInitialized(kernel, headerHeight, maxDragHeight());
        }
        translate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == RefreshState.None && ev.getY() - downY > touchSlop
                        && (content == null || !content.canScrollVertically(-1))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == RefreshState.None || state == RefreshState.PullDownToRefresh
                        || state == RefreshState.ReleaseToRefresh) {
                    dragging = true;
                    // Header and content follow the finger one to one, up to twice the header
                    // height, unlike the library, which damps the drag.
                    int offset = (int) Math.max(0, Math.min(ev.getY() - downY, maxDragHeight()));
                    moveSpinner(offset, true);
                    setState(offset == 0 ? RefreshState.None : offset >= headerHeight
                            ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh && header != null) {
            header.onReleased(this, headerHeight, maxDragHeight());
            // The move happens at once, here and in the spring-back below, where the library
            // animates it.
            moveSpinner(headerHeight, false);
            setState(RefreshState.Refreshing);
            header.onStartAnimator(this, headerHeight, maxDragHeight());
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        } else if (state != RefreshState.Refreshing) {
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
    }

    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        translate();
        if (header != null) {
            int height = Math.max(headerHeight, 0);
            header.onMoving(isDragging, height == 0 ? 1f : offset / (float) height, offset, height,
                    maxDragHeight());
        }
    }

    private void translate() {
        if (header != null) {
            header.getView().setTranslationY(spinner - Math.max(headerHeight, 0));
        }
        if (content != null) {
            content.setTranslationY(spinner);
        }
    }

    private int maxDragHeight() {
        return Math.max(headerHeight, 0) * 2;
    }

    private void setState(RefreshState newState) {
        if (newState == state) {
            return;
        }
        RefreshState oldState = state;
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
    }
}

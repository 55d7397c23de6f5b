/*
 * Builds its page views eagerly in execute and serves them from a fixed list through a new
 * PagerAdapter each time. The inner ViewPager is created on the first execute and kept.
 * loopListener is attached before any outside listener and moves the pager off a copy page once
 * scrolling settles. setOnPageChangeListener works before or after execute: the listener is stored
 * and attached once the pager exists.
 */
package com.dalnetra.lib_widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalnetra.lib_widget.banner.callback.BindViewCallBack;
import com.dalnetra.lib_widget.banner.callback.CreateViewCaller;
import com.dalnetra.lib_widget.banner.callback.OnClickBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of item views. execute(list) makes one item view per model (createView), fills it at
 * once (bindView) and reports taps on it (setOnClickBannerListener). The pages loop: for n models
 * the pager holds n + 2 pages, a copy of the last item at position 0 and of the first at n + 1, and
 * when it comes to rest on a copy it jumps to the real page; positions 1..n are the models in
 * order. setViewIndex sets the position shown first (1 = the first model).
 */
public class Banner extends FrameLayout {

    private int viewIndex = 1;
    private CreateViewCaller createViewCaller;
    private BindViewCallBack bindViewCallBack;
    private OnClickBannerListener onClickBannerListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private ViewPager viewPager;
    /**
     * Kept up to date by loopListener so that a page selected mid-drag or mid-fling does not jump;
     * the jump waits for idle.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewIndex(int viewIndex) {
        this.viewIndex = viewIndex;
    }

    public Banner createView(CreateViewCaller caller) {
        this.createViewCaller = caller;
        return this;
    }

    public <V extends View, T> Banner bindView(BindViewCallBack<V, T> callBack) {
        this.bindViewCallBack = callBack;
        return this;
    }

    public <V extends View, T> Banner setOnClickBannerListener(OnClickBannerListener<V, T> listener) {
        this.onClickBannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (viewPager != null) {
            if (onPageChangeListener != null) {
                viewPager.removeOnPageChangeListener(onPageChangeListener);
            }
            // Before the first execute there is no pager, so the listener is only stored here and
            // added in execute.
            viewPager.addOnPageChangeListener(listener);
        }
        onPageChangeListener = listener;
    }

    @SuppressWarnings("unchecked")
    public <T> void execute(List<T> list) {
        if (viewPager == null) {
            viewPager = new ViewPager(getContext());
            addView(viewPager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            viewPager.addOnPageChangeListener(loopListener);
            if (onPageChangeListener != null) {
                viewPager.addOnPageChangeListener(onPageChangeListener);
            }
        }
        final List<View> pages = new ArrayList<>();
        int count = list.size();
        // An empty list makes no pages, leaving an empty adapter with no current item set.
        for (int p = 0; count > 0 && p < count + 2; p++) {
            // Maps pages to models: with 3 models, p = 0..4 gives index 2, 0, 1, 2, 0.
            final int index = (p - 1 + count) % count;
            final T model = list.get(index);
            // Each page, copies included, gets its own view; without a createViewCaller it is an
            // empty FrameLayout.
            View itemView = createViewCaller != null ? createViewCaller.createView(getContext())
                    : new FrameLayout(getContext());
            if (bindViewCallBack != null) {
                bindViewCallBack.bindView(itemView, model, index);
            }
            // Copies capture the real index, so a tap on either copy reports the same model as its
            // real page.
            itemView.setOnClickListener(v -> {
                if (onClickBannerListener != null) {
                    onClickBannerListener.onClickBanner(v, model, index);
                }
            });
            pages.add(itemView);
        }
        // instantiateItem reuses the prebuilt views, so each view is added at most once while the
        // pager holds it and is removed again in destroyItem.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (!pages.isEmpty()) {
            // Clamps the start to 0..n + 1: viewIndex 9 with 3 models starts at position 4, the
            // copy of the first.
            viewPager.setCurrentItem(Math.max(0, Math.min(viewIndex, pages.size() - 1)), false);
        }
    }

    /**
     * Field initializers run before the constructor body, so this is set before any execute call
     * uses it.
     */
    private final ViewPager.SimpleOnPageChangeListener loopListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // A programmatic selection arrives while idle and is settled at once; during a drag,
            // the IDLE state change below settles it.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                settleOnRealPage();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                settleOnRealPage();
            }
        }
    };

    private void settleOnRealPage() {
        // Page count minus the two copies; with no adapter or no pages this is not positive and
        // nothing moves.
        final int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount() - 2;
        if (count <= 0) {
            return;
        }
        int position = viewPager.getCurrentItem();
        // With 3 models, resting on 0 jumps to 3 and resting on 4 jumps to 1, both without
        // animation.
        if (position == 0) {
            // Posted so the jump runs after the current listener callback instead of re-entering
            // the pager.
            viewPager.post(() -> viewPager.setCurrentItem(count, false));
        } else if (position == count + 1) {
            viewPager.post(() -> viewPager.setCurrentItem(1, false));
        }
    }
}

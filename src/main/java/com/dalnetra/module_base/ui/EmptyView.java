/*
 * A state panel inflated from base_empty_view. It switches between a message state (title,
 * optional message, optional reload button) and a loading state by toggling its children, and
 * makes itself visible in either. The reload button forwards taps to whichever listener is
 * current, so callers set the listener first and then call showEmpty.
 */
package com.dalnetra.module_base.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalnetra.module_base.R;

/**
 * The state shown in place of a list: an empty or error text with an optional button, or a
 * loading bar.
 */
public class EmptyView extends FrameLayout {

    public interface OnReloadClickListener {
        void onReload();
    }

    private final TextView titleTv;
    private final TextView msgTv;
    private final TextView reloadTv;
    private final View loadingView;
    private OnReloadClickListener reloadClickListener;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_empty_view, this, true);
        titleTv = findViewById(R.id.empty_title);
        msgTv = findViewById(R.id.empty_msg);
        reloadTv = findViewById(R.id.empty_reload);
        loadingView = findViewById(R.id.empty_loading);
        // The tap goes through the field, so a later listener takes effect without a new click
        // handler, and a tap with no listener does nothing.
        reloadTv.setOnClickListener(v -> {
            if (reloadClickListener != null) {
                reloadClickListener.onReload();
            }
        });
    }

    public void showEmpty(String title) {
        showEmpty(title, null);
    }

    /**
     * A null or empty msg hides the message line; showEmpty(title) passes null. The button follows
     * the listener at call time, so a listener set afterwards shows only on the next showEmpty.
     */
    public void showEmpty(String title, String msg) {
        setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        titleTv.setText(title);
        titleTv.setVisibility(VISIBLE);
        msgTv.setText(msg);
        msgTv.setVisibility(TextUtils.isEmpty(msg) ? GONE : VISIBLE);
        reloadTv.setVisibility(reloadClickListener == null ? GONE : VISIBLE);
    }

    /**
     * Hides all text and the button; the next showEmpty brings them back.
     */
    public void showLoading() {
        setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
        titleTv.setVisibility(GONE);
        msgTv.setVisibility(GONE);
        reloadTv.setVisibility(GONE);
    }

    /**
     * The button text defaults to the empty_view_reload string.
     */
    public void setReloadClickListener(OnReloadClickListener listener) {
        setReloadClickListener(listener, getResources().getString(R.string.empty_view_reload));
    }

    /**
     * Changes no visibility; the text shows once showEmpty reveals the button.
     */
    public void setReloadClickListener(OnReloadClickListener listener, String buttonText) {
        reloadClickListener = listener;
        reloadTv.setText(buttonText);
    }
}

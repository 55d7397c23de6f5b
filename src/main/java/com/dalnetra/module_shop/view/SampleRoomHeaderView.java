/*
 * Header row whose two checkboxes act as a three-way filter: at most one is left checked after a
 * handled click. Each change reports a code to an OnSampleHeadListener: 2 when has_link ends
 * checked, 1 when no_link ends checked, and 0 when the clicked box ends unchecked. Both click
 * handlers follow the same steps. First they undo the click if ClickFilterUtil.filter() rejects
 * it. Then they uncheck the other box and call the listener, and finally they recolor both labels
 * from their checked state.
 */
package com.dalnetra.module_shop.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalnetra.lib_util.util.ClickFilterUtil;
import com.dalnetra.module_shop.R;

public class SampleRoomHeaderView extends LinearLayout {
    private CheckBox hasLink;
    private CheckBox noLink;
    OnSampleHeadListener mOnSampleHeadListener;

    public SampleRoomHeaderView(Context context) {
        this(context, null);
    }

    public SampleRoomHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SampleRoomHeaderView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout, so the ids are found under it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sample_room_head_view, this);
        hasLink = view.findViewById(R.id.has_link);
        noLink = view.findViewById(R.id.no_link);
        hasLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox has already toggled itself when onClick runs, so flipping it back
                // cancels a click that filter() rejects; no callback or recolor follows.
                if (ClickFilterUtil.filter()) {
                    hasLink.setChecked(!hasLink.isChecked());
                    return;
                }
                // Example: with no_link checked, a tap that checks has_link unchecks no_link and
                // reports 2; a later tap that unchecks has_link reports 0.
                if (mOnSampleHeadListener != null) {
                    if (hasLink.isChecked()) {
                        noLink.setChecked(false);
                        mOnSampleHeadListener.onClickLink(2);
                    } else {
                        mOnSampleHeadListener.onClickLink(0);
                    }
                }
                setTextColor();
            }
        });
        noLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickFilterUtil.filter()) {
                    noLink.setChecked(!noLink.isChecked());
                    return;
                }
                if (mOnSampleHeadListener != null) {
                    // Mirror of the has_link handler, reporting 1 when no_link ends checked.
                    if (noLink.isChecked()) {
                        hasLink.setChecked(false);
                        mOnSampleHeadListener.onClickLink(1);
                    } else {
                        mOnSampleHeadListener.onClickLink(0);
                    }
                }
                setTextColor();
            }
        });
    }

    /**
     * Called after each accepted click: a checked label turns red and an unchecked one grey.
     */
    private void setTextColor() {
        hasLink.setTextColor(Color.parseColor(hasLink.isChecked() ? "#F20000" : "#999999"));
        noLink.setTextColor(Color.parseColor(noLink.isChecked() ? "#F20000" : "#999999"));
    }

    public void setOnSampleHeadListener(OnSampleHeadListener onSampleHeadListener) {
        this.mOnSampleHeadListener = onSampleHeadListener;
    }

    public interface OnSampleHeadListener {
        void onClickLink(int index);
    }
}

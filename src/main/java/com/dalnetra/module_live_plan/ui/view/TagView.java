/*
 * Shows a row of text tags by rebuilding its children from a list of strings, one styled TextView
 * per entry. Each setData call replaces the previous tags. A null or empty list hides the whole
 * view.
 */
package com.dalnetra.module_live_plan.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnetra.module_home.R;

import java.util.List;

public class TagView extends LinearLayout {

    public TagView(@NonNull Context context) {
        this(context, null);
    }

    public TagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here. Horizontal orientation places all tags in a single
     * row with no wrapping.
     */
    public TagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<String> list) {
        // Clearing first keeps repeated calls from stacking tags, and keeps stale tags from
        // reappearing after an empty list.
        removeAllViews();

        if (list == null || list.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        // This is needed because an earlier empty list may have set the view to GONE.
        setVisibility(View.VISIBLE);

        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(list.get(i));
            textView.setTextColor(Color.parseColor("#F20000"));
            textView.setTextSize(11);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.home_shape_tagview);
            // getDimension returns a float pixel value, and the int cast truncates it, so for
            // example 7.9 px becomes 7 px.
            textView.setPadding((int) getContext().getResources().getDimension(R.dimen.qb_px_8), (int) getContext().getResources().getDimension(R.dimen.qb_px_7),
                    (int) getContext().getResources().getDimension(R.dimen.qb_px_8), (int) getContext().getResources().getDimension(R.dimen.qb_px_7));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only a right margin is set, which spaces each tag from the next one. The last tag
            // also gets this trailing margin.
            params.setMargins(0, 0,
                    (int) getContext().getResources().getDimension(R.dimen.qb_px_16), 0);
            addView(textView, params);
        }
    }
}

/*
 * Shows an emergency contact line built from a department text and a phone number. The number is a
 * colored, clickable span that opens dialing through RouterJump. update hides the view when the
 * entry, the department or the number is missing. visible reports whether the tip text is
 * non-empty.
 */
package com.dalnetra.module_itemdetail.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnetra.lib_util.util.CheckUtil;
import com.dalnetra.module_base.entry.ItemDetailEntry;
import com.dalnetra.module_base.router.RouterJump;
import com.dalnetra.module_itemdetail.R;

public class ItemDetailTipsView extends RelativeLayout {

    private TextView tvTip;

    private View vRoot;

    public ItemDetailTipsView(Context context) {
        this(context, null);
    }

    public ItemDetailTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemDetailTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        vRoot = View.inflate(getContext(), R.layout.item_detail_tip, this);

        tvTip = vRoot.findViewById(R.id.tv_tip);
    }

    public void update(ItemDetailEntry data) {
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        // A ClickableSpan only receives taps when its TextView uses LinkMovementMethod.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        String linkText = "";
        if (CheckUtil.isNotEmpty(data.getDockingPeopleDept())){
            // The department is placed into a fixed prefix that ends in three spaces, so the
            // number follows right after them.
            linkText =String.format("若遇紧急情况，建议电话联系：%s   ",data.getDockingPeopleDept());
        }
        String link = "";
        if (CheckUtil.isNotEmpty(data.getDockingPeopleMobile())) {
            link =data.getDockingPeopleMobile();
        }
        // Both parts are required. With either one missing, the view is hidden and the previous
        // text is left unchanged.
        if (TextUtils.isEmpty(linkText)||TextUtils.isEmpty(link)){
            setVisibility(GONE);
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(linkText+link+"  ");

        // The range starts at the prefix length and ends at the prefix length plus the number
        // length, so it covers the number exactly and leaves out the two trailing spaces. For
        // example, a 20-character prefix and an 11-digit number give the range 20 to 31.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4587E6")), linkText.length(), (linkText+data.getDockingPeopleMobile()).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in the same color as the foreground span, without an
                // underline.
                ds.setColor(Color.parseColor("#4587E6"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // The number is read from the entry at tap time, not taken from the local link
                // value.
                RouterJump.toDial(getContext(),data.getDockingPeopleMobile());
            }
        }, linkText.length(), (linkText+data.getDockingPeopleMobile()).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvTip.setText(builder);


    }
    /**
     * Checks the text, not the view's visibility, and returns false when tvTip or its text is
     * null.
     */
    public boolean visible(){
        if (tvTip!=null&&tvTip.getText()!=null){
            return  CheckUtil.isNotEmpty(tvTip.getText().toString());
        }
        return false;
    }
}

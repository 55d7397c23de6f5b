/*
 * Shows an item description that folds to two lines when it is longer, with a tappable row that
 * switches between the folded and the opened state. update sets the title, icon and text, then
 * posts a check that runs after layout, because the line count is only known once the text has
 * been measured. The same call installs the click toggle. The whole view stays hidden until update
 * gets a non-empty text.
 */
package com.dalnetra.module_itemdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.dalnetra.lib_util.util.CheckUtil;
import com.dalnetra.module_itemdetail.R;

public class ItemDetailDescView extends RelativeLayout {

    private TextView tvDesc;

    private FrameLayout llDesc;

    private View vRoot;

    private ImageView descIconIv;

    private TextView descTitle;

    private TextView tvOpenCloseDesc;

    private ImageView ivDesc;

    private View maskView;

    public ItemDetailDescView(Context context) {
        this(context, null);
    }

    public ItemDetailDescView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemDetailDescView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // View.inflate with a root attaches the layout and returns that root, so vRoot is this
        // view and hiding it hides the whole component.
        vRoot = View.inflate(getContext(), R.layout.item_detail_desc, this);
        vRoot.setVisibility(GONE);
        tvDesc = vRoot.findViewById(R.id.tv_desc);
        llDesc =vRoot.findViewById(R.id.fl_desc);
        descIconIv =vRoot.findViewById(R.id.desc_icon_iv);
        descTitle =vRoot.findViewById(R.id.desc_title);

        tvOpenCloseDesc =vRoot.findViewById(R.id.tv_open_close_desc);
        ivDesc =vRoot.findViewById(R.id.iv_desc);
        maskView =vRoot.findViewById(R.id.mask_view);


    }

    public void update(String txDesc,String selectTagName,@DrawableRes int res){
        // A null text leaves every child as the previous call left it, while an empty text hides
        // the view in the next step.
        if (txDesc==null){
            return;
        }
        vRoot.setVisibility(CheckUtil.isNotEmpty(txDesc)?VISIBLE:GONE);
        descTitle.setText(selectTagName);
        descIconIv.setImageResource(res);

        // Measured unfolded, so a text folded by an earlier call counts all its lines.
        tvDesc.setMaxLines(Integer.MAX_VALUE);
        tvDesc.setText(txDesc);
        // Example: a text laid out on five lines is cut to two and shows the toggle row and the
        // mask, while a two-line text hides both.
        tvDesc.post(()->{
            if (tvDesc.getLineCount() > 2){
                tvDesc.setMaxLines(2);
                tvOpenCloseDesc.setText("展开");
                tvOpenCloseDesc.setTextColor(0xFFF20000);
                ivDesc.setImageResource(R.drawable.icon_item_detail_desc_down);
                llDesc.setVisibility(VISIBLE);
                maskView.setVisibility(VISIBLE);
            }else {
                llDesc.setVisibility(GONE);
                maskView.setVisibility(GONE);
            }
        });
        llDesc.setOnClickListener(v -> {
            // The state is read from maxLines rather than kept in a field. After the posted fold
            // it is 2, so the first tap opens to 20 lines, and a text longer than 20 lines stays
            // cut at 20 even when opened.
            if (tvDesc.getMaxLines() > 2){
                tvDesc.setMaxLines(2);
                tvOpenCloseDesc.setText("展开");
                tvOpenCloseDesc.setTextColor(0xFFF20000);
                ivDesc.setImageResource(R.drawable.icon_item_detail_desc_down);
                tvDesc.invalidate();
            }else {
                tvDesc.setMaxLines(20);
                tvOpenCloseDesc.setText("收起");
                tvOpenCloseDesc.setTextColor(0xFF333333);
                ivDesc.setImageResource(R.drawable.icon_item_detail_desc_up);
                tvDesc.invalidate();
            }
        });
    }
}

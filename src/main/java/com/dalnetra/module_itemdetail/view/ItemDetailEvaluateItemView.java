/*
 * Fills one evaluation row with a title, a score, a level text and a level icon from an
 * EvaluateModel. Each text is written only when the model's value is non-empty, so an empty field
 * keeps whatever the row showed before.
 */
package com.dalnetra.module_itemdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnetra.lib_util.util.CheckUtil;
import com.dalnetra.module_base.entry.ItemDetailEntry;
import com.dalnetra.module_itemdetail.R;

public class ItemDetailEvaluateItemView extends RelativeLayout {

    private TextView tvTitle;

    private TextView tvScore;

    private TextView tvLevelText;

    private ImageView ivLevel;

    private View lyRoot;


    /**
     * Level codes compared against EvaluateModel.getLevel(); only the high and flat codes are
     * tested, and the low code matches by falling through.
     */
    private static final String KEY_GOODS_DETAIL_LEVEL_HIGH="1";//高

    private static final String KEY_GOODS_DETAIL_LEVEL_FLAT="2";//平

    private static final String KEY_GOODS_DETAIL_LEVEL_LOW="3";//低


    public ItemDetailEvaluateItemView(Context context) {
        this(context, null);
    }

    public ItemDetailEvaluateItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemDetailEvaluateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View vRoot = View.inflate(getContext(), R.layout.item_detail_evaluate_item, this);

        tvTitle = vRoot.findViewById(R.id.tv_title);
        tvScore = vRoot.findViewById(R.id.tv_score);
        tvLevelText = vRoot.findViewById(R.id.tv_level_text);
        ivLevel = vRoot.findViewById(R.id.iv_level);
    }

    public void update(ItemDetailEntry.EvaluateModel model){
        if (model==null){
            return;
        }
        if (CheckUtil.isNotEmpty(model.getTitle())){
            tvTitle.setText(model.getTitle());
        }
        if (CheckUtil.isNotEmpty(model.getScore())){
            tvScore.setText(model.getScore());
        }
        if (CheckUtil.isNotEmpty(model.getLevelText())){
            tvLevelText.setText(model.getLevelText());
        }
        if (CheckUtil.isNotEmpty(model.getLevel())){
            String level = model.getLevel();
            // Every branch below assigns a drawable, so the -1 start value never reaches
            // setBackgroundResource.
            int resId=-1;
            if (KEY_GOODS_DETAIL_LEVEL_HIGH.equals(level)){//高于同行
                resId = R.drawable.item_detail_evaluate_level_high;
            }else if (KEY_GOODS_DETAIL_LEVEL_FLAT.equals(level)){//平均
                resId = R.drawable.item_detail_evaluate_level_flat;
            } else{//低于同行
                resId = R.drawable.item_detail_evaluate_level_low;
            }
            // The icon is set as the background of ivLevel, not as its image source.
            ivLevel.setBackgroundResource(resId);
        }
    }
}

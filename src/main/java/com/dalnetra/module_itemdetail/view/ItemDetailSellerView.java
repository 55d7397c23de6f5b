/*
 * Shows the shop icon, name, type badge and a row of evaluation items. update loads the icon
 * through FrescoHelper and, for a list that CheckUtil accepts, picks the badge from the shop type.
 * It then builds one ItemDetailEvaluateItemView per entry, with weighted spacers between them so
 * the items spread across the row.
 */
package com.dalnetra.module_itemdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnetra.lib_image.fresco.library.FrescoImageView;
import com.dalnetra.lib_image.fresco.util.FrescoHelper;
import com.dalnetra.lib_util.util.CheckUtil;
import com.dalnetra.module_base.entry.ItemDetailEntry;
import com.dalnetra.module_itemdetail.R;

import java.util.List;

public class ItemDetailSellerView extends RelativeLayout {

    private FrescoImageView ivShopIcon;

    private TextView tvShopName;

    private ImageView ivShopType;

    private LinearLayout llEvaluate;


    public ItemDetailSellerView(Context context) {
        this(context, null);
    }

    public ItemDetailSellerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemDetailSellerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View vRoot = View.inflate(getContext(), R.layout.item_detail_seller, this);

        ivShopIcon = vRoot.findViewById(R.id.iv_shop_icon);
        tvShopName = vRoot.findViewById(R.id.tv_shop_name);
        ivShopType = vRoot.findViewById(R.id.iv_shop_type);
        llEvaluate = vRoot.findViewById(R.id.ll_evaluate);
    }

    public void update(ItemDetailEntry data) {
        // A null evaluation list hides the whole view. A list that CheckUtil rejects still fills
        // the icon and name, but returns before the badge and items.
        if (data==null||data.getEvaluateVOList()==null){
            setVisibility(GONE);
            return;
        }
        // The last argument is the qb_px_10 dimension, truncated to whole pixels by the int cast.
        FrescoHelper.loadFrescoImage(ivShopIcon,data.getShopIcon(),
                (int) getResources().getDimension(R.dimen.qb_px_10));

        tvShopName.setText(data.getShopName());

        if (!CheckUtil.isValidate(data.getEvaluateVOList())) {
            return;
        }
        int ivRes=-1;
        // Shop types "B" and "C" map to their badge drawables; any other value keeps ivRes at -1,
        // and the badge is hidden.
        if ("B".equals(data.getShopType())) {
            ivRes= R.drawable.item_detail_shop_type_tm;
        } else if ("C".equals(data.getShopType())) {
            ivRes= R.drawable.item_detail_shop_type_tb;
        }
        if (ivRes!=-1){
            ivShopType.setImageResource(ivRes);
        }
        ivShopType.setVisibility(ivRes!=-1?VISIBLE:GONE);

        updateEvaluates(data.getEvaluateVOList());
    }

    private void updateEvaluates(List<ItemDetailEntry.EvaluateModel> list) {
        if (!CheckUtil.isValidate(list)) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            ItemDetailEntry.EvaluateModel model = list.get(i);
            // Null entries are skipped and get neither an item nor a spacer.
            if (model != null) {
                ItemDetailEvaluateItemView evaluateItem = new ItemDetailEvaluateItemView(getContext());
                llEvaluate.addView(evaluateItem);
                evaluateItem.update(model);


                View view = new View(getContext());

                // A width of 0 with weight 1 gives each spacer an equal share of the free width.
                // For example, three items get two spacers that split the remaining space evenly.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1;
                // The spacer test uses the list position, so no spacer is added after the last
                // entry.
                if (i!=list.size()-1){
                    llEvaluate.addView(view);
                }
                // Setting the params after addView is enough, because setLayoutParams requests a
                // new layout.
                view.setLayoutParams(params);
            }
        }

    }
}

/*
 * Shows a shop's icon, name, type badge and rating row, built from the item_detail_seller layout.
 * The constructors inflate that layout and cache its child views, then update(ItemSellerModel)
 * fills them. It loads the icon and name first, and only when the seller has a valid rating list
 * does it go on to set the type badge and rebuild the rating row through updateEvaluates. Calling
 * update again replaces the earlier ratings rather than adding to them.
 */
package com.dalnetra.module_itemdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnetra.lib_image.fresco.library.FrescoImageView;
import com.dalnetra.lib_image.fresco.util.FrescoHelper;
import com.dalnetra.lib_util.util.CheckUtil;
import com.dalnetra.module_itemdetail.R;
import com.dalnetra.module_itemdetail.model.EvaluateModel;
import com.dalnetra.module_itemdetail.model.ItemSellerModel;

import java.util.List;

/**
 * 商品详情商家信息视图
 */
public class ItemDetailItemView extends RelativeLayout {

    private FrescoImageView ivShopIcon;
    private TextView tvShopName;
    private ImageView ivShopType;
    private LinearLayout llEvaluate;

    public ItemDetailItemView(Context context) {
        this(context, null);
    }

    public ItemDetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated children to this view, so the
        // findViewById lookups below search them.
        View view = View.inflate(getContext(), R.layout.item_detail_seller, this);
        ivShopIcon = view.findViewById(R.id.iv_shop_icon);
        tvShopName = view.findViewById(R.id.tv_shop_name);
        ivShopType = view.findViewById(R.id.iv_shop_type);
        llEvaluate = view.findViewById(R.id.ll_evaluate);
    }

    public void update(ItemSellerModel seller) {
        if (null == seller) {
            return;
        }
        // 商家头像
        String shopIcon = "";
        // With no icon, an empty string is handed to the image loader instead.
        if (CheckUtil.isNotEmpty(seller.getShopIcon())) {
            shopIcon = seller.getShopIcon();
            if (!shopIcon.startsWith("http:") && !shopIcon.startsWith("https:")) {
                shopIcon = "http:" + shopIcon;
            }
        }
        FrescoHelper.loadFrescoImage(ivShopIcon, shopIcon);
        // 商家名字
        tvShopName.setText(seller.getShopName());

        // Without a valid rating list, the type badge keeps whatever state it had and the rating
        // row is left as it was.
        if (!CheckUtil.isValidate(seller.getEvaluates())) {
            return;
        }
        // 商店是 天猫 还是 淘宝
        int shopTypeIcon = -1;
        if ("B".equals(seller.getShopType())) {
            shopTypeIcon = R.drawable.item_detail_shop_type_tm;
        } else if ("C".equals(seller.getShopType())) {
            shopTypeIcon = R.drawable.item_detail_shop_type_tb;
        }
        if (shopTypeIcon != -1) {
            ivShopType.setImageResource(shopTypeIcon);
        }
        // Unknown or missing shop types hide the badge entirely, so no earlier drawable stays
        // visible.
        ivShopType.setVisibility(shopTypeIcon != -1 ? VISIBLE : GONE);
        // 商品评分
        updateEvaluates(seller.getEvaluates());
    }

    /**
     * 商品评分
     */
    private void updateEvaluates(List<EvaluateModel> evaluates) {
        if (!CheckUtil.isValidate(evaluates)) {
            return;
        }
        // The ratings of an earlier update go first.
        llEvaluate.removeAllViews();
        for (int i = 0; i < evaluates.size(); i++) {
            EvaluateModel evaluate = evaluates.get(i);
            if (null != evaluate) {
                ItemDetailEvaluateItemView evaluateItemView = new ItemDetailEvaluateItemView(getContext());
                llEvaluate.addView(evaluateItemView);
                evaluateItemView.update(evaluate);

                View view4Space = new View(getContext());
                // Zero width with weight 1 makes each spacer take an equal share of the row's
                // leftover width.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = 1f;
                // Only the last index skips its spacer, so three ratings lay out as rating,
                // spacer, rating, spacer, rating.
                if (i != evaluates.size() - 1) {
                    llEvaluate.addView(view4Space);
                }
                view4Space.setLayoutParams(params);
            }
        }
    }

}

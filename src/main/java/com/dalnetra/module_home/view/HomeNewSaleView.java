/*
 * Renders a home-page block of up to three newly listed goods plus a count drawn as digit images.
 * The constructors inflate the layout and look up every child view once in initView, so setData
 * only works after construction. setData fills the three fixed item slots in list order through
 * setItemView, then hands the sale count to setNums. setNums draws each decimal digit as an image
 * from the imgNums table via addNumLayout. Tapping a slot opens that item's detail page, and the
 * more link opens the new-sale goods list.
 */
package com.dalnetra.module_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.generic.RoundingParams;
import com.dalnetra.lib_image.fresco.library.FrescoImageView;
import com.dalnetra.lib_image.fresco.util.FrescoHelper;
import com.dalnetra.lib_util.util.CommonUtil;
import com.dalnetra.module_base.model.ItemShortVOModel;
import com.dalnetra.module_base.router.RouterJump;
import com.dalnetra.module_base.service.XServiceManager;
import com.dalnetra.module_base.view.PriceView;
import com.dalnetra.module_home.R;
import com.dalnetra.module_home.model.HomeNewSaleModel;

public class HomeNewSaleView extends LinearLayout {

    private View rootView;

    private RelativeLayout itemLayout1;
    private FrescoImageView item_pic1;
    private PriceView tv_good_list_item_price1;
    private PriceView live_price1;

    private RelativeLayout itemLayout2;
    private FrescoImageView item_pic2;
    private PriceView tv_good_list_item_price2;
    private PriceView live_price2;

    private RelativeLayout itemLayout3;
    private FrescoImageView item_pic3;
    private PriceView tv_good_list_item_price3;
    private PriceView live_price3;

    private TextView on_new_text;
    private TextView new_sale_more;
    private LinearLayout nums_layout;

    public HomeNewSaleView(Context context) {
        this(context, null);
    }

    public HomeNewSaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeNewSaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setData(HomeNewSaleModel model) {
        // Only indexes 0 to 2 map to a slot, so any further entries are skipped, and slots past
        // the list's size are not touched here.
        for (int i = 0; i < model.getItemShortVOList().size(); i++) {
            if (i == 0) {
                setItemView(itemLayout1, item_pic1, tv_good_list_item_price1, live_price1, model.getItemShortVOList().get(i));
            } else if (i == 1) {
                setItemView(itemLayout2, item_pic2, tv_good_list_item_price2, live_price2, model.getItemShortVOList().get(i));
            } else if (i == 2) {
                setItemView(itemLayout3, item_pic3, tv_good_list_item_price3, live_price3, model.getItemShortVOList().get(i));
            }
        }
        setNums(model.getNewOnSaleCnt());
    }

    /**
     * 设置数量显示
     */
    private void setNums(int num) {
        // A negative count throws at the minus sign inside addNumLayout before any image is added,
        // and the empty catch lets setData return normally.
        try {
            char[] charArr = String.valueOf(num).toCharArray();
            // A single digit gets a leading zero: 7 becomes "07" and shows two images, while 123
            // shows three.
            if (charArr.length<2) {
                addNumLayout('0');
            }
            for (char c : charArr) {
                addNumLayout(c);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Indexed by digit value, so imgNums[d] is the drawable for digit d, and addNumLayout relies
     * on this order.
     */
    int[] imgNums = {R.drawable.home_on_new_icon_0, R.drawable.home_on_new_icon_1, R.drawable.home_on_new_icon_2, R.drawable.home_on_new_icon_3, R.drawable.home_on_new_icon_4, R.drawable.home_on_new_icon_5, R.drawable.home_on_new_icon_6, R.drawable.home_on_new_icon_7, R.drawable.home_on_new_icon_8, R.drawable.home_on_new_icon_9};

    private void addNumLayout(char c) {
        // Converts the character to its digit value to pick the image, and a non-digit throws
        // NumberFormatException, which setNums catches.
        int imgRes = imgNums[Integer.parseInt(String.valueOf(c))];
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_on_new_num_item, null);
        ImageView imageView = view.findViewById(R.id.img_view);
        imageView.setImageDrawable(getContext().getResources().getDrawable(imgRes));
        // Digits are appended left to right in the order setNums passes them.
        nums_layout.addView(view);
    }

    private void setItemView(RelativeLayout itemLayout, FrescoImageView itemPic, PriceView tvGoodListItemPrice, PriceView livePrice, ItemShortVOModel data) {
        // Makes the slot visible only when it receives data, since setData reaches this only for
        // slots with a matching list entry.
        itemLayout.setVisibility(VISIBLE);
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures data, so each slot opens the item it was last bound to,
                // with the id passed as a string.
                RouterJump.toItemDetail(getContext(), "" + data.getId());
            }
        });
        RoundingParams roundingParams = new RoundingParams();
        // Rounds the image corners by 2dp, converted to pixels for the current screen density.
        roundingParams.setCornersRadius(CommonUtil.dip2px(2f));
        FrescoHelper.loadFrescoImage(itemPic, data.getImgUrl(), roundingParams);
        // Without a price object both price views are left unchanged, so they show whatever the
        // layout or an earlier binding put there.
        if (data.getPriceVO()!=null) {
            tvGoodListItemPrice.updateAfterSale(
                    data.getSettlementMethod(),
                    XServiceManager.getCommissionText(getContext()) + " ",
                    data.getPriceVO().getPlanCommission(),
                    R.dimen.qb_px_24,
                    R.dimen.qb_px_24,
                    R.color.color_common_red);

            // Shows the planned price in gray under a live-price label, unlike the red commission
            // line above it.
            livePrice.updateNoBold("直播价 ", data.getPriceVO().getPlanPrice(), R.color.color_common_gray);
        }
    }

    private void initView() {
        // With attachToRoot true, inflate returns this view itself, so rootView is this and the
        // lookups below search its newly added children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.home_head_new_sale_view, this, true);

        itemLayout1 = rootView.findViewById(R.id.item_layout1);
        item_pic1 = rootView.findViewById(R.id.item_pic1);
        tv_good_list_item_price1 = rootView.findViewById(R.id.tv_good_list_item_price1);
        live_price1 = rootView.findViewById(R.id.live_price1);

        itemLayout2 = rootView.findViewById(R.id.item_layout2);
        item_pic2 = rootView.findViewById(R.id.item_pic2);
        tv_good_list_item_price2 = rootView.findViewById(R.id.tv_good_list_item_price2);
        live_price2 = rootView.findViewById(R.id.live_price2);

        itemLayout3 = rootView.findViewById(R.id.item_layout3);
        item_pic3 = rootView.findViewById(R.id.item_pic3);
        tv_good_list_item_price3 = rootView.findViewById(R.id.tv_good_list_item_price3);
        live_price3 = rootView.findViewById(R.id.live_price3);

        on_new_text = rootView.findViewById(R.id.on_new_text);
        new_sale_more = rootView.findViewById(R.id.new_sale_more);
        nums_layout = rootView.findViewById(R.id.nums_layout);

        // The more link is wired once here, independent of any data, and always opens the new-sale
        // goods list.
        new_sale_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterJump.toGoodListNewSale(getContext());
            }
        });

    }

}

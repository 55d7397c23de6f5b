/*
 * Renders the price block: an optional struck-through daily price, a commission or settlement
 * label, and the discounted price. update does nothing for a null PriceVOModel, which leaves the
 * texts from the previous call in place.
 */
package com.dalnetra.module_itemdetail.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnetra.lib_util.AmountConversionUtils;
import com.dalnetra.lib_util.DataFormatUtil;
import com.dalnetra.lib_util.util.CommonUtil;
import com.dalnetra.module_base.model.PriceVOModel;
import com.dalnetra.module_itemdetail.R;

public class ItemDetailPriceView extends RelativeLayout {

    public RelativeLayout lyPrice;

    private TextView priceCommissionTv;

    private TextView priceOriginalTv;

    private TextView priceLiveTv;

    private LinearLayout priceLiveLl;

    private LinearLayout lyPriceLl;

    public ItemDetailPriceView(Context context) {
        this(context, null);
    }

    public ItemDetailPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemDetailPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View vRoot = View.inflate(getContext(), R.layout.item_detail_price, this);

        lyPrice = vRoot.findViewById(R.id.ly_price);
        priceCommissionTv = vRoot.findViewById(R.id.price_commission_tv);
        priceOriginalTv = vRoot.findViewById(R.id.price_original_tv);
        priceLiveTv = vRoot.findViewById(R.id.price_live_tv);
        priceLiveLl = vRoot.findViewById(R.id.price_live_ll);
        lyPriceLl = vRoot.findViewById(R.id.ly_price_ll);

    }

    public void update(PriceVOModel priceVO, int method) {
        if (priceVO != null) {
            // A daily price of zero or less hides the original price instead of showing zero.
            if (priceVO.getDailyPrice() <= 0) {
                priceOriginalTv.setVisibility(GONE);
            } else {
                priceOriginalTv.setVisibility(VISIBLE);
                priceOriginalTv.setText(CommonUtil.getPriceAddIcon(this.getContext(), priceVO.getDailyPrice()));
                // setFlags replaces every paint flag, anti-aliasing included, so anti-aliasing is
                // switched back on right after.
                priceOriginalTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                priceOriginalTv.getPaint().setAntiAlias(true);
            }
            // Settlement method 2 shows a fixed label in place of the rate and sets its size in
            // pixels from qb_px_32. Any other method shows the rate with a percent sign, so 15
            // gives "15%".
            if (method == 2) {
                priceCommissionTv.setText("售后结算");
                priceCommissionTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelOffset(R.dimen.qb_px_32));
            } else {
                priceCommissionTv.setText(priceVO.getCommissionRate() + "%");
            }
            // The discounted price arrives in fen. changeFenToYuanDouble turns it into yuan, so
            // 12990 becomes 129.9, before formatNumberWithMarkSplit formats it for display.
            priceLiveTv.setText(DataFormatUtil.formatNumberWithMarkSplit(AmountConversionUtils.changeFenToYuanDouble(priceVO.getDiscountedPrice())));
        }
    }


}

/*
 * Shows a dialog summarising yesterday's figures from a YesterdayIncomeBean: sales amount,
 * predicted income and paid order count. Each figure gets a rise or drop icon and a matching text
 * color, and an anchor level name and icon are shown as well. onCreate inflates the layout, binds
 * the annotated views with ButterKnife, then fills them through setViewData, which hands coloring
 * to setImgUpOrDown and the level to setLevel. Both bound buttons save the current date under
 * DETAILS_EARNING_IS_SHOW before dismissing, and one of them also routes to main tab 2.
 */
package com.dalnetra.module_data.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnetra.lib_util.AmountConversionUtils;
import com.dalnetra.lib_util.DataFormatUtil;
import com.dalnetra.lib_util.SPUtils;
import com.dalnetra.lib_util.util.DateUtils;
import com.dalnetra.module_base.router.RouterJump;
import com.dalnetra.module_data.R;
import com.dalnetra.module_data.R2;
import com.dalnetra.module_data.module.YesterdayIncomeBean;

public class DetailsEarningsDialog extends Dialog {

    /**
     * SPUtils key under which onClick saves the date the dialog was closed.
     */
    public static final String DETAILS_EARNING_IS_SHOW = "details_earnings";

    private Unbinder unbinder;

    /**
     * May be null; then only the heading text is set and the figures keep whatever the layout
     * shows.
     */
    private YesterdayIncomeBean yesterdayIncomeBean;

    @BindView(R2.id.yesterday_sales)
    TextView yesterdaySales;

    @BindView(R2.id.yesterday_estimated_sales)
    TextView yesterdayEstimatedSales;

    @BindView(R2.id.yesterday_estimated_orders)
    TextView yesterdayEstimatedOrders;

    @BindView(R2.id.yesterday_sales_text)
    TextView yesterdaySalesText;

    @BindView(R2.id.yesterday_estimated_sales_text)
    TextView yesterdayEstimatedSalesText;

    @BindView(R2.id.anchor_level_name)
    TextView anchorLevelName;

    @BindView(R2.id.anchor_level_icon)
    ImageView anchorLevelIcon;

    @BindView(R2.id.yesterday_sales_icon)
    ImageView yesterdaySalesIcon;

    @BindView(R2.id.yesterday_estimated_sales_icon)
    ImageView yesterdayEstimatedSalesIcon;

    @BindView(R2.id.yesterday_estimated_orders_icon)
    ImageView yesterdayEstimatedOrdersIcon;

    @BindView(R2.id.yesterday_earnings_text)
    TextView yesterdayEarningsText;

    public DetailsEarningsDialog(@NonNull Context context, YesterdayIncomeBean yesterdayIncomeBean) {
        super(context);
        this.yesterdayIncomeBean = yesterdayIncomeBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置根布局
        setContentView(R.layout.details_earnings_layout);
        // 设置点击外部是否可以取消
        setCanceledOnTouchOutside(false);

        // Must follow setContentView so the bound ids exist, and must precede setViewData, which
        // writes to these fields.
        ButterKnife.bind(this, this);

        setViewData(yesterdayIncomeBean);

        Window window = getWindow();
        if (window == null) {
            return;
        }

        // 设置成透明，否则4个角落有背景
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void setViewData(YesterdayIncomeBean yesterdayIncomeBean) {

        // The switch_gate flag, read with a default of false, picks which of two heading texts is
        // shown; this runs even when the bean is null.
        if (SPUtils.getData("switch_gate", false)) {
            yesterdayEarningsText.setText("昨日预估返现");
        } else {
            yesterdayEarningsText.setText("昨日预估收益");
        }

        if (yesterdayIncomeBean == null) {
            return;
        }

        // Both amounts go through changeFenToYuanDouble before formatting, while the order count
        // below is formatted directly.
        yesterdaySales.setText(DataFormatUtil.formatNumberWithMarkSplit(AmountConversionUtils.changeFenToYuanDouble(yesterdayIncomeBean.getSalesAmount())));
        yesterdayEstimatedSales.setText(DataFormatUtil.formatNumberWithMarkSplit(AmountConversionUtils.changeFenToYuanDouble(yesterdayIncomeBean.getPredictIncome())));
        yesterdayEstimatedOrders.setText(DataFormatUtil.formatNumberWithMarkSplit(yesterdayIncomeBean.getPaidOrderQty()));

        setImgUpOrDown(yesterdaySalesIcon, yesterdaySales, yesterdaySalesText, yesterdayIncomeBean.isSalesAmountIncrease());
        setImgUpOrDown(yesterdayEstimatedSalesIcon, yesterdayEstimatedSales, yesterdayEstimatedSalesText, yesterdayIncomeBean.isPredictIncomeIncrease());
        // No label is passed for the order count, so only its value text and icon change.
        setImgUpOrDown(yesterdayEstimatedOrdersIcon, yesterdayEstimatedOrders, null, yesterdayIncomeBean.isPaidOrderQtyIncrease());

        setLevel(yesterdayIncomeBean.getAnchorLevel(), yesterdayIncomeBean.getAnchorLevelName());
    }

    /**
     * state true gives the rise icon and red text 0xFFF20000; false gives the drop icon and green
     * text 0xFF94CE00. textView1 is optional and is recolored only when non-null.
     */
    private void setImgUpOrDown(ImageView imageView, TextView textView, TextView textView1, boolean state) {
        if (state) {
            imageView.setImageResource(R.drawable.icon_rise);
            textView.setTextColor(0xFFF20000);
            if (textView1 != null) {
                textView1.setTextColor(0xFFF20000);
            }
        } else {
            imageView.setImageResource(R.drawable.icon_drop);
            textView.setTextColor(0xFF94CE00);
            if (textView1 != null) {
                textView1.setTextColor(0xFF94CE00);
            }
        }
    }

    /**
     * Levels 0, 1 and 2 each pick their own icon and show the passed name with the suffix
     * appended. Any other level, negatives included, replaces that text with a fixed label and
     * shows the level 0 icon; level 5, for example, looks the same as level 0 apart from the name.
     */
    private void setLevel(int level, String levelName) {
        anchorLevelName.setText(levelName + "主播");
        switch (level) {
            case 0:
                anchorLevelIcon.setImageResource(R.drawable.icon_leaver_copper);
                break;
            case 1:
                anchorLevelIcon.setImageResource(R.drawable.icon_leaver_copper_silver);
                break;
            case 2:
                anchorLevelIcon.setImageResource(R.drawable.icon_leaver_copper_gold);
                break;
            default:
                anchorLevelName.setText("铜牌主播");
                anchorLevelIcon.setImageResource(R.drawable.icon_leaver_copper);
                break;
        }
    }

    /**
     * Both ids store today's date first, so the record is kept whichever button is used. The
     * details button then dismisses and opens main tab index 2 through the dialog's context.
     */
    @OnClick({R2.id.details_earnings_ok, R2.id.details_earnings_button})
    void onClick(View v) {
        if (v.getId() == R.id.details_earnings_ok) {
            // 关闭弹窗
            SPUtils.putData(DETAILS_EARNING_IS_SHOW, DateUtils.getNowDate());
            dismiss();
        } else if (v.getId() == R.id.details_earnings_button) {
            SPUtils.putData(DETAILS_EARNING_IS_SHOW, DateUtils.getNowDate());
            dismiss();
            RouterJump.toMainTab(getContext(), 2);
        }
    }
}

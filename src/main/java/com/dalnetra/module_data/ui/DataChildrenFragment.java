/*
 * Shows a profit summary on a today side and a yesterday side, where type 0 means today against
 * yesterday and any other value means this month against last month. getInstance stores the type
 * in the arguments, initData reads it, sets the captions and sends the first request, and each
 * event on event_data_page_refresh sends it again. On success setProfitData fills the value views,
 * measures how much room each large number leaves in a fixed container width, and gives each side
 * one text size fitted to its widest number. The two maps and textViewSize are scratch state
 * rebuilt on every response.
 */
package com.dalnetra.module_data.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalnetra.lib_base.http.SimpleCallback;
import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_net.ExceptionHandler;
import com.dalnetra.lib_net.entry.CommonEntry;
import com.dalnetra.lib_util.AmountConversionUtils;
import com.dalnetra.lib_util.DataFormatUtil;
import com.dalnetra.lib_util.SPUtils;
import com.dalnetra.module_base.net.RequestServer;
import com.dalnetra.module_base.ui.BaseListFragment;
import com.dalnetra.module_data.R;
import com.dalnetra.module_data.R2;
import com.dalnetra.module_data.api.DataApi;
import com.dalnetra.module_data.module.ProfitBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataChildrenFragment extends BaseListFragment<XViewModel> {

    /**
     * Argument key written by getInstance and read by initData.
     */
    private static final String TYPE_KEY = "type";
    @BindView(R2.id.today_label_tv)
    TextView todayLabelTv;
    @BindView(R2.id.yesterday_label_tv)
    TextView yesterdayLabelTv;
    /**
     * 0今日；1本月
     */
    private int type = 0;
    @BindView(R2.id.payment_orders_number_name)
    TextView paymentOrdersNumberName;
    @BindView(R2.id.payment_orders_number)
    TextView paymentOrdersNumber;
    @BindView(R2.id.payment_orders_number_simple)
    TextView paymentOrdersNumberSimple;
    @BindView(R2.id.payment_orders_number_symbol_tv)
    TextView paymentOrdersNumberSymbolTv;
    @BindView(R2.id.today_estimated_revenue_name)
    TextView todayEstimatedRevenueName;
    @BindView(R2.id.today_estimated_revenue)
    TextView todayEstimatedRevenue;
    @BindView(R2.id.today_estimated_symbol_simple_tv)
    TextView todayEstimatedSymbolSimpleTv;
    @BindView(R2.id.today_settlement_income_name)
    TextView todaySettlementIncomeName;
    @BindView(R2.id.today_settlement_income)
    TextView todaySettlementIncome;
    @BindView(R2.id.today_settlement_symbol_simple_tv)
    TextView todaySettlementSymbolSimpleTv;
    @BindView(R2.id.today_settlement_symbol_tv)
    TextView todaySettlementSymbolTv;
    @BindView(R2.id.yesterday_payment_orders_number_name)
    TextView yesterdayPaymentOrdersNumberName;
    @BindView(R2.id.yesterday_payment_orders_number)
    TextView yesterdayPaymentOrdersNumber;
    @BindView(R2.id.yesterday_payment_orders_number_simple)
    TextView yesterdayPaymentOrdersNumberSimple;
    @BindView(R2.id.yesterday_payment_orders_number_symbol_tv)
    TextView yesterdayPaymentOrdersNumberSymbolTv;
    @BindView(R2.id.yesterday_estimated_revenue_name)
    TextView yesterdayEstimatedRevenueName;
    @BindView(R2.id.yesterday_estimated_revenue)
    TextView yesterdayEstimatedRevenue;
    @BindView(R2.id.yesterday_estimated_symbol_simple_tv)
    TextView yesterdayEstimatedSymbolSimpleTv;
    @BindView(R2.id.yesterday_settlement_income_name)
    TextView yesterdaySettlementIncomeName;
    @BindView(R2.id.yesterday_settlement_income)
    TextView yesterdaySettlementIncome;
    @BindView(R2.id.yesterday_settlement_symbol_simple_tv)
    TextView yesterdaySettlementSymbolSimpleTv;
    @BindView(R2.id.yesterday_settlement_symbol_tv)
    TextView yesterdaySettlementSymbolTv;


    /**
     * Maps remaining width in pixels (container width minus measured text width) to the value view
     * that produced it; a view showing 统计中 is never added, and two views with equal remaining
     * width share one key, with the later put winning.
     */
    private Map<Float, TextView> todayMap;
    private Map<Float, TextView> yesterdayMap;
    /**
     * Pixel width of dimen qb_px_190, read in initData; every fitting step compares text widths
     * against it.
     */
    private float containerWidth = 0;

    /**
     * If the fragment has no arguments, initData keeps type at 0.
     */
    public static DataChildrenFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        DataChildrenFragment dataChildrenFragment = new DataChildrenFragment();
        dataChildrenFragment.setArguments(bundle);
        return dataChildrenFragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.data_children_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tied to this fragment's lifecycle; each event re-runs getData with the type already
        // stored.
        LiveEventBus.get("event_data_page_refresh").observe(this, (o) -> {
            getData();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE_KEY);
        }
        // Read before getData so the first response has a width to fit against.
        containerWidth = getResources().getDimensionPixelOffset(R.dimen.qb_px_190);
        // The maps must exist before the first getData, since setProfitData clears and fills them.
        todayMap = new HashMap<>();
        yesterdayMap = new HashMap<>();

        if (type == 0) {
            todayLabelTv.setText("今日");
            yesterdayLabelTv.setText("昨日");
            paymentOrdersNumberName.setText(R.string.today_order_nub);
            yesterdayPaymentOrdersNumberName.setText(R.string.today_order_nub);
        } else {
            todayLabelTv.setText("本月");
            yesterdayLabelTv.setText("上月");
            paymentOrdersNumberName.setText(R.string.today_order_profit);
            yesterdayPaymentOrdersNumberName.setText(R.string.today_order_profit);
        }
        // Stored flag that only swaps the four revenue and settlement captions; values and sizing
        // are unaffected.
        boolean taobaoComPass = SPUtils.getData("switch_gate", false);
        if (taobaoComPass) {
            todayEstimatedRevenueName.setText(getResources().getText(R.string.today_estimated_revenue_switch_gate));
            todaySettlementIncomeName.setText(getResources().getText(R.string.today_estimated_settlement_switch_gate));
            yesterdayEstimatedRevenueName.setText(getResources().getText(R.string.today_estimated_revenue_switch_gate));
            yesterdaySettlementIncomeName.setText(getResources().getText(R.string.today_estimated_settlement_switch_gate));
        } else {
            todayEstimatedRevenueName.setText(getResources().getText(R.string.today_estimated_revenue));
            todaySettlementIncomeName.setText(getResources().getText(R.string.today_estimated_settlement));
            yesterdayEstimatedRevenueName.setText(getResources().getText(R.string.today_estimated_revenue));
            yesterdaySettlementIncomeName.setText(getResources().getText(R.string.today_estimated_settlement));
        }

        // First request; later ones come from the refresh event registered in onCreate.
        getData();
    }

    private void getData() {
        RequestServer.getInstance().getApiService(DataApi.class)
                .getProfitData(type)
                .observe(viewModel, new SimpleCallback<CommonEntry<ProfitBean>>() {
                    @Override
                    public void onSuccess(CommonEntry<ProfitBean> entryCommonEntry) {
                        super.onSuccess(entryCommonEntry);
                        setProfitData(entryCommonEntry.getEntry());
                    }

                    @Override
                    public void onError(ExceptionHandler.ResponseThrowable throwable) {
                        // Only the base class handling runs, so on failure the views keep whatever
                        // the previous response put there.
                        super.onError(throwable);
                    }
                });
    }

    private void setProfitData(ProfitBean profitBean) {
        // Cleared first so keys from an earlier response cannot choose the size for this one.
        todayMap.clear();
        yesterdayMap.clear();

        // Each number is measured right after its text is set, at the view's current size, which
        // is the size left by the previous fit.
        todayEstimatedRevenue.setText(DataFormatUtil.formatNumberWithMarkSplit(profitBean.getCurrentPaidOrderQty()));
        getTodayDifferenceValue(todayEstimatedRevenue, containerWidth);

        todaySettlementIncome.setText(DataFormatUtil.formatNumberWithMarkSplit(AmountConversionUtils.changeFenToYuanDouble(profitBean.getCurrentSalesAmount())));
        getTodayDifferenceValue(todaySettlementIncome, containerWidth);

        yesterdayEstimatedRevenue.setText(DataFormatUtil.formatNumberWithMarkSplit(profitBean.getLastPaidOrderQty()));
        getYesterdayDifferenceValue(yesterdayEstimatedRevenue, containerWidth);

        yesterdaySettlementIncome.setText(DataFormatUtil.formatNumberWithMarkSplit(AmountConversionUtils.changeFenToYuanDouble(profitBean.getLastSalesAmount())));
        getYesterdayDifferenceValue(yesterdaySettlementIncome, containerWidth);

        // Type 0 shows order counts in the first value view of each side and hides its symbol
        // view; other types show income there with the symbol visible.
        if (type == 0) {
            paymentOrdersNumberSimple.setText(profitBean.getCurrentEstimateOrderQty());
            yesterdayPaymentOrdersNumberSimple.setText(profitBean.getLastEstimateOrderQty());
            paymentOrdersNumber.setText(DataFormatUtil.formatNumberWithMarkSplit(profitBean.getCurrentOrderQty()));
            getTodayDifferenceValue(paymentOrdersNumber, containerWidth);
            yesterdayPaymentOrdersNumber.setText(DataFormatUtil.formatNumberWithMarkSplit(profitBean.getLastOrderQty()));
            getYesterdayDifferenceValue(yesterdayPaymentOrdersNumber, containerWidth);
            paymentOrdersNumberSymbolTv.setVisibility(View.GONE);
            yesterdayPaymentOrdersNumberSymbolTv.setVisibility(View.GONE);
        } else {
            // -1 marks an income still being tallied: the view shows 统计中 with no symbol and is not
            // measured, so it cannot drive the text size.
            if (profitBean.getCurrentIncome() == -1) {
                paymentOrdersNumber.setText("统计中");
                paymentOrdersNumberSymbolTv.setVisibility(View.GONE);
            } else {
                paymentOrdersNumberSymbolTv.setVisibility(View.VISIBLE);
                paymentOrdersNumber.setText(DataFormatUtil.formatNumberWithMarkSplit(AmountConversionUtils.changeFenToYuanDouble(profitBean.getCurrentIncome())));
                getTodayDifferenceValue(paymentOrdersNumber, containerWidth);
            }
            if (profitBean.getLastIncome() == -1) {
                yesterdayPaymentOrdersNumber.setText("统计中");
                yesterdayPaymentOrdersNumberSymbolTv.setVisibility(View.GONE);
            } else {
                yesterdayPaymentOrdersNumberSymbolTv.setVisibility(View.VISIBLE);
                yesterdayPaymentOrdersNumber.setText(DataFormatUtil.formatNumberWithMarkSplit(AmountConversionUtils.changeFenToYuanDouble(profitBean.getLastIncome())));
                getYesterdayDifferenceValue(yesterdayPaymentOrdersNumber, containerWidth);
            }
            paymentOrdersNumberSimple.setText(profitBean.getCurrentEstimateIncome());
            yesterdayPaymentOrdersNumberSimple.setText(profitBean.getLastEstimateIncome());
        }
        // Estimate strings are shown as received, without number formatting.
        todayEstimatedSymbolSimpleTv.setText(profitBean.getCurrentPaidOrderEstimateQty());
        todaySettlementSymbolSimpleTv.setText(profitBean.getCurrentSalesEstimateAmount());
        yesterdayEstimatedSymbolSimpleTv.setText(profitBean.getLastPaidOrderEstimateQty());
        yesterdaySettlementSymbolSimpleTv.setText(profitBean.getLastSalesEstimateAmount());


        // Fitting runs only after every value view of this response has been measured; each side
        // is sized on its own.
        setTodayTextWidth(todayMap);
        setYesterdayTextWidth(yesterdayMap);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Scratch size in pixels shared by both fitting methods; each call overwrites it before use.
     */
    private float textViewSize = 0;

    /**
     * 获取当前控件的剩余宽度
     */
    private void getTodayDifferenceValue(TextView textView, float containerWidth) {
        float totalSize = textView.getPaint().measureText(textView.getText().toString());
        // Key is the room left over: in a 190px container, texts 150px and 120px wide give keys 40
        // and 70, so the smaller key marks the wider text.
        todayMap.put(containerWidth - totalSize, textView);
    }

    private void getYesterdayDifferenceValue(TextView textView, float containerWidth) {
        float totalSize = textView.getPaint().measureText(textView.getText().toString());
        yesterdayMap.put(containerWidth - totalSize, textView);
    }

    /**
     * Picks the today-side view with the least room left, steps its size to fit the container,
     * then applies that size to all three today-side values so they match. The map always has at
     * least one entry here because setProfitData measures the revenue and settlement views
     * unconditionally.
     */
    private void setTodayTextWidth(Map<Float, TextView> floatViewMap) {
        List<Float> floatList = new ArrayList<>(floatViewMap.keySet());
        /**
         * 升序
         */
        Collections.sort(floatList, new Comparator<Float>() {
            @Override
            public int compare(Float o1, Float o2) {
                return o1.compareTo(o2);
            }
        });

        // First key after the ascending sort is the smallest remaining width, so minView holds the
        // widest number; a negative key means it already overflows.
        TextView minView = floatViewMap.get(floatList.get(0));
        float totalSize = minView.getPaint().measureText(minView.getText().toString());
        textViewSize = minView.getTextSize();

        // Grows in 0.5px steps while the text is narrower than the container and the size is not
        // above qb_px_38; the check comes before the step, so the size can end up to 0.5px over
        // that bound and the text slightly wider than the container. Example: a 30px text 150px
        // wide in 190px keeps growing until it reaches 190px or the cap.
        while (totalSize < containerWidth && textViewSize <= getResources().getDimensionPixelOffset(R.dimen.qb_px_38)) {
            textViewSize += 0.5F;
            minView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);
            totalSize = minView.getPaint().measureText(minView.getText().toString());
        }

        // Shrinks in 0.5px steps while too wide and the size is not below qb_px_12, which also
        // pulls back any overshoot from the grow loop; a very long number can stay wider than the
        // container once the floor is reached.
        while (totalSize > containerWidth && textViewSize >= getResources().getDimensionPixelOffset(R.dimen.qb_px_12)) {
            textViewSize -= 0.5F;
            minView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);
            totalSize = minView.getPaint().measureText(minView.getText().toString());
        }
        // Only minView was resized in the loops, so the other two today-side values get the same
        // final size here.
        paymentOrdersNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);
        todayEstimatedRevenue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);
        todaySettlementIncome.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);

        // Symbol views are set qb_px_10 pixels smaller than the fitted value size.
        float simpleSize = textViewSize - getResources().getDimensionPixelOffset(R.dimen.qb_px_10);
        paymentOrdersNumberSymbolTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, simpleSize);
        todaySettlementSymbolTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, simpleSize);
    }

    /**
     * Same fitting as setTodayTextWidth, applied to the yesterday-side map and views.
     */
    private void setYesterdayTextWidth(Map<Float, TextView> floatViewMap) {
        List<Float> floatList = new ArrayList<>(floatViewMap.keySet());
        /**
         * 升序
         */
        Collections.sort(floatList, new Comparator<Float>() {
            @Override
            public int compare(Float o1, Float o2) {
                return o1.compareTo(o2);
            }
        });

        TextView minView = floatViewMap.get(floatList.get(0));
        float totalSize = minView.getPaint().measureText(minView.getText().toString());
        textViewSize = minView.getTextSize();

        while (totalSize < containerWidth && textViewSize <= getResources().getDimensionPixelOffset(R.dimen.qb_px_38)) {
            textViewSize += 0.5F;
            minView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);
            totalSize = minView.getPaint().measureText(minView.getText().toString());
        }

        while (totalSize > containerWidth && textViewSize >= getResources().getDimensionPixelOffset(R.dimen.qb_px_12)) {
            textViewSize -= 0.5F;
            minView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);
            totalSize = minView.getPaint().measureText(minView.getText().toString());
        }
        yesterdayPaymentOrdersNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);
        yesterdayEstimatedRevenue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);
        yesterdaySettlementIncome.setTextSize(TypedValue.COMPLEX_UNIT_PX, textViewSize);

        float simpleSize = textViewSize - getResources().getDimensionPixelOffset(R.dimen.qb_px_10);
        // The settlement symbol views get only a size here; setProfitData never sets their text.
        yesterdaySettlementSymbolTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, simpleSize);
        yesterdayPaymentOrdersNumberSymbolTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, simpleSize);
    }

}

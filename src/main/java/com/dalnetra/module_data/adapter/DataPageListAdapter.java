/*
 * Binds DataPageBean rows into a recycler list. Each row shows an image, a title, a predicted
 * income and a sales summary, plus an expandable panel that gets one inflated sub-row per item
 * detail. Whether the panel is open is stored on the bean through openMore, so the state survives
 * view recycling: setData restores it, and the click toggle writes it back. Every amount passes
 * through changeFenToYuan before display, and a settleWay of 2 hides the income figures at both
 * the row and the detail level.
 */
package com.dalnetra.module_data.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.dalnetra.lib_image.fresco.library.FrescoImageView;
import com.dalnetra.lib_image.fresco.util.FrescoHelper;
import com.dalnetra.lib_recyclerview.adapter.BaseViewHolder;
import com.dalnetra.lib_recyclerview.adapter.RecyclerArrayAdapter;
import com.dalnetra.lib_util.AmountConversionUtils;
import com.dalnetra.lib_util.util.CommonUtil;
import com.dalnetra.module_base.service.XServiceManager;
import com.dalnetra.module_data.R;
import com.dalnetra.module_data.module.DataPageBean;

public class DataPageListAdapter extends RecyclerArrayAdapter<DataPageBean> {

    public DataPageListAdapter(Context context) {
        super(context);
    }

    public DataPageListAdapter(Context context, OnMoreListener onMoreListener) {
        super(context, onMoreListener);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemVH(parent, R.layout.data_page_item);
    }

    /**
     * Looks up its child views once in the constructor and reuses them on every bind.
     */
    private static class ItemVH extends BaseViewHolder<DataPageBean> {
        private FrescoImageView dataPageItemIv;
        private TextView dataPageItemTitle;
        private TextView dataPageItemRevenue;
        private TextView dataPageItemSales;
        private LinearLayout dataPageItemProfit;
        private ImageView openMoreImg;
        private LinearLayout dataPageItemRevenueLl;

        public ItemVH(ViewGroup parent, int res) {
            super(parent, res);
            dataPageItemIv = $(R.id.data_page_item_iv);
            dataPageItemTitle = $(R.id.data_page_item_title);
            dataPageItemRevenue = $(R.id.data_page_item_revenue);
            dataPageItemSales = $(R.id.data_page_item_sales);
            dataPageItemProfit = $(R.id.data_page_item_profit);
            openMoreImg = $(R.id.open_more_img);
            dataPageItemRevenueLl = $(R.id.data_page_item_revenue_ll);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(DataPageBean data) {
            super.setData(data);
            // A 4dp radius converted to pixels rounds the image corners.
            RoundingParams cornersRadius = new RoundingParams();
            // 圆角半径
            cornersRadius.setCornersRadius(CommonUtil.dip2px(4));
            FrescoHelper.loadFrescoImage(dataPageItemIv, data.getItemImg(), cornersRadius);
            dataPageItemTitle.setText(data.getItemName());
            // The top figures come from the bean's predicted income, sales quantity and sales
            // amount.
            dataPageItemRevenue.setText(AmountConversionUtils.changeFenToYuan(data.getPredictIncome()));
            dataPageItemSales.setText("销量 " + data.getSalesQty() + " | 销售额 ¥" + AmountConversionUtils.changeFenToYuan(data.getSalesAmount()));
            // The panel's visibility and arrow icon are restored from the bean, or a recycled
            // holder would keep the previous row's expanded state.
            if (data.getOpenMore()) {
                dataPageItemProfit.setVisibility(View.VISIBLE);
                openMoreImg.setImageResource(R.drawable.icon_data_page_up);
                data.setOpenMore(true);
            } else {
                dataPageItemProfit.setVisibility(View.GONE);
                openMoreImg.setImageResource(R.drawable.icon_data_page_item_down);
                data.setOpenMore(false);
            }
            // The listener is set again on each bind so that it captures the current bean; it
            // toggles on the panel's current visibility and records the result in openMore.
            $(R.id.open_more).setOnClickListener(v -> {
                if (dataPageItemProfit.getVisibility() == View.GONE) {
                    dataPageItemProfit.setVisibility(View.VISIBLE);
                    openMoreImg.setImageResource(R.drawable.icon_data_page_up);
                    data.setOpenMore(true);
                } else {
                    dataPageItemProfit.setVisibility(View.GONE);
                    openMoreImg.setImageResource(R.drawable.icon_data_page_item_down);
                    data.setOpenMore(false);
                }
            });

            // The panel is emptied before it is rebuilt, so a recycled view does not keep sub-rows
            // from an earlier item.
            if (data.getItemDetails() != null && data.getItemDetails().size() != 0) {
                dataPageItemProfit.removeAllViews();
                if (dataPageItemProfit.getChildCount() == 0) {
                    for (DataPageBean.ItemDetailsBean bean : data.getItemDetails()) {
                        View commission = LayoutInflater.from(getContext()).inflate(R.layout.data_page_item_profit, null, false);
                        TextView itemMoreCommission = commission.findViewById(R.id.item_more_commission);
                        TextView itemMoreProfit = commission.findViewById(R.id.item_more_profit);
                        TextView itemMoreLivePrice = commission.findViewById(R.id.item_more_live_price);
                        TextView itemMoreSales = commission.findViewById(R.id.item_more_sales);

                        // 判断是否是售后结算
                        if (bean.getSettleWay() == 2) {
                            itemMoreCommission.setText(XServiceManager.getCommissionText(getContext()) + " 售后结算");
                            itemMoreProfit.setVisibility(View.GONE);
                        } else {
                            itemMoreCommission.setText(XServiceManager.getCommissionText(getContext()) + " ¥" + AmountConversionUtils.changeFenToYuan(bean.getCommission()));
                            itemMoreProfit.setVisibility(View.VISIBLE);
                            itemMoreProfit.setText("预估收益 ¥" + AmountConversionUtils.changeFenToYuan(bean.getPredictIncome()));
                        }
                        // Live price and sales are filled in for each detail, whatever its
                        // settlement way.
                        itemMoreLivePrice.setText("直播价 ¥" + AmountConversionUtils.changeFenToYuan(bean.getSalesPrice()));
                        itemMoreSales.setText("销量 " + bean.getSalesQty() + " | 销售额 ¥" + AmountConversionUtils.changeFenToYuan(bean.getSalesAmount()));
                        dataPageItemProfit.addView(commission);
                    }
                }
            } else {
                // A null or empty detail list still clears the panel, leaving it blank when
                // expanded.
                dataPageItemProfit.removeAllViews();
            }

            // 判断是否是售后结算
            if (data.getSettleWay() == 2) {
                dataPageItemRevenueLl.setVisibility(View.GONE);
            } else {
                dataPageItemRevenueLl.setVisibility(View.VISIBLE);
            }
        }
    }

}

/*
 * Fills the top of the item detail page: image banner, title, tags, price, stock, monthly volume,
 * added-inventory count and an optional promotion time range. setData reads ItemDetailEntry and
 * its ItemShortVOModel, passing images and flags to the banner and the price data to the public
 * pvPrice child. updateComment later forwards text to the same banner. The parts tied to
 * ItemShortVOModel are skipped when it is null, while stock and promotion times are still written.
 */
package com.dalnetra.module_itemdetail.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.dalnetra.lib_util.util.CheckUtil;
import com.dalnetra.module_base.entry.ItemDetailEntry;
import com.dalnetra.module_base.model.ItemShortVOModel;
import com.dalnetra.module_itemdetail.R;

public class ItemDetailHeadView extends RelativeLayout {
    private static final String TAG = "GoodsDetailHeadView";

    private ItemDetailBannerView mBanner;

    public ItemDetailPriceView pvPrice;

    private TextView tvItemTitle;//商品title

    /**
     * Item id as a string, kept from the last setData that carried an ItemShortVOModel; it starts
     * empty.
     */
    private String detailId = "";

    private LinearLayout tagsLl;
    private TextView itemDetailHeaderStartTime;
    private TextView itemDetailHeaderEndTime;
    private LinearLayout itemDetailHeaderTimeLl;
    private TextView stockTv;
    private TextView addInventoryDayTv;
    private TextView volumeTv;

    public ItemDetailHeadView(Context context) {
        this(context, null);
    }

    public ItemDetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public ItemDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View vRoot = View.inflate(getContext(), R.layout.item_detail_header, this);
        mBanner = vRoot.findViewById(R.id.dbv_image_list);
        tvItemTitle = vRoot.findViewById(R.id.tv_item_title);
        pvPrice = vRoot.findViewById(R.id.pv_price);
        itemDetailHeaderTimeLl = vRoot.findViewById(R.id.item_detail_header_time_ll);
        itemDetailHeaderStartTime = vRoot.findViewById(R.id.item_detail_header_start_time);
        itemDetailHeaderEndTime = vRoot.findViewById(R.id.item_detail_header_end_time);
        stockTv = vRoot.findViewById(R.id.stock_tv);
        addInventoryDayTv = vRoot.findViewById(R.id.add_inventory_day_tv);
        tagsLl = vRoot.findViewById(R.id.tags_ll);
        volumeTv = vRoot.findViewById(R.id.volume_tv);

    }

    public void setData(ItemDetailEntry data) {
        if (data == null) {
            return;
        }
        // 上部图片
        if (data.getImageList() != null && data.getImageList().size() > 0) {
            if (mBanner != null) {
                mBanner.setDataList(data.getImageList());
            }
        }
        // 商品详情
        ItemShortVOModel itemShortVOModel = data.getItemShortVO();
        if (itemShortVOModel != null) {
            detailId = String.valueOf(itemShortVOModel.getId());
            if (mBanner != null) {
                // The banner gets the url-exist flag and the item-valid flag from the model, plus
                // the operate-permission flag from the entry.
                mBanner.updateUrlExist(itemShortVOModel.isUrlExistFlag(),
                        itemShortVOModel.isItemValidFlag(), data.isExistOperateItemPermission());
            }
            if (CheckUtil.isNotEmpty(itemShortVOModel.getItemTitle())) {
                tvItemTitle.setText(itemShortVOModel.getItemTitle());
            }
            // The title is written only when it is non-empty, but its visibility is recomputed on
            // every call, so an empty title hides the view instead of showing stale text.
            tvItemTitle.setVisibility(CheckUtil.isNotEmpty(itemShortVOModel.getItemTitle())?VISIBLE:GONE);
            // Numbers are concatenated as they are: an added count of 12 shows "12件", and a volume
            // of 300 shows "月销量300".
            addInventoryDayTv.setText(itemShortVOModel.getInventoryAddNum()+"件");
            volumeTv.setText("月销量"+itemShortVOModel.getVolume());
            // A null tag list and an empty tag list both hide the row.
            if(itemShortVOModel.getTags()==null||itemShortVOModel.getTags().size()==0){
                tagsLl.setVisibility(GONE);
            }else {
                tagsLl.setVisibility(VISIBLE);
                // The tags of an earlier call go first.
                tagsLl.removeAllViews();
                for ( String t:itemShortVOModel.getTags()){
                    // Each tag inflates its own TextView with attachToRoot false, so the layout
                    // params are built for tagsLl and addView does the attaching.
                    TextView tagView=(TextView)LayoutInflater.from(getContext()).inflate(R.layout.tags_text_view_layout,tagsLl,false);
                    tagView.setText(t);
                    tagsLl.addView(tagView);
                }
            }
            // 更多详情/价格
            pvPrice.update(itemShortVOModel.getPriceVO(), itemShortVOModel.getSettlementMethod());
        }
        // Written even when ItemShortVOModel is null, as the entry's spot inventory followed by
        // the same unit suffix.
        stockTv.setText(data.getSpotInventory()+"件");
        // The time row needs both start and end. If either is null or empty, the row is hidden and
        // neither value is shown.
        if(data.getGmtPromotionEnd()==null||data.getGmtPromotionEnd().equals("")||
                data.getGmtPromotionStart()==null||data.getGmtPromotionStart().equals("")){
            itemDetailHeaderTimeLl.setVisibility(View.GONE);
        }else {
            itemDetailHeaderTimeLl.setVisibility(View.VISIBLE);
            itemDetailHeaderStartTime.setText(data.getGmtPromotionStart());
            itemDetailHeaderEndTime.setText(data.getGmtPromotionEnd());
        }
    }

    public void updateComment(String comment) {
        // Returns without effect when the layout lacks the banner.
        if (mBanner==null){
            return;
        }
        mBanner.updateComment(comment);
    }
}

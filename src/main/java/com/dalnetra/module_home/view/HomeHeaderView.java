/*
 * Builds a home screen header as a vertical stack of sections from a list of floor records.
 * setData clears earlier children, then walks the records in order and switches on each record's
 * name. For each matching case it parses the record's JSON payload string into typed models and
 * adds the matching section view. Records with no matching case, or that fail a section's size
 * check, add nothing. After a non-empty list, a title image is appended last, below whatever
 * sections were built.
 */
package com.dalnetra.module_home.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.dalnetra.lib_util.util.CollectionUtil;
import com.dalnetra.lib_util.util.CommonUtil;
import com.dalnetra.module_base.model.BannerModel;
import com.dalnetra.module_home.R;
import com.dalnetra.module_home.model.HomeMarketingModel;
import com.dalnetra.module_home.model.HomeNewSaleModel;
import com.dalnetra.module_home.model.HomeResourceTotalModel;
import com.dalnetra.module_home.view.homehead.HomeActivityListView;
import com.dalnetra.module_home.view.homehead.HomeBrandCardView;
import com.dalnetra.module_home.view.homehead.HomeJingXuanCardView;
import com.dalnetra.module_home.view.homehead.HomeNewSaleView;
import com.dalnetra.module_home.view.homehead.HomeTopBannerView;
import com.dalnetra.module_home.view.homehead.HomeVRCardView;

import java.util.List;

public class HomeHeaderView extends LinearLayout {

    /**
     * Floor names compared with getName() in setData; only FLOOR_KEY_CYCLE_BANNER,
     * FLOOR_KEY_NEW_SALE, FLOOR_KEY_BRAND, FLOOR_KEY_ROUND_CAKES, FLOOR_KEY_VR and
     * FLOOR_KEY_JINGXUAN have a case there, so records with the other names produce no view.
     */
    public static final String FLOOR_KEY_USER_INFO = "announcement";
    public static final String FLOOR_KEY_CYCLE_BANNER = "banners";
    public static final String FLOOR_KEY_BRAND = "brandAndHigherCommission";
    public static final String FLOOR_KEY_NEW_SALE = "newOnSale";
    public static final String FLOOR_KEY_VR = "vr";
    public static final String FLOOR_KEY_JINGXUAN = "xincHeadlines";
    public static final String FLOOR_KEY_TITLE_ICON = "title_icon";
    public static final String FLOOR_KEY_CATEGORY = "category";
    public static final String FLOOR_KEY_HOT_SALE = "hotSale";
    public static final String FLOOR_KEY_ROUND_CAKES = "roundCakes";

    public HomeHeaderView(Context context) {
        this(context, null);
    }

    public HomeHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Context.getDrawable(int), used for the title icon, exists only from API 21, hence the
     * annotation. An empty list returns before removeAllViews, so the previous header stays; any
     * other call rebuilds from scratch in list order.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setData(List<HomeResourceTotalModel> singles) {
        if (CollectionUtil.isEmpty(singles)) {
            return;
        }
        removeAllViews();

        for (HomeResourceTotalModel single : singles) {
            // Switching on a String throws NullPointerException if a record's name is null; each
            // case treats getAggregateVO().getObj() as JSON text and parses it into its own model
            // type.
            switch (single.getName()) {
                case FLOOR_KEY_CYCLE_BANNER:
                    List<BannerModel> bannerModels = JSON.parseObject(single.getAggregateVO().getObj(), new TypeReference<List<BannerModel>>() {
                    });
                    addHeadBannerView(bannerModels);
                    break;
                case FLOOR_KEY_NEW_SALE: {
                    // Only this case is wrapped: a failure while building the view or parsing
                    // skips the floor before addView, while a failure in setData leaves the
                    // already-added view in place.
                    try {
                        HomeNewSaleView saleView = new HomeNewSaleView(getContext());
                        HomeNewSaleModel homeNewSaleModel = new Gson().fromJson(single.getAggregateVO().getObj(), HomeNewSaleModel.class);
                        addView(saleView);
                        saleView.setData(homeNewSaleModel);
                    } catch (Exception e) {
                    }
                }
                break;
                case FLOOR_KEY_BRAND: {
                    HomeBrandCardView brandView = new HomeBrandCardView(getContext());
                    List<HomeMarketingModel> brands = JSON.parseObject(single.getAggregateVO().getObj(), new TypeReference<List<HomeMarketingModel>>() {
                    });
                    addView(brandView);
                    brandView.setData(brands);
                }
                break;
                case FLOOR_KEY_ROUND_CAKES:{
                    HomeActivityListView listView = new HomeActivityListView(getContext());
                    List<HomeMarketingModel> homeMarketingModels = JSON.parseObject(single.getAggregateVO().getObj(), new TypeReference<List<HomeMarketingModel>>() {
                    });
                    addView(listView);
                    listView.setData(homeMarketingModels );
                }break;
                case FLOOR_KEY_VR: {
                    List<HomeMarketingModel> vrBannerModels = JSON.parseObject(single.getAggregateVO().getObj(), new TypeReference<List<HomeMarketingModel>>() {
                    });
                    // An empty VR list adds no view; this break leaves the switch, not the loop,
                    // and only the first element is ever shown.
                    if (CollectionUtil.isEmpty(vrBannerModels)) {
                        break;
                    }
                    HomeVRCardView homeVRCardView = new HomeVRCardView(getContext());
                    addView(homeVRCardView);
                    // 目前假设只有1个数据
                    homeVRCardView.setData(vrBannerModels.get(0));
                }
                break;
                case FLOOR_KEY_JINGXUAN: {
                    HomeJingXuanCardView jingXuanCardView = new HomeJingXuanCardView(getContext());
                    List<HomeMarketingModel> jingxuanList = JSON.parseObject(single.getAggregateVO().getObj(), new TypeReference<List<HomeMarketingModel>>() {
                    });
                    // This section needs at least three entries; with fewer, the view built above
                    // is dropped without being added.
                    if(CollectionUtil.isEmpty(jingxuanList) ||jingxuanList.size()<3){
                        break;
                    }
                    addView(jingXuanCardView);
                    jingXuanCardView.setData(jingxuanList);
                }
                break;
                default:
                    break;
            }
        }

        final ImageView titleIcon = new ImageView(getContext());
        titleIcon.setImageDrawable(getContext().getDrawable(R.drawable.home_head_goods_title_icon));
        // A new ImageView has no layout params until addView below gives it LinearLayout params,
        // which extend MarginLayoutParams; posting defers the cast and margin change until after
        // that. Margins are 6dp left and right, 17dp top and 15dp bottom, converted with
        // CommonUtil.dip2px.
        titleIcon.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams params = (MarginLayoutParams) titleIcon.getLayoutParams();
                params.setMargins(CommonUtil.dip2px(getContext(),6),CommonUtil.dip2px(getContext(),17),CommonUtil.dip2px(getContext(),6),CommonUtil.dip2px(getContext(),15));
                titleIcon.setLayoutParams(params);
            }
        });

        addView(titleIcon);
    }

    private void setFloor(String name){
    }

    /**
     * 添加head的banner区域
     */
    private void addHeadBannerView(List<BannerModel> bannerModels) {
        // Handles a null or empty list itself, so the banner case needs no check of its own;
        // otherwise one banner view is added at the current end of the stack.
        if (null == bannerModels || bannerModels.size() == 0) {
            return;
        }
        HomeTopBannerView bannerPager = new HomeTopBannerView(getContext());
        addView(bannerPager);
        bannerPager.setData(bannerModels);
    }

}

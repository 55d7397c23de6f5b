/*
 * A vertical header that rebuilds its children from a list of named floors. setData adds a banner
 * only for the "banner" floor and ignores every other floor name. setEmpty appends an empty-state
 * view instead.
 */
package com.dalnetra.module_shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalnetra.module_base.model.BannerModel;
import com.dalnetra.module_base.router.RouterJump;
import com.dalnetra.module_base.ui.EmptyView;
import com.dalnetra.module_home.model.HomeResourceTotalModel;
import com.dalnetra.module_home.view.homehead.HomeTopBannerView;
import com.dalnetra.module_shop.R;

import java.util.List;

public class ShelvesHeaderView extends LinearLayout {

    /**
     * Callback that setEmpty's reload action invokes so the host can fetch data again.
     */
    public interface EmptyListener {
        void onRefresh();
    }

    public static final String FLOOR_KEY_NEW_SALE = "newOnSale";
    public static final String FLOOR_KEY_HOT_SALE = "hotSale";
    public static final String FLOOR_KEY_CYCLE_BANNER = "banner";
    public static final String FLOOR_KEY_USER_INFO = "announcement";
    public static final String FLOOR_KEY_CATEGORY = "category";

    public ShelvesHeaderView(Context context) {
        this(context, null);
    }

    public ShelvesHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelvesHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setData(List<HomeResourceTotalModel> rows) {
        // Clearing first means each call replaces the previous content, including any empty view.
        removeAllViews();
        for (HomeResourceTotalModel model : rows) {
            // A String switch throws NullPointerException on a null name, so each row needs a
            // non-null name.
            switch (model.getName()) {
                case FLOOR_KEY_CYCLE_BANNER:
                    // The aggregate's obj string is parsed as a JSON array into a typed
                    // BannerModel list through the TypeReference.
                    List<BannerModel> bannerRows = JSON.parseObject(model.getAggregateVO().getObj(), new TypeReference<List<BannerModel>>() {
                    });
                    addHeadBannerView(bannerRows);
                    break;
            }
        }
    }

    public void setEmpty(final EmptyListener listener) {
        // With a null parent the XML root's layout params are dropped, so addView gives it
        // LinearLayout defaults (vertical: match_parent width, wrap_content height).
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.sample_head_empty_view, null);
        EmptyView emptyHeadView = emptyView.findViewById(R.id.empty_head0);
        // If the layout has no empty_head0 view, the inflated view is still added, just without
        // reload handling.
        if (emptyHeadView != null) {
            emptyHeadView.setReloadClickListener(() -> {
                // Notifies the host, then switches the widget to its loading state while it waits
                // for new data.
                listener.onRefresh();
                emptyHeadView.showLoading();
            });
            emptyHeadView.setReloadClickListener(() -> RouterJump.toMainTab(getContext(), 0), "去首页看看");
            emptyHeadView.showEmpty("您还没有任何商品");
        }
        addView(emptyView);
    }

    /***
     * 向垂直的LinearLayout中添加View,默认在全部的index之后
     *
     * @param banner 轮播图数据
     */
    private void addHeadBannerView(List<BannerModel> banner) {
        // Null or empty banner data adds no view, leaving that floor blank.
        if (banner == null || banner.size() == 0)
            return;
        HomeTopBannerView bannerHeadView = new HomeTopBannerView(getContext());
        // The banner is appended after any existing children, then given its data.
        addView(bannerHeadView);
        bannerHeadView.setData(banner);
    }
}

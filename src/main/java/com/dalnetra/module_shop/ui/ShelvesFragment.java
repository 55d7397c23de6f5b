/*
 * Screen with a floors header and a category-tabbed pager, both built from one floors request.
 * initData wires the views and then refreshes. A pull, onRefresh, or a Boolean posted on either
 * LiveEventBus key sends listFloors, and HeaderDataCallback calls back into setHeader, showEmpty,
 * showDefault and finishRefresh. setHeader fills listParamsBeans, which the pager adapter and the
 * tab strip share, from the floor named "category", then selects the first tab. The static
 * currentCategoryId follows the category of the selected page.
 */
package com.dalnetra.module_shop.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_util.util.CollectionUtil;
import com.dalnetra.lib_widget.NoScrollViewPager;
import com.dalnetra.module_base.net.RequestServer;
import com.dalnetra.module_base.router.RouterJump;
import com.dalnetra.module_base.ui.BaseListFragment;
import com.dalnetra.module_base.ui.EmptyView;
import com.dalnetra.module_home.model.CategoryBean;
import com.dalnetra.module_home.model.HomeResourceTotalModel;
import com.dalnetra.module_home.view.HomeHorizontalScrollView;
import com.dalnetra.module_home.view.HomeHorizontalScrollViewAdapter;
import com.dalnetra.module_shop.R;
import com.dalnetra.module_shop.R2;
import com.dalnetra.module_shop.adapter.CollectListPagerAdapter;
import com.dalnetra.module_shop.api.ShelvesApi;
import com.dalnetra.module_shop.view.ShelvesHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品柜
 */
@Deprecated
public class ShelvesFragment extends BaseListFragment<XViewModel> {
    @BindView(R2.id.sm_refresh)
    SmartRefreshLayout smRefresh;
    @BindView(R2.id.horizontal_scroller)
    HomeHorizontalScrollView mHomeHorizontalScrollView;
    @BindView(R2.id.vp_home_page)
    NoScrollViewPager contentVp;


    @BindView(R2.id.head_layout_shelves)
    ShelvesHeaderView shelvesHeaderView;

    @BindView(R2.id.search_bar)
    TextView searchBar;

    @BindView(R2.id.empty_head)
    EmptyView emptyHead;

    /**
     * Stays true until the first non-empty response; HeaderDataCallback reads it to decide whether
     * an error replaces the screen with the default view.
     */
    boolean isFirst=true;

    HomeHorizontalScrollViewAdapter mHScrollAdapter;
    CollectListPagerAdapter adapter;
    /**
     * The adapter is given this object, and setHeader clears and refills it in place rather than
     * replacing it, so notifyDataSetChanged sees the new categories.
     */
    private List<CategoryBean> listParamsBeans = new ArrayList<>();


    //当前分类id
    public static Long currentCategoryId;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public ShelvesFragment() {
    }

    /**
     * Arguments are set to an empty Bundle; no parameters are passed in.
     */
    public static ShelvesFragment newInstance() {
        Bundle args = new Bundle();
        ShelvesFragment fragment = new ShelvesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.shelves_page;
    }


    public static ShelvesFragment getInstance() {
        return newInstance();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData(Bundle bundle) {
        // The views and adapters must be set up before the first request, because the callback
        // writes to them.
        initView();
        onRefresh();
    }



    private void initView() {
        // A pull calls getHeaderData directly, skipping the super.onRefresh step that onRefresh
        // adds.
        smRefresh.setOnRefreshListener(refreshLayout -> getHeaderData());

        searchBar.setOnClickListener(v -> {
            // The search bar's current text is forwarded as the starting query.
            RouterJump.toCollectSearchGoodList(getContext(),searchBar.getText().toString());
        });


        mHScrollAdapter = new HomeHorizontalScrollViewAdapter();
        mHScrollAdapter.setListener(new HomeHorizontalScrollViewAdapter.HorizontalScrollViewListener() {

            @Override
            public void onClick(int pos) {
                selectCurrentTab(pos);
            }
        });
        mHomeHorizontalScrollView.init(mHScrollAdapter);
        adapter = new CollectListPagerAdapter(getChildFragmentManager(), listParamsBeans);
        contentVp.setAdapter(adapter);
        // Swiping is off, so pages change only through tab clicks or selectCurrentTab.
        contentVp.setScrollable(false);
        contentVp.setSmoothScroll(false);
        // ViewPager keeps up to three pages on each side of the current one alive.
        contentVp.setOffscreenPageLimit(3);

        contentVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The bounds and null check leave currentCategoryId unchanged when the position
                // has no matching category.
                if (position < listParamsBeans.size() && listParamsBeans.get(position) != null) {
                    currentCategoryId = listParamsBeans.get(position).getId();
                }
                // Keeps the tab strip highlight in step with the page the pager selected.
                mHomeHorizontalScrollView.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });



        observeLiveEventBus();
    }
    private void selectCurrentTab(int pos) {
        // Any exception from the tab strip or the pager is caught and ignored here.
        try {
            mHomeHorizontalScrollView.setCurrentTab(pos);
            contentVp.setCurrentItem(pos);
        } catch (Exception e) {
        }
    }

    final void finishRefresh() {
        // The response can arrive after unbind has set the bound views to null, so the null check
        // is needed.
        if (smRefresh != null) {
            smRefresh.finishRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The base refresh runs first, then the floors request is sent.
        super.onRefresh();
        getHeaderData();
    }

    private void observeLiveEventBus() {
        LiveEventBus.get("event_item_collect").observe(this, o -> {
            // Any Boolean payload, true or false, triggers a refresh; every other payload is
            // ignored.
            if (o instanceof Boolean) {
                onRefresh();
            }
        });

        LiveEventBus.get("event_item_sample").observe(this, o -> {
            if (o instanceof Boolean) {
                onRefresh();
            }
        });
    }


    @Override
    public void onMoreShow() {
        super.onMoreShow();
    }

    private void getHeaderData() {
        // A new HeaderDataCallback is created for each request, and the view model is passed as
        // the owner of the observation.
        RequestServer.getInstance().getApiService(ShelvesApi.class).listFloors(true).observe(getViewModel(), new HeaderDataCallback(this));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    final void setHeader(List<HomeResourceTotalModel> entry) {
        // An empty or null list returns at once and leaves the current tabs and header as they
        // were.
        if (CollectionUtil.isEmpty(entry)) {
            return;
        }
        shelvesHeaderView.setData(entry);
        emptyHead.setVisibility(View.GONE);

        try {
            contentVp.setVisibility(View.VISIBLE);
            mHomeHorizontalScrollView.setVisibility(View.VISIBLE);
            // The list is cleared before refilling so a refresh replaces the categories instead of
            // appending to them.
            listParamsBeans.clear();
            for (HomeResourceTotalModel bean : entry) {
                // The first floor named "category" with a non-null aggregate object is used, and
                // the loop stops there. With floors [banner, category (obj null), category (obj
                // set)], the third floor supplies the tabs.
                if (TextUtils.equals(bean.getName(), "category")) {

                    if (bean.getAggregateVO() != null && bean.getAggregateVO().getObj() != null) {
                        // The aggregate object is parsed as a JSON array of CategoryBean; a parse
                        // exception goes to the catch below.
                        List<CategoryBean> categoryBeans = JSON.parseObject(bean.getAggregateVO().getObj(), new TypeReference<List<CategoryBean>>() {
                        });
                        listParamsBeans.addAll(categoryBeans);
                        break;
                    }

                }
            }

            // With no categories, the pager and tab strip are hidden and the empty header is set
            // up instead.
            if (CollectionUtil.isEmpty(listParamsBeans)) {
                emptyHead.setVisibility(View.VISIBLE);
                setEmptyHead();
                contentVp.setVisibility(View.GONE);
                mHomeHorizontalScrollView.setVisibility(View.GONE);

                return;
            }
            mHScrollAdapter.setData(listParamsBeans);
            // The adapter is notified only after the shared list has been refilled.
            adapter.notifyDataSetChanged();

            if (listParamsBeans.size() > 0 ) {
                selectCurrentTab(0);
                // If the first category is null, currentCategoryId keeps its previous value.
                if (listParamsBeans.get(0) != null){
                    currentCategoryId = listParamsBeans.get(0).getId();
                }

            }
        } catch (Exception e) {
        }
    }

    private void setEmptyHead() {
        // The reload button opens main tab 0.
        emptyHead.setReloadClickListener(() -> RouterJump.toMainTab(getContext(),0),"去首页看看");
        //延迟显示空状态
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Shown 500 ms later on the thread that created the Handler, while the view is bound.
                if (emptyHead != null) {
                    emptyHead.showEmpty("您还没有任何商品");
                }
            }
        },500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getChildFragmentManager().getFragments().clear();
    }

}

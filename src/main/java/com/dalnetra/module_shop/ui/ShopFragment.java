/*
 * Hosts a two-page, non-swipeable tab pager with a right-hand filter drawer that the user cannot
 * swipe open. The drawer is opened only by an "event_open_screen_dialog" bus event. Submitting the
 * filter view closes the drawer and posts a ScreenBean on "event_collect_screen", tagged with
 * ShelvesFragment.currentCategoryId. The bus observer registered in onCreate uses mDrawerLayout
 * and mHomeScreenView, which are assigned only in initView during onViewCreated.
 */
package com.dalnetra.module_shop.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sankuai.waimai.router.annotation.RouterProvider;
import com.dalnetra.lib_base.viewmodel.XViewModel;
import com.dalnetra.lib_widget.NoScrollViewPager;
import com.dalnetra.lib_widget.xtablayout.XTabLayout;
import com.dalnetra.module_base.service.IFragmentService;
import com.dalnetra.module_base.ui.BaseListFragment;
import com.dalnetra.module_home.model.ScreenBean;
import com.dalnetra.module_home.view.HomeScreenView;
import com.dalnetra.module_shop.R;
import com.dalnetra.module_shop.R2;
import com.dalnetra.module_shop.adapter.ShevleListPagerAdapter;

import java.util.ArrayList;

/**
 * Butter Knife fills the two bound fields before onViewCreated code uses them.
 */
@Deprecated
public class ShopFragment extends BaseListFragment<XViewModel> implements IFragmentService {

    @BindView(R2.id.xtab_header)
    XTabLayout xTabHeader;
    @BindView(R2.id.vp_page_tab)
    NoScrollViewPager contentVp;

    ShevleListPagerAdapter adapter;

    HomeScreenView mHomeScreenView;
    private DrawerLayout mDrawerLayout;

    @Override
    public int initLayoutId() {
        return R.layout.shop_page_tab;
    }

    @Override
    public Fragment provideInstance() {
        return getInstance();
    }

    /**
     * The router creates the fragment through this factory, and provideInstance also returns a new
     * instance on each call.
     */
    @RouterProvider
    public static ShopFragment getInstance() {
        return new ShopFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observing with the fragment as lifecycle owner ties the subscription to the fragment's
        // lifecycle.
        LiveEventBus.get("event_open_screen_dialog").observe(this, o -> {
            mDrawerLayout.openDrawer(Gravity.END);
            mHomeScreenView.setReplace(null);
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViewPager();
    }

    private void initView() {
        mHomeScreenView = (HomeScreenView) findViewById(R.id.screen_view);
        mHomeScreenView.setListener(new HomeScreenView.OnScreenListener() {
            @Override
            public void onCallData(String regionId, String brand, String modelName, String remarks, boolean isNotForeign) {
                // Closes the drawer before broadcasting so the filter result reaches listeners
                // with the panel already dismissed.
                mDrawerLayout.closeDrawers();
                LiveEventBus.get("event_collect_screen", ScreenBean.class).post(
                        new ScreenBean(regionId, brand, modelName, remarks, ShelvesFragment.currentCategoryId, isNotForeign)
                );
            }
        });
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Locked closed blocks opening by swipe, but openDrawer in the bus observer can still open
        // it in code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The layout may have no navigation view, so the item listener is attached only when one
        // is found.
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }
    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // Returning true marks the item as handled, so it shows as selected, and
                        // the drawer closes after any choice.
                        menuItem.setChecked(true);
                        mDrawerLayout.closeDrawers();
                        return true;
                    }
                });
    }

    private void initViewPager() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("样品");
        titles.add("收藏");
        // Child fragment manager scopes the page fragments to this fragment rather than the
        // activity.
        adapter = new ShevleListPagerAdapter(getChildFragmentManager(), titles);
        contentVp.setAdapter(adapter);
        // Runs after setAdapter so the tab header can read the pager's adapter when it builds the
        // tabs.
        xTabHeader.setupWithViewPager(contentVp);

        // Swiping is turned off, so pages change only through the tab header.
        contentVp.setScrollable(false);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
    }

}

/*
 * Turns a list of CategoryBean into pager pages. Each page is a SampleRoomListFragment whose
 * params carry only that category's id. Count, title, id and page creation all read the same list
 * object, so the list may change only when the pager is told through notifyDataSetChanged.
 */
package com.dalnetra.module_shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalnetra.module_home.model.CategoryBean;
import com.dalnetra.module_home.model.GoodsListParamsBean;
import com.dalnetra.module_shop.ui.SampleRoomListFragment;

import java.util.List;

/**
 * One goods list page per category, titled with the category name.
 */
public class CollectListPagerAdapter extends FragmentPagerAdapter {

    private List<CategoryBean> categoryList;

    public CollectListPagerAdapter(FragmentManager fm, List<CategoryBean> categoryList) {
        // The single-argument constructor keeps the older default behaviour, under which pages off
        // screen can still be resumed.
        super(fm);
        this.categoryList = categoryList;
    }

    @Override
    public Fragment getItem(int i) {
        GoodsListParamsBean paramsBean = new GoodsListParamsBean();
        // Only the category id is set here; the fragment fills in the page number and size before
        // each request.
        paramsBean.setCategoryId(categoryList.get(i).getId());
        return SampleRoomListFragment.getInstance(paramsBean);
    }

    /** Pages are kept by category, so a reload with other categories shows their own pages. */
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments by this id, so two categories with the same id would
        // be given the same page fragment.
        return categoryList.get(position).getId();
    }

    /** Every page is laid again when the categories are reloaded. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return categoryList.get(position).getName();
    }
}

/*
 * Pager adapter for two kinds of page. Position 0 gets a SampleRoomListFragment built from params
 * whose URL-exist flag is 0, and every other position gets a new ShelvesFragment. The list passed
 * in sets both the page count and each page title, so its size decides how many pages exist.
 */
package com.dalnetra.module_shop.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalnetra.module_home.model.GoodsListParamsBean;
import com.dalnetra.module_shop.ui.SampleRoomListFragment;
import com.dalnetra.module_shop.ui.ShelvesFragment;

import java.util.ArrayList;

public class ShevleListPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> titleList;


    public ShevleListPagerAdapter(FragmentManager supportFragmentManager, ArrayList<String> strings) {
        super(supportFragmentManager);
        this.titleList = strings;
    }

    @Override
    public Fragment getItem(int i) {
        // Only index 0 is special: a title list of three gives one sample-room page followed by
        // two shelves pages.
        if(i==0){
            GoodsListParamsBean paramsBean = new GoodsListParamsBean();
            paramsBean.setUrlExistFlag(0);
            return SampleRoomListFragment.getInstance(paramsBean);
        }else {
            return ShelvesFragment.getInstance();
        }

    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be below the title list size, or the list lookup throws.
        return titleList.get(position);
    }
}

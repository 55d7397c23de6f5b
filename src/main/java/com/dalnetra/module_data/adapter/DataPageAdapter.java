/*
 * Feeds the data screen's pager one DataChildrenFragment per title, chosen by position. The titles
 * list sets both the page count and the tab labels, so it must not be null and needs one entry per
 * page.
 */
package com.dalnetra.module_data.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalnetra.module_data.ui.DataChildrenFragment;

import java.util.List;

public class DataPageAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;

    public DataPageAdapter(@NonNull FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is made on each call because the state pager adapter may destroy pages
        // and ask for them again.
        return DataChildrenFragment.getInstance(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

/*
 * Supplies the registration pager with its pages and passes the invite code given at construction
 * into each page it creates.
 */
package com.dalnetra.module_login.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The registration pages of this version: only the first step (phone and SMS code); the second
 * step is absent from this version.
 */
public class RegisterFragmentAdapter extends FragmentPagerAdapter {

    private final String inviteCode;

    public RegisterFragmentAdapter(FragmentManager fm, String inviteCode) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page reaches the resumed
        // state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.inviteCode = inviteCode;
    }

    @Override
    public Fragment getItem(int position) {
        // position is not read; with a count of 1 it can only be 0.
        return RegisterOneFragment.newInstance(inviteCode);
    }

    @Override
    public int getCount() {
        return 1;
    }
}

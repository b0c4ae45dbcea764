/*
 * Hands a ViewPager the fragments of a list it holds by reference; subclasses supply the list.
 */
package com.quavivan.zhi.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a list of fragments, one page each, in list order.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    protected List<Fragment> mFragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages, so the pager never asks getItem for a position while the
        // list is null.
        return mFragments == null ? 0 : mFragments.size();
    }
}

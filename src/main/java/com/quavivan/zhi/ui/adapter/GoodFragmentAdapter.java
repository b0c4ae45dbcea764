package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager of a goods' detail screen: the description page, then the comments page, with their tab
 * titles.
 */
public class GoodFragmentAdapter extends FragmentAdapter {
    private static final String[] TITLES = {"商品详情", "评价"};

    public GoodFragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm, fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < TITLES.length ? TITLES[position] : null;
    }
}

package com.quavivan.zhi.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;

/**
 * Pager over a fixed array of fragments (the main tabs, the registration steps).
 */
public class YZFragmentPagerAdapter extends FragmentAdapter {

    public YZFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm, Arrays.asList(fragments));
    }
}

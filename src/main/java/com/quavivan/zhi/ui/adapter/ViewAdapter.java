package com.quavivan.zhi.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager of the gold VIP screen's rotating pages.
 */
public class ViewAdapter extends FragmentAdapter {

    public ViewAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}

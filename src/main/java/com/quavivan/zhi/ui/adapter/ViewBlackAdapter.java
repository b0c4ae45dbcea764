package com.quavivan.zhi.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager of the black-gold VIP screen's rotating pages.
 */
public class ViewBlackAdapter extends FragmentAdapter {

    public ViewBlackAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}

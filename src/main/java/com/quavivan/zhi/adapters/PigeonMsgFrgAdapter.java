package com.quavivan.zhi.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quavivan.zhi.ui.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the pigeon-message tabs; the fragments and their tab titles (same order) are set after
 * construction.
 */
public class PigeonMsgFrgAdapter extends FragmentAdapter {
    private String[] mTitles;

    public PigeonMsgFrgAdapter(FragmentManager fm) {
        super(fm, new ArrayList<>());
    }

    public void setmFragment(List<Fragment> fragments) {
        mFragments = fragments;
        notifyDataSetChanged();
    }

    public void setTITLE(String[] titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}

/*
 * Tab screen that pairs a TabLayout with a ViewPager over two CollectionFragment pages: likes
 * (type 2) and comments (type 3). initView fills mFragment, and the inner adapter reads that list
 * for pages and count, so titles and fragments must stay in the same index order.
 */
package com.quavivan.zhi.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;

import java.util.ArrayList;
import java.util.List;

public class CollectionTabFragment extends BaseFragment {
    @BindView(R.id.tab_search_user)
    TabLayout mTabLayout;
    @BindView(R.id.vp_search_user)
    ViewPager mViewPager;
    private final List<Fragment> mFragment = new ArrayList<>();

    public static CollectionTabFragment newInstance() {
        return new CollectionTabFragment();
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mFragment.add(CollectionFragment.newInstance(2));
        mFragment.add(CollectionFragment.newInstance(3));
        mViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // The offscreen limit equals the page count, so both pages stay alive when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(mFragment.size());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_collection_tab;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    private class MyAdapter extends FragmentPagerAdapter {
        /**
         * Titles are read by page position and need one entry per fragment in mFragment, or
         * getPageTitle throws.
         */
        private final String[] TITLE = {"点赞","评论"};

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            return mFragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLE[position];
        }
    }
}

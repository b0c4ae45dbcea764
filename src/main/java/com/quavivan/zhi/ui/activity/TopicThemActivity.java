/*
 * Shows one TopicThemFragment per HostTypeBean passed in the Intent, in a ViewPager whose
 * TabLayout takes its titles from the same list. initIntent has to run before initView, since
 * initView iterates the list it reads. The adapter relies on mFragment and hostTypeBeanList
 * sharing indices.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.HostTypeBean;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.fragment.TopicThemFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicThemActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    /**
     * Filled in initView in the same order as hostTypeBeanList, so index i of each list refers to
     * the same type.
     */
    private final List<Fragment> mFragment = new ArrayList<>();
    private List<HostTypeBean> hostTypeBeanList;

    @Override
    protected void initTop() {
        enableTop(false);
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Cleared first so that running initView again does not append a second set of fragments.
        mFragment.clear();
        for (HostTypeBean hostBean : hostTypeBeanList){
            Log.e("hostTypeBeanList","title"+ hostBean.getTitle());
            TopicThemFragment topicThemFragment = TopicThemFragment.newInstance(hostBean.getTitle());
            mFragment.add(topicThemFragment);
        }
        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Opens on the second tab. With a single type, ViewPager clamps the index to the last
        // page.
        mViewPager.setCurrentItem(1);
        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // recreate fragments.
        mViewPager.setOffscreenPageLimit(mFragment.size());
        // Tabs are built from the adapter's page titles, so the adapter has to be set before this
        // call.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        hostTypeBeanList = (List<HostTypeBean>) intent.getSerializableExtra("HostTypList");
    }
    public static void start(Context context,List<HostTypeBean> hostTypeBeanList) {
        Intent starter = new Intent(context, TopicThemActivity.class);
        // Both the list and its HostTypeBean elements must be serializable for the Intent to carry
        // them.
        starter.putExtra("HostTypList", (Serializable) hostTypeBeanList);
        context.startActivity(starter);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topic_them;
    }

    @OnClick(R.id.iv_topic_back)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_topic_back: {
                finish();
                break;
            }
        }
    }

    private class MyAdapter extends FragmentPagerAdapter {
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
            // Reads the title by the same index that getItem uses for mFragment.
            return hostTypeBeanList.get(position).getTitle();
        }
    }
}

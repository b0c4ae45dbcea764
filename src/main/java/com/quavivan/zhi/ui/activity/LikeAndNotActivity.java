/*
 * Shows two tabbed lists, the liked and the indifferent people, each a LikeAndNoFragment built
 * from its tab title and held in a ViewPager. Tapping a tab header moves the pager, and each page
 * selection restyles both headers through changePosition, so the pager stays the single source of
 * which tab is active.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.FragmentAdapter;
import com.quavivan.zhi.ui.fragment.LikeAndNoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜欢和无感列表
 */

public class LikeAndNotActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LikeAndNotActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_like_and_not;
    }

    @Override
    protected void initTop() {
        // enableTop(false) is called; back navigation comes from the layout's own back_iv.
        enableTop(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    private final List<Fragment> mFragment = new ArrayList<>();
    /**
     * Index order matters: title 0 builds the fragment at page 0, which belongs to tv_type1 and
     * line_type1.
     */
    private String[] mTitle = new String[]{"喜欢的人", "无感的人"};
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.line_type1)
    View line_type1;
    @BindView(R.id.line_type2)
    View line_type2;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // back_iv is also in the @OnClick set below; both handlers just finish the activity.
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFragment.add(LikeAndNoFragment.newInstance(mTitle[0]));
        mFragment.add(LikeAndNoFragment.newInstance(mTitle[1]));
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragment));
        // Set before the page listener is attached, so changePosition is not called for it and the
        // first header look comes from the layout.
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                changePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Selected tab gets a visible underline and dark text, the other an invisible underline, which
     * keeps its space, and gray text; positions other than 0 and 1 change nothing.
     */
    private void changePosition(int positon) {
        if (positon == 0) {
            line_type1.setVisibility(View.VISIBLE);
            line_type2.setVisibility(View.INVISIBLE);
            tv_type1.setTextColor(getResources().getColor(R.color.color_black_333333));
            tv_type2.setTextColor(getResources().getColor(R.color.color_gray_999999));
        } else if (positon == 1) {
            line_type1.setVisibility(View.INVISIBLE);
            line_type2.setVisibility(View.VISIBLE);
            tv_type1.setTextColor(getResources().getColor(R.color.color_gray_999999));
            tv_type2.setTextColor(getResources().getColor(R.color.color_black_333333));
        }
    }

    /**
     * Tab taps only move the pager; onPageSelected then restyles, and tapping the tab that is
     * already shown leaves everything as is.
     */
    @OnClick({R.id.back_iv, R.id.tv_type1, R.id.tv_type2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type1:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_type2:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.back_iv:
                this.finish();
                break;
        }
    }
}

/*
 * Shows a two-page ViewPager, one DanShengFragment per entry in mTitle, with two tab labels above
 * it. Each label has an underline, and the labels stay in step with the pager both ways. Tapping a
 * label sets the pager's current item. The pager's page-change listener then calls changePosition,
 * which restyles both labels. The screen has no presenter, and initView uses mViewPager, so it
 * depends on the bound fields being set first.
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
import com.quavivan.zhi.ui.fragment.DanShengFragment;

import java.util.ArrayList;
import java.util.List;

public class DanShengCircleActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.line_type1)
    View line_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.line_type2)
    View line_type2;
    /**
     * Pages in pager order: index 0 is built from mTitle[0], index 1 from mTitle[1].
     * changePosition and onClick assume these same two indices.
     */
    private final List<Fragment> mFragment = new ArrayList<>();
    /**
     * Each title is passed to its fragment's newInstance; its array index is the page position.
     */
    private String [] mTitle = {
		"全部","我加入的"};
    /**
     * The intent carries no extras, so the screen always shows the same two pages.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DanShengCircleActivity.class));
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dan_sheng_circle;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
	    mFragment.add(DanShengFragment.newInstance(mTitle[0]));
	    mFragment.add(DanShengFragment.newInstance(mTitle[1]));
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragment));
        // The listener is registered only after this call, so the starting look of the labels
        // comes from the layout and not from changePosition.
        mViewPager.setCurrentItem(0);
	    // Only onPageSelected acts: swiping to the second page calls changePosition(1), which
	    // moves the dark text and underline to the second label.
	    mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
		    @Override
		    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		    }

		    @Override
		    public void onPageSelected(int position) {
		    	changePosition(position);
		    }

		    @Override
		    public void onPageScrollStateChanged(int state) {
		    }
	    });
    }

	/**
	 * Handles only positions 0 and 1; any other value leaves the labels unchanged. The unselected
	 * underline is INVISIBLE rather than GONE, so it keeps its space and the labels do not shift.
	 */
	private void changePosition(int position){
		switch (position){
			case 0:
				line_type1.setVisibility(View.VISIBLE);
				line_type2.setVisibility(View.INVISIBLE);
				tv_type1.setTextColor(getResources().getColor(R.color.color_black_333333));
				tv_type2.setTextColor(getResources().getColor(R.color.color_gray_999999));
				break;
			case 1:
				line_type1.setVisibility(View.INVISIBLE);
				line_type2.setVisibility(View.VISIBLE);
				tv_type1.setTextColor(getResources().getColor(R.color.color_gray_999999));
				tv_type2.setTextColor(getResources().getColor(R.color.color_black_333333));
				break;
		}
	}
    @Override
    protected void initListeners() {

    }

    /**
     * Only moves the pager. When the page changes, the pager's onPageSelected callback restyles
     * the labels. Tapping the label of the page already shown changes nothing.
     */
    @OnClick({R.id.tv_type1, R.id.tv_type2})
    public void onClick(View view) {
        switch (view.getId()) {
	        case R.id.tv_type1:
		        mViewPager.setCurrentItem(0);
		        break;
	        case R.id.tv_type2:
		        mViewPager.setCurrentItem(1);
		        break;
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used on this screen.
        return null;
    }

    @Override
    protected void initTop() {
	    setTitle("单身圈");
    }
}

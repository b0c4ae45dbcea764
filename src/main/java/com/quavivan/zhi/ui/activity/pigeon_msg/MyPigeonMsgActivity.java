/*
 * Shows the user's pigeon messages in four tabs. initData builds four PigeonMsgListFragment pages
 * with indexes 0 to 3 and four matching titles, and hands both lists to PigeonMsgFrgAdapter. It
 * then sets that adapter on the ViewPager and binds the TabLayout to the pager. The activity
 * itself has no presenter; initPresenter returns null.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.util.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;
import com.quavivan.zhi.adapters.PigeonMsgFrgAdapter;
import com.quavivan.zhi.entity.IssueEntity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyPigeonMsgActivity extends BaseActivity {
    public static final String TAG ="PigeonMsgActivity";

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.state_bar)
    View state_bar;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.styleChoice_tab)
    TabLayout styleChoice_tab;

    /**
     * Tab titles in display order. Position i labels the page created with newInstance(i).
     */
    private String[] TITLE;
    private List<Fragment> mFragmentList;
    PigeonMsgFrgAdapter pigeonMsgFrgAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyPigeonMsgActivity.class);
        context.startActivity(intent);
    }


    public static void start(Context context, ArrayList<IssueEntity> pigeonMsgList) {
        Intent intent = new Intent(context, MyPigeonMsgActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingStateBar(this, state_bar);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
    }

    @Override
    protected void initListeners() {
        iv_back.setOnClickListener(v->finish());
    }

    @Override
    protected void initData() {


        TITLE = new String[]{"我未答", "我已答", "有回答", "未回答"};

        //创建frg集合
        mFragmentList = new ArrayList<>();
        // Each index selects the list shown on that page. The order must stay aligned with TITLE,
        // since titles and fragments are matched by position.
        mFragmentList.add(PigeonMsgListFragment.newInstance(0));
        mFragmentList.add(PigeonMsgListFragment.newInstance(1));
        mFragmentList.add(PigeonMsgListFragment.newInstance(2));
        mFragmentList.add(PigeonMsgListFragment.newInstance(3));

        pigeonMsgFrgAdapter = new PigeonMsgFrgAdapter(getSupportFragmentManager());

        pigeonMsgFrgAdapter.setmFragment(mFragmentList);
        pigeonMsgFrgAdapter.setTITLE(TITLE);

        vp.setAdapter(pigeonMsgFrgAdapter);
        // Opens on the first tab, the one created with index 0.
        vp.setCurrentItem(0);
        // The limit equals the page count, 4, so all pages are created and kept alive, and
        // switching tabs never rebuilds a list.
        vp.setOffscreenPageLimit(mFragmentList.size());
        //把tablayout与viewpager绑定一起,显示tab，需要在viewpager设好adapter之后
        styleChoice_tab.setupWithViewPager(vp);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_pigeon_layout;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

}

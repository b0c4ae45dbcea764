/*
 * A menu screen with no data or presenter of its own: each of seven text views sends its click to
 * onViewClick, which either starts another activity or asks the hosting MainActivity to switch
 * tabs by a string key. The fragment opts into EventBus and takes UserInfoEvent on the main
 * thread.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.event.UserInfoEvent;
import com.quavivan.zhi.ui.activity.LikeAndNotActivity;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditDemandActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditInfoActivity;
import com.quavivan.zhi.ui.activity.search.SearchActivity;
import com.quavivan.zhi.ui.activity.search.UserSearchConditionSelectedActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreMeeFragment extends BaseFragment<BasePresenter> {

    /**
     * Takes no arguments, so any instance is equivalent.
     */
    public static MoreMeeFragment newInstance() {
        return new MoreMeeFragment();
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_more_meet1;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initListeners() {

    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent event) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * ButterKnife attaches listeners for exactly these ids; an id listed here but missing from the
     * switch would reach default and be ignored.
     */
    @OnClick({R.id.tv_edit_info, R.id.tv_pipei, R.id.tv_mine_like, R.id.tv_who_like, R.id.tv_search, R.id.tv_height_search, R.id.tv_go_guangchang})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_info:
                //编辑择友标准
                UserInfoEditDemandActivity.start(mContext);
                break;
            case R.id.tv_pipei:
                //编辑个人信息
                UserInfoEditInfoActivity.start(mContext);
                break;
            case R.id.tv_mine_like:
                LikeAndNotActivity.start(mContext);
                break;
            // The cast assumes the host activity is MainActivity; any other host throws
            // ClassCastException.
            case R.id.tv_who_like:
                ((MainActivity) getActivity()).changeTabEvent("INDEX_DONG_TAI");
                break;
            case R.id.tv_search:
                //普通搜索
                SearchActivity.start(mContext);
                break;
            case R.id.tv_height_search:
                //高级搜索
                UserSearchConditionSelectedActivity.start(mContext);
                break;
            // Switches tabs in the host instead of starting a new activity, so the same
            // MainActivity cast applies here.
            case R.id.tv_go_guangchang:
                //去交友广场
                ((MainActivity) getActivity()).changeTabEvent("INDEX_JIAO_YOU");
                break;
            default:
                break;
        }
    }
}

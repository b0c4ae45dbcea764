/*
 * Shows the same grouped activity list as PlayAndJoyActivity, but inside a fragment without a top
 * bar. Each response from getMyActivityList is split into upcoming and started activities,
 * upcoming first. The first bean of each group is flagged with show set to 1, and status is set to
 * 1 for upcoming or 0 for started. Item taps use that status to open the detail screen, and the
 * enter control opens the join screen.
 */
package com.quavivan.zhi.ui.fragment;

import android.icu.text.SimpleDateFormat;
import android.view.View;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.ActivityBean;
import com.quavivan.zhi.entity.MyActivityListEntity;
import com.quavivan.zhi.mvp.interactor.ActivityInteractor;
import com.quavivan.zhi.ui.activity.JoinInPlayActivity;
import com.quavivan.zhi.ui.activity.PlayDetailActivity;
import com.quavivan.zhi.ui.adapter.MyActivityAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlayAndJoyFragment extends BasePageFragment<ActivityBean, BasePresenter> {

    public static PlayAndJoyFragment newInstance() {
        return new PlayAndJoyFragment();
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new MyActivityAdapter(mContext);
    }

    @Override
    public List<ActivityBean> getPageEntities(Object data) {
        List<ActivityBean> entities = new ArrayList<>();
        // A bare List response yields an empty page, so only a MyActivityListEntity is grouped.
        if (data instanceof List) return entities;
        List<ActivityBean> list = new ArrayList<>(((MyActivityListEntity) data).getList());
        List<ActivityBean> startedList = new ArrayList<>();
        List<ActivityBean> upcomingList = new ArrayList<>();
        for (ActivityBean bean : list) {
            // The round trip through the minute-level format drops seconds, so an activity whose
            // start minute equals the current minute counts as started.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String time = format.format(new Date());
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date curDate = format1.parse(time);
                String start_time = bean.getStart_time();
                Date startTime = format1.parse(start_time);
                // For example, at 09:59 a 10:00 start is upcoming with status 1, while at 10:00 it
                // becomes started with status 0.
                if (startTime.getTime() > curDate.getTime()) {
                    bean.setStatus(1);
                    upcomingList.add(bean);
                } else {
                    bean.setStatus(0);
                    startedList.add(bean);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The show flag marks only the head of each non-empty group; empty groups get no flag.
        if (upcomingList.size() > 0) upcomingList.get(0).setShow(1);
        if (startedList.size() > 0) startedList.get(0).setShow(1);

        entities.addAll(upcomingList);
        entities.addAll(startedList);
        return entities;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Only the tv_enter child opens the join screen.
        if (view.getId() == R.id.tv_enter) {
            ActivityBean bean = (ActivityBean) adapter.getData().get(position);
            JoinInPlayActivity.start(mContext, bean);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ActivityBean bean = (ActivityBean) adapter.getData().get(position);
        // Passes the status set when the page was grouped, not one recomputed at tap time.
        PlayDetailActivity.start(mContext, bean.getId(), bean.getStatus());
    }

    @Override
    protected void initTop() {
        // The top bar is turned off, so this fragment shows no title of its own.
        enableTop(false);
    }


    @Override
    protected void initData() {
        InteratorFactory.create(ActivityInteractor.class).getMyActivityList(1, mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}

/*
 * Lists activities from getMyActivityList as a paged screen titled 全部活动. Each response is split
 * into upcoming and already-started activities. getPageEntities writes the status and show flags
 * onto each ActivityBean, and the item clicks later read the status and pass it on to the detail
 * screen. Tapping the enter control opens the join screen, and tapping anywhere else on an item
 * opens the detail screen.
 */
package com.quavivan.zhi.ui.fragment;

import android.icu.text.SimpleDateFormat;
import android.view.View;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageActivity;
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

public class PlayAndJoyActivity extends BasePageActivity<ActivityBean> {

    @Override
    protected void initTop() {
        setTitle("全部活动");
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new MyActivityAdapter(mContext);
    }

    @Override
    public List<ActivityBean> getPageEntities(Object data) {
        List<ActivityBean> entities = new ArrayList<>();
        List<ActivityBean> list = new ArrayList<>(((MyActivityListEntity) data).getList());
        List<ActivityBean> startedList = new ArrayList<>();
        List<ActivityBean> upcomingList = new ArrayList<>();
        for (ActivityBean bean : list) {
            // Formatting the current time and parsing it back drops seconds. As a result, an
            // activity starting at 10:00 counts as started for the whole minute 10:00.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String time = format.format(new Date());
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date curDate = format1.parse(time);
                String start_time = bean.getStart_time();
                Date startTime = format1.parse(start_time);
                // Only a start strictly later than the current minute counts as upcoming. With the
                // current time at 10:00, a 10:30 start gets status 1 and a 10:00 start gets status
                // 0.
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
        // Only the first bean of each group gets show set to 1, which marks where each group
        // begins.
        if (upcomingList.size() > 0) upcomingList.get(0).setShow(1);
        if (startedList.size() > 0) startedList.get(0).setShow(1);

        // Upcoming activities come first, then started ones, each group keeping the server's
        // order.
        entities.addAll(upcomingList);
        entities.addAll(startedList);
        return entities;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Other child views of the item are ignored here.
        if (view.getId() == R.id.tv_enter) {
            ActivityBean bean = (ActivityBean) adapter.getData().get(position);
            JoinInPlayActivity.start(mContext, bean);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ActivityBean bean = (ActivityBean) adapter.getData().get(position);
        // The status passed on is the one set in getPageEntities, so it reflects the time when the
        // page was loaded.
        PlayDetailActivity.start(mContext, bean.getId(), bean.getStatus());
    }

    @Override
    protected void initData() {
        // Sends the fixed argument 1 and the current page index; the result returns through this
        // activity's paging listener.
        InteratorFactory.create(ActivityInteractor.class).getMyActivityList(1, mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}

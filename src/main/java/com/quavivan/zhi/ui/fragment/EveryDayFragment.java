/*
 * A plain Fragment that lists the daily tasks. onCreateView inflates the layout and then runs
 * initView, initData and initListeners in that order: initView creates the RecyclerView's adapter,
 * and initData requests the task list from TaskInteractor. When the response is a TaskListEntity
 * with a non-null daily task list, that list replaces the adapter's data.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.TaskListEntity;
import com.quavivan.zhi.mvp.interactor.TaskInteractor;
import com.quavivan.zhi.ui.adapter.TaskAdapter;
import com.quavivan.zhi.util.InteratorFactory;

public class EveryDayFragment extends Fragment{
    View mBaseView;

    /**
     * initView assigns this field itself with findViewById on the inflated layout.
     */
    @BindView(R.id.task_rcv)
    RecyclerView taskRCV;

    private TaskAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container attaches the view returned from
        // onCreateView.
        mBaseView = inflater.inflate(R.layout.fragment_task, container, false);
        // initView must run before initData, because the response callback writes into mAdapter.
        initView();
        initData();
        initListeners();
        return mBaseView;
    }

    public static EveryDayFragment newInstance() {
        return new EveryDayFragment();
    }

    protected void initView() {
        taskRCV = mBaseView.findViewById(R.id.task_rcv);
        mAdapter = new TaskAdapter(getContext());
        taskRCV.setLayoutManager(new LinearLayoutManager(getContext()));
        taskRCV.setAdapter(mAdapter);
    }

    protected void initData() {
        getTaskList();
    }

    protected void initListeners() {
    }

    private void gotoSignDetail() {

    }

    private void getTaskList() {
        // The listener is given the host context cast to IBaseView, so the hosting activity must
        // implement IBaseView or this throws ClassCastException.
        InteratorFactory.create(TaskInteractor.class).getTaskList(new BaseHttpResponseListener((IBaseView) getContext()) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // Results of any other type, or a null daily task list, leave the current list
                // unchanged.
                if(result instanceof TaskListEntity) {
                    TaskListEntity taskListEntity = (TaskListEntity) result;
                    if(taskListEntity.getDaily_task() != null) {
                        mAdapter.setNewData(taskListEntity.getDaily_task());
                    }
                }
            }
        });
    }
}

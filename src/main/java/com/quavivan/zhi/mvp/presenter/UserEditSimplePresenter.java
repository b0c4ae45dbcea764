/*
 * Edits a user's basic profile and loads related data: the face score, the AQD data and the daily
 * task to highlight. The profile edit and score requests show a loading indicator on start and
 * hide it only when a payload of the expected type arrives. getAqdData forwards its payload
 * directly. getTaskList picks a single daily task from the task list and passes it to the view
 * with a finished flag.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.entity.AQDEntity;
import com.quavivan.zhi.entity.ScoreBean;
import com.quavivan.zhi.entity.TaskBean;
import com.quavivan.zhi.entity.TaskListEntity;
import com.quavivan.zhi.mvp.contract.UserRegContract;
import com.quavivan.zhi.mvp.interactor.TaskInteractor;
import com.quavivan.zhi.mvp.interactor.impl.UserEditApplyInteractorImpl;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.Map;

public class UserEditSimplePresenter extends BasePresenterImpl<UserRegContract.View, UserEditApplyInteractorImpl> implements UserRegContract.Presenter {

    public UserEditSimplePresenter(UserRegContract.View v) {
        super(v);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.createHttpReq(UserEditApplyInteractorImpl.class);
    }

    /**
     * 修改用户信息
     *
     * @param params
     */
    @Override
    public void editUserSimpleInfo(Map<String, Object> params) {
        // The params map is sent unchanged; building and checking it is left to the caller.
        interactor.userInfoCommit(params, new HttpResponseListener(view) {

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    // hideLoading sits inside the type check, so a success whose payload is not a
                    // String leaves the loading indicator showing.
                    if (o instanceof String) {
                        view.hideLoading();
                        view.showEditSuc();
                    }
                }
            }
        });
    }

    /**
     * 获取用户的颜值
     */
    @Override
    public void getUserFaceScore() {
        interactor.getUserScore(new HttpResponseListener(view) {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    // Same pattern as the edit: only a ScoreBean payload hides the loading
                    // indicator and shows the score.
                    if (o instanceof ScoreBean) {
                        view.hideLoading();
                        view.showFaceScore((ScoreBean) o);
                    }
                }
            }
        });
    }


    public void getAqdData() {
        interactor.getAqdData(new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                // The payload is cast to AQDEntity and handed to the view as it is.
                view.getAqdData((AQDEntity) object);

            }
        });
    }

    public void getTaskList() {
        // The task list comes from a TaskInteractor created for this call rather than the
        // presenter's own interactor.
        InteratorFactory.create(TaskInteractor.class).getTaskList(new BaseHttpResponseListener(view) {


            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (o instanceof TaskListEntity) {
                    TaskListEntity taskList = (TaskListEntity) o;
                    // show the first unfinished daily task, otherwise the first finished one
                    boolean allFinished = true;
                    // Example: complete values [1, 0, 0] show the second task with false and skip
                    // the second pass; an empty daily list shows nothing.
                    for (TaskBean task : taskList.getDaily_task()) {
                        if (task.getComplete() == 0) {
                            view.setTaskData(task, false);
                            allFinished = false;
                            break;
                        }
                    }
                    // allFinished stays true only when no task had complete == 0. The second
                    // pass then shows the first task with complete == 1, marked as finished.
                    if (allFinished) {
                        for (TaskBean task : taskList.getDaily_task()) {
                            // Example: values [1, 1] show the first task with true; if no task has
                            // complete 0 or 1, setTaskData is never called.
                            if (task.getComplete() == 1) {
                                view.setTaskData(task, true);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }
}

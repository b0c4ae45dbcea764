/*
 * Shows one list of reward tasks and lets each row's button either claim a reward or send the user
 * to where the task is done. The type argument picks whether the list holds the user tasks or the
 * daily tasks. onCreateView runs initView, initData and initListeners in that order, so the
 * adapter and the type exist before the network request and the click listener use them. A click
 * on a done task claims its reward and marks the row 2; otherwise the task's path picks an
 * activity, an event bus message or a settings screen. For the push task, the id, category and row
 * are kept in fields and checked again in onResume, which reports the task once notifications are
 * on.
 */
package com.quavivan.zhi.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.EventBusUtil;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.TaskBean;
import com.quavivan.zhi.entity.TaskFinishEntity;
import com.quavivan.zhi.entity.TaskListEntity;
import com.quavivan.zhi.mvp.interactor.TaskInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.IntegrationActivity;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditActivity;
import com.quavivan.zhi.ui.activity.VerifiedActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.PigeonMsgActivity;
import com.quavivan.zhi.ui.adapter.TaskAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * description： 任务类型
 */
public class TaskFragment  extends Fragment {
    /**
     * Root view inflated in onCreateView; initView looks the list up in it.
     */
    View mBaseView;
    /**
     * Set in initView by casting the host, so the fragment must sit in an IntegrationActivity or
     * the cast throws ClassCastException.
     */
    IntegrationActivity activity;

    /**
     * Also assigned by hand in initView, so the list is found even when no binder is run.
     */
    @BindView(R.id.task_rcv)
    RecyclerView taskRCV;

    private TaskAdapter mAdapter;

    /**
     * Read from the arguments; "user" selects user tasks and turns on the notification check in
     * onResume, and any other value selects daily tasks.
     */
    private String type;

    /**
     * Id of the push task waiting for the user to come back from settings; 0 means nothing is
     * pending.
     */
    public int settingTaskId;
    /**
     * Row and category of that pending task, used when onResume reports it.
     */
    private int settPosition;
    private int settingCate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        mBaseView = inflater.inflate(R.layout.fragment_task, container, false);
        // initView must run first, because initData uses mAdapter and the type it reads from the
        // arguments.
        initView();
        initData();
        initListeners();
        return mBaseView;
    }

    public static TaskFragment newInstance(String type) {
        TaskFragment fragment = new TaskFragment();
        Bundle bundle = new Bundle();
        // Stored under the same TASKTYPE key that initView reads back.
        bundle.putString("TASKTYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void initView() {
        activity = (IntegrationActivity) getActivity();
        taskRCV = (RecyclerView) mBaseView.findViewById(R.id.task_rcv);
        mAdapter = new TaskAdapter(getContext());
        taskRCV.setLayoutManager(new LinearLayoutManager(getContext()));
        taskRCV.setAdapter(mAdapter);

        type = getArguments().getString("TASKTYPE");
    }

    protected void initData() {
        // The request is asynchronous; the listener below is set at once and works on whatever
        // rows the adapter holds when a button is clicked.
        getTaskList();

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_task) {
                TaskBean bean = mAdapter.getData().get(position);
                // A complete value of 1 means done but not yet claimed, and claiming sets it to 2;
                // any other value sends the user to do the task by its path.
                if (bean.getComplete() == 1) {
                    getReward(bean.getId(), bean.getCate(), position);
                } else {
                    // A path with no matching case does nothing.
                    switch (mAdapter.getData().get(position).getPath()) {
                        case "focus_wx":
                            //微信公众号
                            goWechat();
                            break;
                        case "focus_wx_kf":
                            //微信客服
                            goWechatKefu();
                            break;
                        case "upload_photos":
                            //上传头像 ,资料，相册
                            UserInfoEditActivity.start(getContext(), App.getInstance().getBianHao());
                            break;
                        case "certification":
                            //认证
                            VerifiedActivity.start(getContext());
                            break;
                        case "see_five":
                            //看五个美女
                            TaskFinishEntity.setActivityCount(0);
                            TaskFinishEntity.setFiveTaskId(bean.getId());
                            TaskFinishEntity.setFiveCate(bean.getCate());

                            // The event is posted before the host activity is finished, so the
                            // screen that handles it is left showing.
                            EventBusUtil.postEvent("SELECT_FRAGMENT");
                            getActivity().finish();
                            break;
                        case "see_three":
                            //看三个美女
                            TaskFinishEntity.setActivityCount(0);
                            TaskFinishEntity.setThreeTaskId(bean.getId());
                            TaskFinishEntity.setThreeCate(bean.getCate());

                            EventBusUtil.postEvent("SELECT_FRAGMENT");
                            getActivity().finish();
                            break;
                        case "open_push":
                            //开启推送
                            settingTaskId = bean.getId();
                            settPosition = position;
                            settingCate = bean.getCate();
                            gotoSet();
                            break;
                        // Both feige paths fall through to the same screen.
                        case "create_feige":
                            //创建飞鸽
                        case "comment_feige":
                            //评论飞鸽
                            PigeonMsgActivity.start(getContext());
                            break;
                        // Both topic paths fall through to the same event and close.
                        case "create_topic":
                            //创建话题
                        case "comment_topic":
                            //评论话题
                            EventBusUtil.postEvent("INDEX_JIAO_YOU");
                            getActivity().finish();
                            break;
                        case "like_topic":
                            //点赞话题
                            EventBusUtil.postEvent("INDEX_HOME");
                            getActivity().finish();
                            break;
                        case "greet":
                            //打招呼
                            EventBusUtil.postEvent("INDEX_MESSAGE");
                            // This case starts MainActivity instead of finishing the host.
                            MainActivity.start(getContext());
                            break;
                        case "make_sms":
                            EventBusUtil.postEvent("INDEX_MESSAGE");
                            getActivity().finish();
                            // Reported at once, through the two-argument overload, which does not
                            // update the row.
                            finishTask(bean.getId(), bean.getCate());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Sends the finish request for a task and does nothing more with the result.
     */
    private void finishTask(int id, int cate) {
        InteratorFactory.create(UserInteractor.class)
                .finishTask(id, cate, new HttpResponseListener((IBaseView) getContext()) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);

                    }
                });
    }

    /**
     * Claims the reward for the clicked row; on success the row at position is set to 2 and
     * redrawn, so its button shows the claimed state.
     */
    private void getReward(int id, int cate, int position) {
        Map<String, Object> param = new HashMap<>();
        // The server takes the task id as taskid and the category as cate.
        param.put("taskid", id);
        param.put("cate", cate);

        InteratorFactory.create(TaskInteractor.class)
                .claimrewards(param, new BaseHttpResponseListener((IBaseView) getContext()){
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        mAdapter.getData().get(position).setComplete(2);
                        mAdapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * 调起微信客服
     */
    private void goWechatKefu() {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        final int wxSdkVersion = api.getWXAppSupportAPI();
        // The chat opens only when the installed app reports an API level at or above the one
        // checked here; otherwise the click does nothing.
        if (wxSdkVersion >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID"; //企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; //客服URL
            api.sendReq(req);
        }
    }


    /**
     * 跳转微信公众号
     */
    private void goWechat() {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        final int wxSdkVersion = api.getWXAppSupportAPI();
        // Same version check as goWechatKefu before the request is sent.
        if (wxSdkVersion >= 671090490)
        {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            api.sendReq(req);
        }
    }


    /**
     * Returns false if the check throws, so an error counts as notifications being off and
     * onResume keeps the task pending.
     */
    private boolean isNotificationEnabled(Context context) {

        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    private void gotoSignDetail() {
    }

    /**
     * Opens the app's notification settings: API 26 and up uses the package extra, 21 to 25 the
     * app_package and app_uid extras, and older releases the app details screen.
     */
    private void gotoSet() {
        Intent localIntent = new Intent();
        //直接跳转到应用通知设置的代码：
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getContext().getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", getContext().getPackageName());
            localIntent.putExtra("app_uid", getContext().getApplicationInfo().uid);
        } else {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
        }
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(localIntent);
    }



    /**
     * Fetches both task groups in one request and shows only the group matching type; a null group
     * leaves the current rows as they are.
     */
    private void getTaskList() {
        InteratorFactory.create(TaskInteractor.class)
                .getTaskList(new BaseHttpResponseListener((IBaseView) getContext()){
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        // Responses of any other type are ignored.
                        if (o instanceof TaskListEntity) {
                            TaskListEntity entity = (TaskListEntity) o;
                            if (type.equals("user")) {
                                if (entity.getUser_task() != null)
                                    mAdapter.setNewData(entity.getUser_task());
                            } else {
                                if (entity.getDaily_task() != null)
                                    mAdapter.setNewData(entity.getDaily_task());
                            }
                        }
                    }
                });
    }

    protected void initListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the user list checks. If notifications are still off, settingTaskId stays set and
        // the check repeats on the next resume. For example, task 12 on row 3 is saved on click;
        // the user turns notifications on and returns; task 12 is then reported and row 3 becomes
        // 2.
        if(type.equals("user") && settingTaskId != 0){
            if(isNotificationEnabled(getContext())){
                int taskId = settingTaskId;
                // Cleared before the request, so a later resume while the call runs does not send
                // the task a second time.
                settingTaskId = 0;
                finishTask(taskId,settingCate,settPosition);
            }
        }
    }

    /**
     * Overload that also marks the row at locate as claimed (2) and redraws it on success.
     */
    private void finishTask(int taskid, int cate,int locate) {
        InteratorFactory.create(UserInteractor.class)
                .finishTask(taskid,cate,new HttpResponseListener((IBaseView) getContext()){
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        mAdapter.getData().get(locate).setComplete(2);
                        mAdapter.notifyItemChanged(locate);
                    }
                });
    }
}

/*
 * Shows a paged list of users fetched with the "befocus" focus type, each row with a follow
 * button. initData asks UserInteractor for page mPageIndex and hands the reply to a
 * PageHttpResponseListener, and getPageEntities turns a reply into the list shown by FansAdapter.
 * Tapping a row opens that user's page. Tapping its follow button sends a follow or unfollow
 * request and, on success, calls initData again.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.FansAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述: 新增关注界面
 */
public class FansActivity extends BasePageActivity<User> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FansActivity.class));
    }

    private static final String TAG = "我的关注";

    @Override
    protected BasePresenter initPresenter() {
        // There is no presenter, so requests go straight through InteratorFactory.
        return null;
    }

    @Override
    protected void initTop() {
        setTitle("新增关注");
    }

    @Override
    protected void initData() {
        // Requests the current page, mPageIndex, of users for the "befocus" type.
        InteratorFactory.create(UserInteractor.class).getFocus("befocus",mPageIndex,new PageHttpResponseListener(this));
    }


    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new FansAdapter(mContext);
    }

    @Override
    public List<User> getPageEntities(Object entity) {
        List<User> list = new ArrayList<>();
        // Any reply that is not a List, including null, gives an empty list instead of null.
        if (entity instanceof List) {
            list = (List<User>) entity;
        }
        return list;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);

        switch (view.getId()) {
            case R.id.btn_follow:
                // position indexes the adapter's current data, so the tapped row's user is read
                // directly.
                User user = mAdapter.getData().get(position);
                // The current follow state picks the action. A followed user gets an unfollow
                // request of type "qg", any other user a follow request of type "gz".
                if (user.isFollow()) {
                    doFollowRequest(user.getBianhao(), false, "qg");
                } else {
                    doFollowRequest(user.getBianhao(), true, "gz");
                }
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        User user = mAdapter.getData().get(position);

        String bianhao = user.getBianhao();
        // Opens the tapped user's page, keyed by their bianhao.
        OtherUserPageNewActivity.start(mContext,bianhao);
    }

    private void doFollowRequest(String bianHao,final boolean follow,String type) {
        // follow is final so that the anonymous listener can read it when it chooses the success
        // message.
        InteratorFactory.create(UserInteractor.class).follow(bianHao, follow,type,new HttpResponseListener(this){
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                showMessage(follow ? "关注成功" : "取消关注成功");
                // Refetches after success so the row shows its new follow state; the request
                // reuses mPageIndex, the current page.
                initData();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

/*
 * Shows a paged list of interaction messages. BasePageActivity supplies the paging: initData asks
 * ChatInteractor for page mPageIndex, and the PageHttpResponseListener result goes through
 * getPageEntities into the InteractAdapter created by getPageAdapter. Row taps open the sender's
 * profile or follow them. A successful follow changes only the tapped item and redraws that row,
 * without reloading the page.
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
import com.quavivan.zhi.entity.InteractEntity;
import com.quavivan.zhi.entity.InteractList;
import com.quavivan.zhi.mvp.interactor.ChatInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.InteractAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.List;

public class InteractActivity extends BasePageActivity<InteractEntity> {
    private final static String TAG = "互动消息";

    public static void start(Context context) {
        Intent starter = new Intent(context, InteractActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initTop() {
        setTitle(TAG);
    }

    @Override
    public InteractAdapter getPageAdapter() {
        return new InteractAdapter(this);
    }

    /**
     * A null response becomes an empty list, so the page logic always receives a list; a response
     * of any other type would fail the cast.
     */
    @Override
    public List<InteractEntity> getPageEntities(Object obj) {
        InteractList interactList = (InteractList) obj;
        List<InteractEntity> interactEntityList = new ArrayList<>();
        return interactList == null ? interactEntityList : interactList.getList();
    }

    @Override
    protected void initData() {
        // mPageIndex is managed by BasePageActivity, so this same call loads both the first page
        // and later pages.
        InteratorFactory.create(ChatInteractor.class)
                .interactMsg(mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tuo_dan_list;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Both actions use the row's getBianhao value as the user identifier.
                OtherUserPageNewActivity.start(mContext, mAdapter.getData().get(position).getBianhao());
                break;
            case R.id.btn_follow:
                InteratorFactory.create(UserInteractor.class).follow(mAdapter.getData().get(position).getBianhao(), true, "gz", new HttpResponseListener(this) {
                    @Override
                    public void onSuccess(Object obj) {
                        super.onSuccess(obj);
                        showMessage("关注成功");
                        // Setting If_gz to "1" locally and calling notifyItemChanged updates the
                        // follow button for that single row, without fetching the list again.
                        mAdapter.getData().get(position).setIf_gz("1");
                        mAdapter.notifyItemChanged(position);
                    }
                });
                break;
        }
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

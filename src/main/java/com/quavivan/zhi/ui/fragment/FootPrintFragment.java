/*
 * Shows a paged list of footprint entries that are fetched through UserInteractor for the base
 * page's current index. Each response is turned into the page's rows by getPageEntities. Tapping a
 * row opens a diary or topic detail screen chosen by the row's type, and tapping an avatar opens
 * that user's page. No presenter is used, so initPresenter returns null.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.FootPrintList;
import com.quavivan.zhi.entity.TopicEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.DiaryDetailActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.TopicDetailActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.CollectionListAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.List;

public class FootPrintFragment extends BasePageFragment<TopicEntity, BasePresenter> {
    private TopicEntity mEntity;

    public static FootPrintFragment newInstance() {
        return new FootPrintFragment();
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new CollectionListAdapter(mContext);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initData() {
        // The request carries mPageIndex from the base page class, and the listener is built
        // around this fragment, so paging state lives in BasePageFragment rather than here.
        InteratorFactory.create(UserInteractor.class)
                .getFootPrints(mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    public List<TopicEntity> getPageEntities(Object object) {
        // The response object is cast straight to FootPrintList. A null response yields an empty
        // list instead of null.
        FootPrintList footPrintList = (FootPrintList) object;
        List<TopicEntity> topicEntityList = new ArrayList<>();
        if (footPrintList != null) {
            topicEntityList = footPrintList.getList();
        }
        return topicEntityList;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        // Only the exact type "diary" opens DiaryDetailActivity; every other type goes to
        // TopicDetailActivity. Both receive the row's type_id, not its position.
        if (mAdapter.getData().get(position).getType().equals("diary")) {
            DiaryDetailActivity.start(mContext, mAdapter.getData().get(position).getType_id());
        } else {
            TopicDetailActivity.start(mContext, mAdapter.getData().get(position).getType_id());
        }
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        super.onItemChildClick(adapter, view, position);

        // The clicked row is stored in mEntity for any child view, but only the avatar id triggers
        // navigation, using the row's bianhao.
        mEntity = mAdapter.getData().get(position);
        if (view.getId() == R.id.iv_user_avatar) {
            OtherUserPageNewActivity.start(mContext, mEntity.getBianhao());
        }
    }
}

/*
 * Paged list of topics and diaries the user collected, liked or commented on, chosen by an int
 * type in the arguments. initTop reads the type, initData maps it to a request key and fetches
 * page mPageIndex, and the paging base class passes each response through getPageEntities into the
 * CollectionListAdapter. Tapping a row opens the diary or topic detail screen, and tapping an
 * avatar opens that user's page.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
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

public class CollectionFragment extends BasePageFragment<TopicEntity, BasePresenter> {
    public static CollectionFragment newInstance(int type) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int mType;
    private TopicEntity mEntity;

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new CollectionListAdapter(mContext);
    }

    @Override
    protected void initTop() {
        enableTop(false);
        // Arguments come from newInstance; if there is no type key, the type defaults to 1.
        mType = getArguments().getInt("type", 1);
    }

    @Override
    protected void initData() {
        // Maps the type to a request key, for example 2 gives "like"; any value outside 1 to 3
        // sends an empty string.
        String type = "";
        switch (mType) {
            case 1:
                type = "coll";
                break;
            case 2:
                type = "like";
                break;
            case 3:
                type = "comment";
                break;
            default:
                break;
        }
        InteratorFactory.create(UserInteractor.class).getCollections(type, mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    public List<TopicEntity> getPageEntities(Object data) {
        // A null response gives an empty list; otherwise the list from getList is returned.
        FootPrintList list = (FootPrintList) data;
        List<TopicEntity> entities = new ArrayList<>();
        if (list != null) {
            entities = list.getList();
        }
        return entities;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        // Rows whose type is "diary" open the diary screen and every other type opens topic
        // detail, both keyed by type_id.
        if (mAdapter.getData().get(position).getType().equals("diary")) {
            DiaryDetailActivity.start(mContext, mAdapter.getData().get(position).getType_id());
        } else {
            TopicDetailActivity.start(mContext, mAdapter.getData().get(position).getType_id());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The tapped entity is kept in mEntity; only the avatar id is handled, opening that user's
        // page by bianhao.
        mEntity = mAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_user_avatar:
                OtherUserPageNewActivity.start(mContext, mEntity.getBianhao());
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}

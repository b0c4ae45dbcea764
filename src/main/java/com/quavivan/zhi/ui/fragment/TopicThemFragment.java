/*
 * Lists #topics fetched from getTopicAllHost, filtered by the type string given to newInstance,
 * and opens topic creation with the tapped entry preset. initView reads that string into mParam1.
 * initData must run after initView because it sends mParam1 with the current page index. Each
 * response goes through a JSON round trip into AllHostListEntity before its list reaches the
 * paging base class.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageFragment;
import com.base.lib.util.JSONUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AllHostListEntity;
import com.quavivan.zhi.entity.IssueEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.CreateTopicActivity;
import com.quavivan.zhi.ui.adapter.TopThemAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The base class supplies the adapter, paging and PageHttpResponseListener; this class only fills
 * in the request, the parsing and the tap.
 */
public class TopicThemFragment extends BasePageFragment<IssueEntity, BasePresenter> {

    private static final String ARG_PARAM1 = "param1";

    private String mParam1;

    public static TopicThemFragment newInstance(String param1) {
        TopicThemFragment fragment = new TopicThemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new TopThemAdapter(mContext);
    }

    @Override
    public List<IssueEntity> getPageEntities(Object result) {
        // getTopicAllHost answers a TopicList (AllHostReq, as TopicFragment reads it); its rows
        // carry the #topic fields an IssueEntity has. Null yields an empty list.
        AllHostListEntity entity = result == null ? null
                : JSONUtils.parseObject(JSONUtils.getJsonString(result), AllHostListEntity.class);
        List<IssueEntity> list = new ArrayList<>();
        if (entity != null) {
            // Returns the parsed entity's own list as is; a null list inside the entity is passed
            // on.
            return entity.getList();
        } else {
            return list;
        }
    }


    @Override
    protected void initView() {
        super.initView();
        // Sets the list background to white.
        mRecyclerView.setBackground(mContext.getDrawable(R.color.white));
        mParam1 = getArguments().getString(ARG_PARAM1);
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initData() {
        Map<String, Object> paras = new HashMap<>();
        // The type comes from mParam1, so it is null when no argument was given; page is the base
        // class's current index.
        paras.put("type", mParam1);
        paras.put("page", mPageIndex);
        InteratorFactory.create(UserInteractor.class).getTopicAllHost(paras, new PageHttpResponseListener(this));
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // CreateTopicActivity presets the first #topic of the list: the tapped one.
        CreateTopicActivity.start(mContext, Collections.singletonList(mAdapter.getData().get(position)));
    }
}

/*
 * Fills the diary list locally with 30 default DiaryEntity rows and sends no request. initData
 * sets the rows and ends load-more at once, so the base class never asks for another page.
 */
package com.quavivan.zhi.ui.fragment;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.entity.DiaryEntity;
import com.quavivan.zhi.ui.adapter.UserDiaryAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserDiaryFragment extends BasePageFragment<DiaryEntity, BasePresenter> {

    public static UserDiaryFragment newInstance() {
        return new UserDiaryFragment();
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new UserDiaryAdapter(mContext);
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initData() {
        List<DiaryEntity> list = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            list.add(new DiaryEntity());
        }
        mAdapter.setNewData(list);
        // Marks paging as finished right away, so no further page load is triggered.
        mAdapter.loadMoreEnd();
    }


    @Override
    public List<DiaryEntity> getPageEntities(Object entity) {
        // Returns null because this fragment makes no page requests for the base class to parse.
        return null;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}

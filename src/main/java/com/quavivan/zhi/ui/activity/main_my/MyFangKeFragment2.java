/*
 * Loads the "see other" visitor list page by page into a two-column grid, following the same
 * paging flow as MyFangKeFragment1. It requests data through UserInteractor.getSeeOtherList and
 * renders the rows with FangKeSeeOtherAdapter. It reuses the fragment_fangke layout but has no VIP
 * gating, so every item tap opens that user's profile.
 */
package com.quavivan.zhi.ui.activity.main_my;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.FangKeEntity;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.FangKeSeeOtherAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.List;

public class MyFangKeFragment2 extends BasePageFragment<User, BasePresenter> {

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fangke;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected void initData() {
        InteratorFactory.create(UserInteractor.class)
                .getSeeOtherList(mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return  new FangKeSeeOtherAdapter();
    }

    @Override
    public List<User> getPageEntities(Object obj) {
        // The cast assumes the response is a FangKeEntity; anything else throws
        // ClassCastException.
        return  ((FangKeEntity)obj).getList();
    }

    @Override
    public RecyclerView.LayoutManager getPageLayoutManager() {
        return new GridLayoutManager(mContext,2);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item's getBianhao value identifies which profile OtherUserPageNewActivity opens.
        OtherUserPageNewActivity.start(mContext,mAdapter.getItem(position).getBianhao());

    }
}

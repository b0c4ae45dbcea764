/*
 * Loads the "see me" visitor list page by page into a two-column grid through BasePageFragment.
 * The request goes through UserInteractor.getSeeMeList, and each FangKeEntity response is
 * unwrapped into User rows. When the logged-in user's vip_cate is 0, an unlock label leading to
 * OpenVipUnionActivity is shown and taps on list items are ignored.
 */
package com.quavivan.zhi.ui.activity.main_my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.FangKeEntity;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.OpenVipUnionActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.FangKeSeeMeAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.List;

public class MyFangKeFragment1 extends BasePageFragment<User, BasePresenter> {
    /**
     * Assigned by MyFangKeFragment1_ViewBinding, so it must not be used before binding has run.
     */
    @BindView(R.id.tv_unlock)
    TextView tvUnlock;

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
        // The label is only ever made visible here; for other vip_cate values it keeps the
        // visibility set in the layout.
        if (App.getInstance().getUserEntity().getUser().getVip_cate() == 0) {
            tvUnlock.setVisibility(View.VISIBLE);
        }
        // The current page index is sent, and PageHttpResponseListener hands the response back to
        // this fragment's paging logic, which calls getPageEntities.
        InteratorFactory.create(UserInteractor.class)
                .getSeeMeList(mPageIndex, new PageHttpResponseListener(this));
        tvUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenVipUnionActivity.start(mContext);
            }
        });
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new FangKeSeeMeAdapter();
    }

    @Override
    public List<User> getPageEntities(Object obj) {
        // The cast assumes every response is a FangKeEntity; any other type throws
        // ClassCastException.
        return ((FangKeEntity) obj).getList();
    }

    @Override
    public RecyclerView.LayoutManager getPageLayoutManager() {
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // This is the same vip_cate check as in initData. super.onItemClick still runs first, so
        // only the navigation to the profile is blocked.
        if (App.getInstance().getUserEntity().getUser().getVip_cate() == 0) {
            return;
        }
        OtherUserPageNewActivity.start(mContext, mAdapter.getItem(position).getBianhao());
    }
}

/*
 * Lists users from the recommendation history page by page, using the paging support of
 * BasePageActivity. initData asks SlideInteractor for page mPageIndex with 10 entries and hands
 * the response to PageHttpResponseListener. getPageEntities then unwraps the RecommendUserList it
 * receives.
 */
package com.quavivan.zhi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.RecommendUser;
import com.quavivan.zhi.entity.RecommendUserList;
import com.quavivan.zhi.mvp.interactor.SlideInteractor;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.HistoryRecommendAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.Collections;
import java.util.List;

public class HistoryRecommendActivity extends BasePageActivity<RecommendUser> {

    /**
     * One interactor is created per activity instance and reused for every page request.
     */
    private SlideInteractor mSlideInteractor = InteratorFactory.create(SlideInteractor.class);

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HistoryRecommendActivity.class));
    }

    @Override
    protected void initTop() {
        setTitle("历史推荐");
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
    @Override
    protected void initData() {
        mSlideInteractor.getRecommendHistoryUserList(mPageIndex, 10, new PageHttpResponseListener(this));
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new HistoryRecommendAdapter(this);
    }

    @Override
    public List<RecommendUser> getPageEntities(Object data) {
        // A null response becomes an empty list, so the paging logic sees a page with no entries
        // rather than a null.
        return data != null ? ((RecommendUserList)data).getList() : Collections.emptyList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on xiv_image open a profile, which is identified by that user's bianhao
        // converted to a string.
        if (view.getId() == R.id.xiv_image) {
            OtherUserPageNewActivity.start(getContext(), String.valueOf(mAdapter.getData().get(position).getUser_info().getBianhao()));
        }
    }
}

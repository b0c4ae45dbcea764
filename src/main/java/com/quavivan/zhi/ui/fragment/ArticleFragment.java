/*
 * Shows a paged list of articles with no top bar and opens the article screen when a row is
 * tapped. The paging base class supplies mPageIndex, mAdapter and PageHttpResponseListener, which
 * hands each response back through getPageEntities.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.entity.ArticleEntity;
import com.quavivan.zhi.entity.ArticleList;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.user.ArticleContentActivity;
import com.quavivan.zhi.ui.adapter.ArticAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.Collections;
import java.util.List;

public class ArticleFragment extends BasePageFragment<ArticleEntity, BasePresenter> {


    public static Fragment newInstance() {
        return new ArticleFragment();
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initData() {
        // Requests the page at mPageIndex and passes this fragment to the listener, so the result
        // returns here for conversion.
        InteratorFactory.create(UserInteractor.class).getArticleList(mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new ArticAdapter(mContext);
    }

    @Override
    public List<ArticleEntity> getPageEntities(Object data) {
        // A null response gives an immutable empty list instead of null; any other data must be an
        // ArticleList, or the cast throws.
        if (data != null) {
            return ((ArticleList) data).getList();
        }
        return Collections.emptyList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArticleContentActivity.start(mContext, mAdapter.getData().get(position));
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}

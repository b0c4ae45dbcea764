/*
 * Lists articles through BasePageActivity's paging. initData asks UserInteractor for the page in
 * mPageIndex and hands the reply to a PageHttpResponseListener. The base class then gets rows
 * through getPageEntities and shows them in the adapter from getPageAdapter. A tap opens the
 * tapped article.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.entity.ArticleEntity;
import com.quavivan.zhi.entity.ArticleList;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.user.ArticleContentActivity;
import com.quavivan.zhi.ui.adapter.ArticAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.Collections;
import java.util.List;

public class TopicFromMineActivity extends BasePageActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, TopicFromMineActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initTop() {
        setTitle("文章列表");
    }

    @Override
    protected void initData() {
        // mPageIndex is managed by BasePageActivity, so each refresh or load-more call requests
        // the base class's current page.
        InteratorFactory.create(UserInteractor.class).getArticleList(mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new ArticAdapter(mContext);
    }

    @Override
    public List<ArticleEntity> getPageEntities(Object result) {
        // A null result yields an empty list instead of a cast failure. Any other result must be
        // an ArticleList.
        if (result != null) {
            return ((ArticleList)result).getList();
        }
        return Collections.emptyList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from mAdapter, the base class's adapter, and passes the whole
        // ArticleEntity to the content screen.
        ArticleContentActivity.start(mContext, (ArticleEntity)mAdapter.getData().get(position));
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}

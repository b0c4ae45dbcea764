/*
 * Pages through every tag and shows them in a three-column grid. initData asks for the page in
 * mPageIndex and hands the answer to PageHttpResponseListener, which gets the rows back through
 * getPageEntities. Tapping a tag rebuilds it as a RecommendTagBean and opens TagActivity with it.
 */
package com.quavivan.zhi.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.entity.AllTagEntity;
import com.quavivan.zhi.entity.RecommendTagBean;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.ui.activity.TagActivity;
import com.quavivan.zhi.ui.adapter.AllTagAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.List;

/**
 * 全部标签: every tag, page by page (perfect/tag/alls). A tag opens its users on TagActivity, as a
 * recommended tag does.
 */
public class AllTagActivity extends BasePageActivity<AllTagEntity.ListBean> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllTagActivity.class));
    }

    @Override
    protected void initTop() {
        setTitle("全部标签");
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        InteratorFactory.create(TopicInteractor.class).getAllTag(mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    public List<AllTagEntity.ListBean> getPageEntities(Object data) {
        // An answer of any other type gives null, not an empty list.
        return data instanceof AllTagEntity ? ((AllTagEntity) data).getList() : null;
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new AllTagAdapter(mContext);
    }

    @Override
    public RecyclerView.LayoutManager getPageLayoutManager() {
        return new GridLayoutManager(mContext, 3);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id, name, image and sore_name are copied into a RecommendTagBean so TagActivity gets
        // the same kind of extra it gets for a recommended tag; the id also goes on its own under
        // "id", together with index 2.
        AllTagEntity.ListBean tag = mAdapter.getData().get(position);
        RecommendTagBean bean = new RecommendTagBean();
        bean.setId(tag.getId());
        bean.setName(tag.getName());
        bean.setImage(tag.getImage());
        bean.setSore_name(tag.getSore_name());
        Intent intent = new Intent(mContext, TagActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("index", 2);
        intent.putExtra("recommend_bean", bean);
        startActivity(intent);
    }
}

/*
 * Lists hot topics with BaseQuickAdapter, which receives the row layout in its constructor;
 * convert writes each IssueEntity's topic text into the row.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.IssueEntity;

/**
 * 热门话题列表
 */
public class TopThemAdapter extends BaseQuickAdapter<IssueEntity, BaseViewHolder> {
    public TopThemAdapter(Context context) {
        super(R.layout.item_topic_them);
    }

    @Override
    protected void convert(BaseViewHolder helper, IssueEntity item) {
        TextView tv_them = (TextView) helper.getView(R.id.tv_them);
        tv_them.setText(item.getTopic());
    }
}

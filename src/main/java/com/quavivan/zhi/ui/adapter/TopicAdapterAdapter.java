/*
 * Shows topic category cards from HostTypeBean, each with a title, a description and a background
 * drawable whose resource id comes from the item. The row layout is the one handed to
 * BaseQuickAdapter in the constructor.
 */
package com.quavivan.zhi.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.HostTypeBean;

public class TopicAdapterAdapter extends BaseQuickAdapter<HostTypeBean, BaseViewHolder> {
    public TopicAdapterAdapter() {
        super(R.layout.item_topic_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, HostTypeBean item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_desc = (TextView) helper.getView(R.id.tv_desc);
        LinearLayout layout = (LinearLayout) helper.getView(R.id.layout);
        tv_title.setText(item.getTitle());
        tv_desc.setText(item.getDesc());
        // getTopicBg must return a valid drawable resource id, or Context.getDrawable throws
        // Resources.NotFoundException.
        layout.setBackground(mContext.getDrawable(item.getTopicBg()));
    }
}

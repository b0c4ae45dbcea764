/*
 * Binds one collected post per row from a TopicEntity. Each row shows the avatar, nickname, rich
 * text, a picture grid, an optional address, and the collection, like and comment counters with
 * their state icons. The avatar and the three counters are registered as clickable children so
 * taps go to the adapter's child-click handling. The layout is item_follows_topic_new for every
 * view type.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.TopicEntity;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.ImageNineGridView;
import com.quavivan.zhi.view.textutillib.RichTextView;

/**
 * 备注： 收藏
 */
public class CollectionListAdapter extends XBaseAdapter<TopicEntity> {
    public CollectionListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, TopicEntity item) {
        //头像
        helper.setImageUrl(R.id.iv_user_avatar, item.getNick_img());
        helper.addOnClickListener(R.id.iv_user_avatar);
        //昵称
        helper.setText(R.id.iv_user_name, item.getNick_name());
        RichTextView tvItemTopicContent = helper.getView(R.id.tv_item_topic_content);
        // The content, at-user list and topic list all come from the same item and are handed to
        // ViewUtils.fillRichText together.
        ViewUtils.fillRichText(tvItemTopicContent, mContext
                , item.getRecord_content(), item.getAt_all(), item.getTopics());
        ImageNineGridView ivTopicPics = helper.getView(R.id.iv_topic_pics);
        // getImgs() is dereferenced directly here. An empty list hides the grid; otherwise the
        // grid is rendered first and then made visible.
        if (item.getImgs().isEmpty()) {
            ivTopicPics.setVisibility(View.GONE);
        } else {
            ivTopicPics.render(item.getImgs());
            ivTopicPics.setVisibility(View.VISIBLE);
        }
        //地址
        helper.setText(R.id.tv_item_topic_address, item.getAddress());
        // The address text is written before this check, so the check mainly decides visibility.
        // An empty or null address hides the view.
        if (!TextUtils.isEmpty(item.getAddress())) {
            helper.setVisible(R.id.tv_item_topic_address, true);
            helper.setText(R.id.tv_item_topic_address, item.getAddress());
        } else {
            helper.setVisible(R.id.tv_item_topic_address, false);
        }
        helper.setText(R.id.tv_topic_collection, String.valueOf(item.getCollection_count()));
        TextView tvCollection = helper.getView(R.id.tv_topic_collection);
        // For each counter, "1" picks the active icon, and any other value (null included) picks
        // the normal one. For example, a like flag of "0" with a count of 12 shows 12 beside
        // ic_like.
        if ("1".equals(item.getTopic_if_collection())) {
            tvCollection.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_collectioned, 0, 0, 0);
        } else {
            tvCollection.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_collection, 0, 0, 0);
        }
        helper.addOnClickListener(R.id.tv_topic_collection);

        helper.setText(R.id.tv_topic_like, String.valueOf(item.getLike_count()));
        TextView tvPraise = helper.getView(R.id.tv_topic_like);
        if ("1".equals(item.getTopic_if_like())) {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_liked, 0, 0, 0);
        } else {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_like, 0, 0, 0);
        }
        helper.addOnClickListener(R.id.tv_topic_like);

        helper.setText(R.id.tv_topic_comment, String.valueOf(item.getComm_count()));
        TextView tvForward = helper.getView(R.id.tv_topic_comment);
        if ("1".equals(item.getTopic_if_comm())) {
            tvForward.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_commented, 0, 0, 0);
        } else {
            tvForward.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_comment, 0, 0, 0);
        }
        helper.addOnClickListener(R.id.tv_topic_comment);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // The same layout is used whatever the view type.
        return R.layout.item_follows_topic_new;
    }
}

/*
 * Binds one comment row from a CommentEntity. Each row shows a sex icon, avatar, nickname, time,
 * an optional reply target, the comment text and a like counter. The avatar, the reply label and
 * the like counter are registered as clickable children.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CommentEntity;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.textutillib.RichTextView;

import java.util.ArrayList;

/**
 * 备注：评论
 */
public class CommentListAdapter extends XBaseAdapter<CommentEntity> {
    public CommentListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, CommentEntity item) {
        ImageView ivUserSex = helper.getView(R.id.iv_user_sex);
        // Only the two listed values set an icon. Any other value clears the image.
        if ("男".equals(item.getSex())) {
            ivUserSex.setImageResource(R.mipmap.ic_man);
        } else if ("女".equals(item.getSex())) {
            ivUserSex.setImageResource(R.mipmap.ic_woman);
        } else {
            ivUserSex.setImageResource(0);
        }
        //头像
        GlideUtils.loadImg(mContext, item.getNick_img(),
                (ImageView) helper.getView(R.id.iv_item_comment_avatar));
        helper.addOnClickListener(R.id.iv_item_comment_avatar);
        //昵称
        helper.setText(R.id.tv_item_comment_name, item.getNick_name());
        //发布时间
        helper.setText(R.id.tv_item_comment_time, item.getDatetime());
        //回复他人信息
        if (!TextUtils.isEmpty(item.getReply_nick_name())) {
            helper.setGone(R.id.label1, true);
            helper.setGone(R.id.label2, true);
            helper.setText(R.id.label2, " @" + item.getReply_nick_name() + "：");
            helper.setGone(R.id.tv_item_comment_content, true);
            helper.addOnClickListener(R.id.label2);
        } else {
            helper.setGone(R.id.label1, false);
            helper.setGone(R.id.label2, false);
        }
        RichTextView tvItemTopicContent = helper.getView(R.id.tv_item_comment_content);
        // Two new empty lists are passed, so fillRichText gets no at-users or topics for a
        // comment.
        ViewUtils.fillRichText(tvItemTopicContent, mContext
                , item.getContent(), new ArrayList<>(), new ArrayList<>());
        helper.setText(R.id.tv_item_comment_like, String.valueOf(item.getLike_count()));
        TextView tvPraise = helper.getView(R.id.tv_item_comment_like);
        // The like icon sits in the top drawable slot, above the count. isLike picks the filled or
        // the normal version.
        if (item.isLike()) {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_comm_liked, 0, 0);
        } else {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_comm_like_normal, 0, 0);
        }
        helper.addOnClickListener(R.id.tv_item_comment_like);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // The same comment layout is used whatever the view type.
        return R.layout.item_topic_comment;
    }
}

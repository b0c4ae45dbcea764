/*
 * Binds posts whose author and counter fields sit directly on TopicEntity: avatar, name, time and
 * sex icon, then expandable text and a video player, an image grid or neither. It also fills an
 * optional address and counts for collections, likes and comments, whose icons switch on "1"
 * flags. The avatar and the three counters are registered as clickable children for the hosting
 * screen. It shares the item layout with TopicAdapter but reads flat fields and has no
 * option-button toggle.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.volokh.danylo.video_player_manager.manager.SingleVideoPlayerManager;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.TopicEntity;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.view.ExpandTabTextView;
import com.quavivan.zhi.view.ImageNineGridView;

/**
 * 帖子列表Item-话题动态
 */

public class TopicListAdapter extends XBaseAdapter<TopicEntity> {

    private VideoPlayerManager<MetaData> mVideoPlayerManager = new SingleVideoPlayerManager(metaData -> {
    });

    public TopicListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, TopicEntity entity) {
        helper.setImageUrl(R.id.iv_user_avatar, entity.getNick_img());//用户头像
        helper.addOnClickListener(R.id.iv_user_avatar);

        helper.setText(R.id.iv_user_name, entity.getNick_name());//用户昵称
        helper.setText(R.id.tv_publish_time, entity.getDatetime());//发布时间
        //用户性别
        if ("男".equals(entity.getSex())) {
            helper.setImageResource(R.id.iv_user_sex, R.mipmap.ic_man);
        } else if ("女".equals(entity.getSex())) {
            helper.setImageResource(R.id.iv_user_sex, R.mipmap.ic_woman);

        } else {
            helper.setImageResource(R.id.iv_user_sex, 0);
        }
        //文本
        ExpandTabTextView expandText = helper.getView(R.id.expand_text);
        TextView tvTopic = helper.getView(R.id.tv_topic);

        // Null or empty content hides the expandable text.
        if (TextUtils.isEmpty(entity.getContent())) {
            expandText.setVisibility(View.GONE);
        } else {
            expandText.setVisibility(View.VISIBLE);
            expandText.setText(entity.getContent());
        }
        //视频或图片

        JzvdStd jzPlayer = helper.getView(R.id.jz_player);
        ImageNineGridView ivTopicPics = (ImageNineGridView) helper.getView(R.id.iv_topic_pics);


        // A video takes priority over images: the grid is hidden and the player's poster is loaded
        // from the video URL.
        if (!TextUtils.isEmpty(entity.getVideo())) {
            jzPlayer.setVisibility(View.VISIBLE);
            ivTopicPics.setVisibility(View.GONE);
            jzPlayer.setUp(entity.getVideo(), "", Jzvd.SCREEN_NORMAL);
            GlideUtils.loadVideoPic(entity.getVideo(), jzPlayer.posterImageView, mContext);
        } else if (entity.getImgs().isEmpty()) {
            jzPlayer.setVisibility(View.GONE);
            ivTopicPics.setVisibility(View.GONE);
        } else {
            jzPlayer.setVisibility(View.GONE);
            ivTopicPics.render(entity.getImgs());
            ivTopicPics.setVisibility(View.VISIBLE);
        }


        //地址名
        if (!TextUtils.isEmpty(entity.getAddress())) {
            helper.setVisible(R.id.tv_item_topic_address, true);
            helper.setText(R.id.tv_item_topic_address, entity.getAddress());
        } else {
            helper.setVisible(R.id.tv_item_topic_address, false);
        }

        //收藏
        helper.setText(R.id.tv_topic_collection, String.valueOf(entity.getCollection_count()));
        TextView tvTopicCollection = helper.getView(R.id.tv_topic_collection);
        // "1".equals tolerates a null flag, and any other value selects the unfilled icon. The
        // like and comment flags below follow the same rule.
        if ("1".equals(entity.getTopic_if_collection())) {
            tvTopicCollection.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_collectioned, 0, 0, 0);
        } else {
            tvTopicCollection.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_collection, 0, 0, 0);
        }
        helper.addOnClickListener(R.id.tv_topic_collection);
        //点赞
        helper.setText(R.id.tv_topic_like, String.valueOf(entity.getLike_count()));
        TextView tvTopicLike = helper.getView(R.id.tv_topic_like);
        if ("1".equals(entity.getTopic_if_like())) {
            tvTopicLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_liked, 0, 0, 0);
        } else {
            tvTopicLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_like, 0, 0, 0);
        }
        helper.addOnClickListener(R.id.tv_topic_like);
        //评论
        helper.setText(R.id.tv_topic_comment, String.valueOf(entity.getComm_count()));
        TextView tvTopicComment = helper.getView(R.id.tv_topic_comment);
        if ("1".equals(entity.getTopic_if_comm())) {
            tvTopicComment.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_commented, 0, 0, 0);
        } else {
            tvTopicComment.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_comment, 0, 0, 0);
        }
        helper.addOnClickListener(R.id.tv_topic_comment);


    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_follows_topic_new;
    }
}

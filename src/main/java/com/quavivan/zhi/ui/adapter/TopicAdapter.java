/*
 * Binds topic posts whose author details sit in a nested ext object: avatar, auth badge, name and
 * date, then either a video player or an image grid, expandable text, the first attached topic,
 * three counters with state icons, and an address. Every read from ext is guarded by a null check,
 * so a post without ext still shows its media and counts but gets the unfilled collection, like
 * and comment icons. The avatar, topic label, option button and three counters are registered with
 * addOnClickListener for the hosting screen to handle. The constructor flag decides, for every
 * row, whether the option button appears.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.volokh.danylo.video_player_manager.manager.SingleVideoPlayerManager;
import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.IssueEntity;
import com.quavivan.zhi.entity.TopicDetailBean;
import com.quavivan.zhi.util.GlideUtil;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.ExpandTabTextView;
import com.quavivan.zhi.view.ImageNineGridView;

/**
 * 帖子列表Item-话题动态
 */

public class TopicAdapter extends XBaseAdapter<TopicDetailBean> {

    /**
     * Set only through the constructor and applied identically to every row.
     */
    private boolean isShowOpt = false;//是否在页面上显示操作按钮，默认关闭


    public TopicAdapter(Context context, boolean isShowOpt) {
        super(context);
        this.isShowOpt = isShowOpt;
    }

    /**
     * Convenience constructor that hides the option button.
     */
    public TopicAdapter(Context context) {
        this(context, false);
    }

    private VideoPlayerManager<MetaData> mVideoPlayerManager = new SingleVideoPlayerManager(metaData -> {
    });


    @Override
    protected void convert(XBaseViewHolder helper, TopicDetailBean entity) {
        // Avatar, auth badge and nickname are set only when ext is present.
        if (entity.getExt() != null) {
            GlideUtil.loadRoundPicture(entity.getExt().getNick_img(), (ImageView) helper.getView(R.id.iv_user_avatar));
            ImageView ivAuthType = helper.getView(R.id.iv_auth_type);
            ImageView ivVipLevel = helper.getView(R.id.iv_vip_level);

            // 认证类型
            ViewUtils.showAuthType(ivAuthType, entity.getExt().getCompany_certification(), entity.getExt().getIf_hava_rz());
            helper.setText(R.id.iv_user_name, entity.getExt().getNick_name());
        }
        helper.addOnClickListener(R.id.iv_user_avatar);

        helper.setText(R.id.tv_publish_time, entity.getDate());
        entity.getAt_all();
        entity.getTopics();
        //视频或图片

        JzvdStd jzPlayer = helper.getView(R.id.jz_player);
        ImageNineGridView ivTopicPics = (ImageNineGridView) helper.getView(R.id.iv_topic_pics);

        // A non-empty video URL wins over images: the grid is hidden, the player is set up in
        // normal screen mode, and its poster is loaded from the video through GlideUtils.
        if (!TextUtils.isEmpty(entity.getVideo())) {
            ivTopicPics.setVisibility(View.GONE);
            jzPlayer.setVisibility(View.VISIBLE);
            jzPlayer.setUp(entity.getVideo(), "", Jzvd.SCREEN_NORMAL);
            GlideUtils.loadVideoPic(entity.getVideo(), jzPlayer.posterImageView, mContext);
        } else {
            jzPlayer.setVisibility(View.GONE);
            // Images render only for a non-null, non-empty list; otherwise neither media view is
            // shown.
            if (entity.getImgs() != null && !entity.getImgs().isEmpty()) {
                ivTopicPics.render(entity.getImgs());
                ivTopicPics.setVisibility(View.VISIBLE);
            } else {
                ivTopicPics.setVisibility(View.GONE);
            }
        }

        //文本
        ExpandTabTextView expandText = helper.getView(R.id.expand_text);
        TextView tvTopic = helper.getView(R.id.tv_topic);

        // Null or empty content hides the expandable text rather than showing an empty block.
        if (TextUtils.isEmpty(entity.getContent())) {
            expandText.setVisibility(View.GONE);
        } else {
            expandText.setVisibility(View.VISIBLE);
            expandText.setText(entity.getContent());
        }
        //可显示的话题
        if (entity.getTopics().size() > 0) {
            if (entity.getTopics().get(0) != null) {
                String topic = ((IssueEntity) entity.getTopics().get(0)).getTopic();

                tvTopic.setVisibility(View.VISIBLE);
                tvTopic.setText(topic);
            } else {
                tvTopic.setVisibility(View.GONE);
            }
        } else {
            tvTopic.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tv_topic);

        // 是否开放设置按钮
        helper.setVisible(R.id.iv_opt_btn, isShowOpt);
        // The listener is registered even when isShowOpt keeps the button hidden.
        helper.addOnClickListener(R.id.iv_opt_btn);

        //收藏
        helper.setText(R.id.tv_topic_collection, String.valueOf(entity.getCollection()));
        TextView tvTopicCollection = helper.getView(R.id.tv_topic_collection);
        // "1".equals tolerates a null flag, which counts like any non-"1" value and selects the
        // unfilled icon. The like and comment icons below follow the same rule.
        if (entity.getExt() != null && "1".equals(entity.getExt().getTopic_if_collection())) {
            tvTopicCollection.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_collectioned, 0, 0, 0);
        } else {
            tvTopicCollection.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_collection, 0, 0, 0);
        }
        helper.addOnClickListener(R.id.tv_topic_collection);
        //点赞
        helper.setText(R.id.tv_topic_like, String.valueOf(entity.getLike()));
        TextView tvTopicLike = helper.getView(R.id.tv_topic_like);
        if (entity.getExt() != null && "1".equals(entity.getExt().getTopic_if_like())) {
            tvTopicLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_liked, 0, 0, 0);
        } else {
            tvTopicLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_like, 0, 0, 0);
        }
        helper.addOnClickListener(R.id.tv_topic_like);
        //评论
        helper.setText(R.id.tv_topic_comment, String.valueOf(entity.getComment()));
        TextView tvTopicComment = helper.getView(R.id.tv_topic_comment);
        if (entity.getExt() != null && "1".equals(entity.getExt().getTopic_if_comm())) {
            tvTopicComment.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_commented, 0, 0, 0);
        } else {
            tvTopicComment.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_comment, 0, 0, 0);
        }
        helper.addOnClickListener(R.id.tv_topic_comment);
        //地址名
        TextView tvItemTopicAddress = helper.getView(R.id.tv_item_topic_address);
        // An empty address uses INVISIBLE, so the address line keeps its space in the layout.
        if (!TextUtils.isEmpty(entity.getAddress())) {
            tvItemTopicAddress.setVisibility(View.VISIBLE);
            tvItemTopicAddress.setText(entity.getAddress());
        } else {
            tvItemTopicAddress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Defers to the base class, and getLayoutResId maps every type to the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mData.size() + 1;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_follows_topic_new;
    }
}

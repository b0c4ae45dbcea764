/*
 * Fills a feed card from a TopicBean. The ext user block drives the author header. The ext record
 * block drives the publish date, rich content with mentions and topics, a video player or image
 * grid, the collection, like and comment counters, and the address. Without a record, only the
 * divider, header and click registrations are applied. Tapping the content or the "all" link opens
 * a topic or diary detail screen depending on cate. isShowOpt toggles the options icon, and
 * isUserTopic hides the author header and shows the full timestamp instead.
 */
package com.quavivan.zhi.ui.adapter.viewholderhelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.volokh.danylo.video_player_manager.manager.VideoPlayerManager;
import com.volokh.danylo.video_player_manager.meta.MetaData;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.IssueEntity;
import com.quavivan.zhi.entity.TopicBean;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.ui.activity.DiaryDetailActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.TopicDetailActivity;
import com.quavivan.zhi.ui.adapter.XBaseViewHolder;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.textutillib.RichTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewsCardViewHolderHelper {

    public static void convert(final XBaseViewHolder holder, final TopicBean entity,
                               final VideoPlayerManager<MetaData> videoPlayerManager, boolean isShowOpt,
                               boolean isUserTopic) {
        // 隐藏 item 的分割线
        holder.getView(R.id.divider).setVisibility(View.GONE);

        // Header views are filled only when both ext and its user exist; otherwise they are left
        // untouched.
        if(null != entity.getExt() && null != entity.getExt().getUser()){
            // 加载用户头像
            holder.setImageUrl(R.id.iv_user_avatar, entity.getExt().getUser().getNick_img());
            ImageView iv_auth_type = holder.getView(R.id.iv_auth_type);
            ImageView iv_vip_level = holder.getView(R.id.iv_vip_level);
            // ViewUtils decides the auth icon from company certification and if_hava_rz, and the
            // VIP icon from vip_cate.
            ViewUtils.showAuthType(iv_auth_type,entity.getExt().getUser().getCompany_certification(),entity.getExt().getUser().getIf_hava_rz()) ;
            ViewUtils.showVipCate(iv_vip_level,entity.getExt().getUser().getVip_cate()) ;

            holder.setText(R.id.iv_user_name, entity.getExt().getUser().getNick_name());
            // Sex values other than 男 or 女 clear the sex icon.
            if("男".equals(entity.getExt().getUser().getSex()))
                holder.setImageResource(R.id.iv_user_sex, R.mipmap.ic_man);
            else if("女".equals(entity.getExt().getUser().getSex()))
                holder.setImageResource(R.id.iv_user_sex, R.mipmap.ic_woman);
            else
                holder.setImageResource(R.id.iv_user_sex, 0);
            // The timestamp view's visibility follows isUserTopic even without a record, but its
            // text is set only when a record exists.
            holder.setVisible(R.id.tv_item_topic_time, isUserTopic);
            // datetime is in seconds, and the 1000L factor promotes to long so a value like
            // 1,600,000,000 becomes 1,600,000,000,000 ms without int overflow.
            if(isUserTopic && null != entity.getExt().getRecord())
                holder.setText(R.id.tv_item_topic_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(entity.getExt().getRecord().getDatetime() * 1000L)));
        }
        // Registered outside the user check, so these taps are reported even for cards without a
        // user block.
        holder.addOnClickListener(R.id.iv_user_avatar);
        holder.addOnClickListener(R.id.iv_delete_tip);

        // isUserTopic 为 true 时隐藏用户信息栏
        holder.getView(R.id.rl_item_topic_usrinfo).setVisibility(isUserTopic ? View.GONE : View.VISIBLE);

        // Everything below needs a record; cards without one get no content, media, counters or
        // address rebinding.
        if(null != entity.getExt() && null != entity.getExt().getRecord()){
            // 加载时间
            holder.setText(R.id.tv_publish_time, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(entity.getExt().getRecord().getDatetime() * 1000L)));
            // 加载内容
            RichTextView contentView = holder.getView(R.id.tv_item_topic_content);
            // Routing: cate 1 opens TopicDetailActivity with the record id, cate 2 opens
            // DiaryDetailActivity, and any other cate does nothing. The captured entity is checked
            // again when the tap happens.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (1 == entity.getCate()) {  // 动态
                        if (null != entity.getExt() && null != entity.getExt().getRecord())
                            TopicDetailActivity.start(holder.itemView.getContext(), entity.getExt().getRecord().getId());
                    } else if (2 == entity.getCate()) { // 日记
                        if (null != entity.getExt() && null != entity.getExt().getRecord())
                            DiaryDetailActivity.start(holder.itemView.getContext(), entity.getExt().getRecord().getId());
                    }
                }
            });

            // Same routing as the content tap.
            holder.getView(R.id.tv_item_topic_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (1 == entity.getCate()) {  // 动态
                        if (null != entity.getExt() && null != entity.getExt().getRecord())
                            TopicDetailActivity.start(holder.itemView.getContext(), entity.getExt().getRecord().getId());
                    } else if (2 == entity.getCate()) { // 日记
                        if (null != entity.getExt() && null != entity.getExt().getRecord())
                            DiaryDetailActivity.start(holder.itemView.getContext(), entity.getExt().getRecord().getId());
                    }
                }
            });

            // 提及用户与话题
            List<User> userRemindList = entity.getExt().getRecord().getAt_all();
            // Mentions (at_all) and topics are handed with the raw content to
            // ViewUtils.fillRichText for rendering into contentView.
            List<IssueEntity> topicList = entity.getExt().getRecord().getTopics();
            ViewUtils.fillRichText(contentView, holder.itemView.getContext(), entity.getExt().getRecord().getContent(), userRemindList, topicList);

            // 显示小视频或者图片
            JzvdStd player = holder.getView(R.id.jz_player);
            View view_img_area = holder.getView(R.id.view_img_area);
            // A non-empty video URL takes precedence over images. The player is set up with that
            // URL, and GlideUtils loads its poster from the same URL.
            if (null != entity.getExt() && null != entity.getExt().getRecord() && !TextUtils.isEmpty(entity.getExt().getRecord().getVideo())) {
                player.setVisibility(View.VISIBLE);
                view_img_area.setVisibility(View.GONE);
                player.setVisibility(View.VISIBLE);
                view_img_area.setVisibility(View.GONE);
                player.setUp(entity.getExt().getRecord().getVideo(), "", 0);
                GlideUtils.loadVideoPic(entity.getExt().getRecord().getVideo(), player.posterImageView, player.getContext());
            }else {
                // Without a video, the record's imgs are laid out by NineGridImgHelper in the
                // image area.
                player.setVisibility(View.GONE);
                view_img_area.setVisibility(View.VISIBLE);
                NineGridImgHelper.showGridImgs(holder.itemView.getContext(), view_img_area, entity.getExt().getRecord().getImgs());
            }

            // 显示操作图片
            holder.setVisible(R.id.iv_opt_btn, isShowOpt);
            // The options click is registered even when the icon is hidden.
            holder.addOnClickListener(R.id.iv_opt_btn);

            // 收藏图标显示
            holder.setText(R.id.tv_topic_collection, String.valueOf(entity.getExt().getRecord().getCollection()));
            // Each counter shows its number as text and switches to the filled icon only when the
            // matching flag in the record's ext equals "1"; a missing ext or any other value shows
            // the plain icon.
            TextView collection = holder.getView(R.id.tv_topic_collection);
            if(null != entity.getExt().getRecord().getExt() && "1".equals(entity.getExt().getRecord().getExt().getIf_collection()))
                collection.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_collectioned, 0, 0, 0);
            else
                collection.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_collection, 0, 0, 0);

            holder.addOnClickListener(R.id.tv_topic_collection);

            // 喜欢图标显示
            holder.setText(R.id.tv_topic_like, String.valueOf(entity.getExt().getRecord().getLike()));
            // Same rule as collection, using if_like.
            TextView like = holder.getView(R.id.tv_topic_like);
            if(null != entity.getExt().getRecord().getExt() && "1".equals(entity.getExt().getRecord().getExt().getIf_like()))
                like.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_liked, 0, 0, 0);
            else
                like.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_like, 0, 0, 0);

            holder.addOnClickListener(R.id.tv_topic_like);
            // 评论
            holder.setText(R.id.tv_topic_comment, String.valueOf(entity.getExt().getRecord().getComment()));
            // Same rule, using if_comm.
            TextView comment = holder.getView(R.id.tv_topic_comment);
            if(null != entity.getExt().getRecord().getExt() && "1".equals(entity.getExt().getRecord().getExt().getIf_comm()))
                comment.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_commented, 0, 0, 0);
            else
                comment.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_comment, 0, 0, 0);
            holder.addOnClickListener(R.id.tv_topic_comment);

            // 地址
            TextView address = holder.getView(R.id.tv_item_topic_address);
            // The address is hidden with INVISIBLE rather than GONE, so it still occupies its
            // space when empty.
            if(null != entity.getExt() && null != entity.getExt().getRecord() && !TextUtils.isEmpty(entity.getExt().getRecord().getAddress())){
                address.setVisibility(View.VISIBLE);
                address.setText(entity.getExt().getRecord().getAddress());
            }else{
                address.setVisibility(View.INVISIBLE);
            }
        }


    }



}

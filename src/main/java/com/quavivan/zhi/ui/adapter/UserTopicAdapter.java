/*
 * Renders a user's topic posts: the time, an optional address, either a video with a play overlay
 * or a nine-grid of images, like and comment counts, and rich-text content. The video branch and
 * the image branch exclude each other, and a video wins when both are present. Counts and like or
 * comment icons come from the optional ext object.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserTopicBean;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.ImageNineGridView;
import com.quavivan.zhi.view.textutillib.RichTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserTopicAdapter extends XBaseAdapter<UserTopicBean> {

    public UserTopicAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_user_topic;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder, with its video
        // view, is never reused for another position. getLayoutResId ignores the type, so every
        // row uses the same layout.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count comes from mData alone, so mData must not be null here.
        return mData.size();
    }

    @Override
    protected void convert(XBaseViewHolder helper, UserTopicBean entity) {

        // datetime is in seconds. Multiplying by 1000L turns it into milliseconds as a long, so 1
        // becomes 1000 ms, and large second counts cannot overflow int. The formatter prints in
        // the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        helper.setText(R.id.tv_item_topic_date, simpleDateFormat.format(new Date(entity.getDatetime() * 1000L)));
        // A null or empty address makes the view invisible rather than gone, so its space stays in
        // the layout.
        if (!TextUtils.isEmpty(entity.getAddress())) {
            helper.setText(R.id.tv_item_topic_address, entity.getAddress());
            helper.setVisible(R.id.tv_item_topic_address, true);
        } else {
            helper.setVisible(R.id.tv_item_topic_address, false);
        }
        {
            PLVideoTextureView videoView = helper.getView(R.id.video);
            ImageView player = helper.getView(R.id.video_play);
            // When a video path is present, this branch does not set the image grid's visibility
            // at all.
            if (!TextUtils.isEmpty(entity.getVideo())) {
                videoView.setVisibility(View.VISIBLE);
                player.setVisibility(View.VISIBLE);
                videoView.setVideoPath(entity.getVideo());
                // A tap hides the overlay and starts playback. The completion listener shows the
                // overlay again so the video can be replayed.
                player.setOnClickListener(v -> {
                    player.setVisibility(View.GONE);
                    videoView.start();
                });
                videoView.setOnCompletionListener(new PLOnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        player.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                videoView.setVisibility(View.GONE);
                player.setVisibility(View.GONE);
                ImageNineGridView iv_item_topic_pics = helper.getView(R.id.iv_item_topic_pics);
                // A null or empty image list hides the grid.
                if (entity.getImgs() != null && !entity.getImgs().isEmpty()) {
                    iv_item_topic_pics.render(entity.getImgs());
                    iv_item_topic_pics.setVisibility(View.VISIBLE);
                } else {
                    iv_item_topic_pics.setVisibility(View.GONE);
                }
            }
        }
        // With a null ext, the count texts are left as they are, while the icons below still reset
        // to the not-liked and not-commented state.
        if (entity.getExt() != null) {
            helper.setText(R.id.tv_like_count, "" + entity.getExt().getLike_count());
            helper.setText(R.id.tv_comment_count, "" + entity.getExt().getComm_count());
        }
        RichTextView tvContent = helper.getView(R.id.tv_item_topic_content);
        ViewUtils.fillRichText(tvContent, mContext, entity.getContent(), entity.getAt_all(), entity.getTopics());

        {
            TextView tvLikeCount = helper.getView(R.id.tv_like_count);
            // Only "1" selects the liked icon. The drawable goes at the left of the text, and
            // zeros leave the other sides empty.
            if (entity.getExt() != null && "1".equals(entity.getExt().getTopic_if_like())) {
                tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_liked, 0, 0, 0);
            } else {
                tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_like, 0, 0, 0);
            }
            TextView tvCommentCount = helper.getView(R.id.tv_comment_count);
            if (entity.getExt() != null && "1".equals(entity.getExt().getTopic_if_comm())) {
                tvCommentCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_commented, 0, 0, 0);
            } else {
                tvCommentCount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_comment, 0, 0, 0);
            }
        }
    }
}

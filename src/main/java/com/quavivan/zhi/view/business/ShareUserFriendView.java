/*
 * Builds a shareable view of one post, showing its author, sex icon, text, first topic, time, and
 * either a video poster or an image grid. setData registers the avatar and each post image URL in
 * mImageViewMap, starts the DownloadImgManager, and then fills the text and media views. The
 * manager calls back into onSuccess, which sets each bitmap as the background of its mapped view,
 * and into onFinish, which notifies the OnViewReadyListener. getScreenShotImagePath captures the
 * scrolling container.
 */
package com.quavivan.zhi.view.business;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.TopicEntity;
import com.quavivan.zhi.util.DownloadImgManager;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.ScreenShotUtil;
import com.quavivan.zhi.view.ExpandTabTextView;
import com.quavivan.zhi.view.ImageNineGridView;
import com.quavivan.zhi.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareUserFriendView extends FrameLayout implements DownloadImgManager.OnDownloadListener {


    @BindView(R.id.iv_user_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.iv_user_name)
    TextView tvNickName;
    @BindView(R.id.iv_topic_detail_pics)
    ImageNineGridView gridView;
    @BindView(R.id.tv_topic_detail_address)
    TextView tvAddress;
    @BindView(R.id.iv_user_sex)
    ImageView ivUserSex;
    @BindView(R.id.video)
    JzvdStd mVideoView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.expand_text)
    ExpandTabTextView expandTabTextView;
    @BindView(R.id.sv_layout)
    NestedScrollView mSvLayout;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    private DownloadImgManager mDownloadImgManager;
    private TopicEntity mTopicEntity;
    private OnViewReadyListener mOnViewReadyListener;
    /**
     * Maps each requested URL to its view. A URL that appears twice keeps only the last view
     * registered for it, so only that view receives the bitmap.
     */
    private Map<String, ImageView> mImageViewMap;

    public ShareUserFriendView(@NonNull Context context) {
        this(context, null);
    }

    public ShareUserFriendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareUserFriendView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Makes this view the listener for the downloads that setData starts.
        mDownloadImgManager = new DownloadImgManager(this);
        mImageViewMap = new HashMap<>(4);
        LayoutInflater.from(context).inflate(R.layout.view_dialog_share_scorllow_dongtai, this);
        ButterKnife.bind(this);
    }

    /**
     * The listener and entity are stored first, and a null entity then leaves every view unchanged
     * and starts no download.
     */
    public void setData(TopicEntity topicEntity, OnViewReadyListener onViewReadyListener) {
        this.mTopicEntity = topicEntity;
        this.mOnViewReadyListener = onViewReadyListener;
        if (topicEntity != null) {
            // The avatar is loaded through Glide here and is also downloaded below, where
            // onSuccess sets the result as its background.
            GlideUtils.loadImg(getContext(), mTopicEntity.getNick_img(), ivAvatar);
            List<String> urlList = new ArrayList<>();
            // The avatar is registered only when its URL is non-empty. Post images are registered
            // whenever getImgs is non-null.
            if (!TextUtils.isEmpty(mTopicEntity.getNick_img())) {
                mImageViewMap.put(mTopicEntity.getNick_img(), ivAvatar);
                urlList.add(mTopicEntity.getNick_img());
            }
                // Image i is paired with gridView.getImageViews()[i], so the grid must supply at
                // least as many image views as the post has images.
                for (int i = 0; mTopicEntity.getImgs() != null && i < mTopicEntity.getImgs().size(); i++) {
                    mImageViewMap.put(mTopicEntity.getImgs().get(i).getImg(), gridView.getImageViews()[i]);
                    urlList.add(mTopicEntity.getImgs().get(i).getImg());
                }
            mDownloadImgManager.start(urlList);

            tvNickName.setText(mTopicEntity.getNick_name());
            // The constant-first comparison means a null sex matches neither branch and the icon
            // is left as it was.
            if ("男".equals(mTopicEntity.getSex())) {
                ivUserSex.setImageResource(R.mipmap.ic_man);
            } else if ("女".equals(mTopicEntity.getSex())) {
                ivUserSex.setImageResource(R.mipmap.ic_woman);
            }

            // Text is set only when content is non-empty, so otherwise the expandable text keeps
            // what it already held.
            if (mTopicEntity.getContent() != null && !TextUtils.isEmpty(mTopicEntity.getContent())) {
                expandTabTextView.setText(mTopicEntity.getContent());
            }

            // Only the first topic is shown. A missing or empty topic list leaves tvTopic's
            // visibility unchanged, while an empty first topic hides it.
            if (mTopicEntity.getTopics() != null && mTopicEntity.getTopics().size() > 0) {
                if (!TextUtils.isEmpty(mTopicEntity.getTopics().get(0).getTopic())) {
                    tvTopic.setVisibility(VISIBLE);
                    tvTopic.setText(mTopicEntity.getTopics().get(0).getTopic());
                } else {
                    tvTopic.setVisibility(GONE);
                }
            }
            tvTime.setText(mTopicEntity.getDatetime());
            // A non-empty video URL takes precedence. The player is shown with a poster loaded
            // from the same URL, and the grid's visibility is not touched in this branch.
            if (!TextUtils.isEmpty(mTopicEntity.getVideo())) {
                //播放视频
                mVideoView.setVisibility(View.VISIBLE);
                mVideoView.setUp(topicEntity.getVideo(), "", 0);
                GlideUtils.loadVideoPic(topicEntity.getVideo(), mVideoView.posterImageView, mVideoView.getContext());
            } else {
                //显示图片
                mVideoView.setVisibility(View.GONE);
                // Without video, the grid is rendered from the image list, or hidden when that
                // list is empty.
                if (mTopicEntity.getImgs().isEmpty()) {
                    gridView.setVisibility(View.GONE);
                } else {
                    gridView.render(mTopicEntity.getImgs());
                    gridView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onSuccess(String url, Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // Unregistered URLs are dropped. Unlike the avatar load above, the bitmap is applied as a
        // background, not an image drawable.
        ImageView imageView = mImageViewMap.get(url);
        if (imageView != null) {
            imageView.setBackground(drawable);
        }
    }

    @Override
    public void onFinish() {
        // Guards against a finish callback arriving when no listener was stored.
        if (mOnViewReadyListener != null) {
            mOnViewReadyListener.onReady();
        }
    }

    @Override
    public void onError(String url, String msg) {

    }

    /**
     * Captures only the NestedScrollView and returns the path string from ScreenShotUtil.
     */
    public String getScreenShotImagePath() {
        return ScreenShotUtil.getScreenshotFile(mSvLayout);
    }

    /**
     * Implemented by callers to learn that the download pass has finished.
     */
    public interface OnViewReadyListener {

        void onReady();

    }
}

/*
 * Shows a full-screen dialog that previews a topic post and lets the user share it to two targets
 * or save it as an image. The post shows the avatar, name, sex icon, text, first topic, time, and
 * either a video or an image grid. The constructor inflates and binds the layout. setData fills
 * the views and stores the TopicEntity in mTopicEntity. Share and save taps go from clickView to
 * getShareImagePath, which builds a ShareUserFriendView from that stored entity and acts only
 * after the view reports ready. setData therefore has to run before any share button is used.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.base.lib.util.ToastUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.IssueEntity;
import com.quavivan.zhi.entity.TopicEntity;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.ShareInstance;
import com.quavivan.zhi.view.ExpandTabTextView;
import com.quavivan.zhi.view.ImageNineGridView;
import com.quavivan.zhi.view.business.ShareUserFriendView;
import com.quavivan.zhi.widget.RoundImageView;

import java.io.File;

public class ShareFriendDialog extends Dialog {
    @BindView(R.id.iv_user_avatar)
    RoundImageView ivAvatar;

    @BindView(R.id.iv_user_name)
    TextView tvNickName;

    @BindView(R.id.iv_topic_detail_pics)
    ImageNineGridView gridView;

    @BindView(R.id.tv_topic_detail_address)
    TextView tvAddress;

    @BindView(R.id.tv_topic_like)
    TextView tvLike;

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

    /**
     * Written by setData and read later by getShareImagePath. It stays null until setData runs,
     * and setData stores a null entity as well.
     */
    private TopicEntity mTopicEntity;

    public ShareFriendDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with no parent drops the root's own layout size attributes. The window
        // attributes below decide the dialog's size instead.
        View view = inflater.inflate(R.layout.view_dialog_share_dongtai, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Filling the screen in both directions makes the root view receive the taps around
            // the preview, which the touch listener below turns into dismissals.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }
        // Returning true consumes every touch that reaches the root. Only an ACTION_UP whose screen
        // y is less than the preview's screen top dismisses the dialog.
        view.setOnTouchListener((v, event) -> {
            int[] location = new int[2];
            // The preview's position is read on every touch, so it follows scrolling or relayout.
            // getRawY and getLocationOnScreen both use screen coordinates. For example, with the
            // preview top at 400, a release at y 250 dismisses and a release at 600 does not.
            mSvLayout.getLocationOnScreen(location);
            int top = location[1];
            int y = (int) event.getRawY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < top) {
                    dismiss();
                }
            }
            return true;
        });
    }

    public void setData(TopicEntity entity) {
        this.mTopicEntity = entity;
        // For a null entity every view keeps whatever it showed before.
        if (null != entity) {
            GlideUtils.loadImg(ivAvatar.getContext(), mTopicEntity.getNick_img(), ivAvatar);
            tvNickName.setText(mTopicEntity.getNick_name());
            // Only the two literal sex strings set an icon. Any other value, including null,
            // leaves ivUserSex with its previous image.
            if (TextUtils.equals("男", mTopicEntity.getSex())) {
                ivUserSex.setImageResource(R.mipmap.ic_man);
            } else if (TextUtils.equals("女", mTopicEntity.getSex())) {
                ivUserSex.setImageResource(R.mipmap.ic_woman);
            }
            // Null or empty content is skipped, so on a reused dialog expandTabTextView keeps the
            // earlier post's text.
            if (null != mTopicEntity.getContent() && !TextUtils.isEmpty(mTopicEntity.getContent())) {
                expandTabTextView.setText(mTopicEntity.getContent());
            }

            // Only the first topic is shown. A null or empty list
            // leaves tvTopic's visibility as the layout set it.
            if (null != mTopicEntity.getTopics() && mTopicEntity.getTopics().size() > 0) {
                if (!TextUtils.isEmpty(mTopicEntity.getTopics().get(0).getTopic())) {
                    tvTopic.setVisibility(View.VISIBLE);
                    tvTopic.setText(mTopicEntity.getTopics().get(0).getTopic());
                } else {
                    tvTopic.setVisibility(View.GONE);
                }
            }

            tvTime.setText(mTopicEntity.getDatetime());

            // A video takes precedence. When a video URL is present only the player is shown, and
            // the grid's visibility is left as it was.
            if (!TextUtils.isEmpty(mTopicEntity.getVideo())) {
                mVideoView.setVisibility(View.VISIBLE);
                // The player is set up with an empty title. The poster frame is loaded separately
                // from the same URL.
                mVideoView.setUp(mTopicEntity.getVideo(), "", 0);
                GlideUtils.loadVideoPic(mTopicEntity.getVideo(), mVideoView.posterImageView, mVideoView.getContext());
            } else {
                mVideoView.setVisibility(View.GONE);
                // With no video, the grid is shown only when the image list has entries.
                if (mTopicEntity.getImgs().isEmpty()) {
                    gridView.setVisibility(View.GONE);
                } else {
                    gridView.render(mTopicEntity.getImgs());
                    gridView.setVisibility(View.VISIBLE);
                }

            }

        }

    }

    /**
     * Cancel dismisses at once. The three share actions all pass the clicked id to
     * getShareImagePath, which picks the action only after the image is ready.
     */
    @OnClick({R.id.iv_share_wechat_timeline, R.id.iv_share_wechat_session, R.id.iv_share_save_image, R.id.tv_cannel})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_cannel:
                dismiss();
                break;
            case R.id.iv_share_wechat_timeline:
            case R.id.iv_share_wechat_session:
            case R.id.iv_share_save_image:
                getShareImagePath(view.getId());
                break;
        }
    }

    /**
     * Nothing happens until ShareUserFriendView calls onReady. The path is read inside that
     * callback, after the view reports ready. It is built from mTopicEntity as it stands when the
     * button is tapped.
     */
    private void getShareImagePath(final int viewId) {
        final ShareUserFriendView shareUserView = new ShareUserFriendView(getContext());
        shareUserView.setData(mTopicEntity, new ShareUserFriendView.OnViewReadyListener() {
            @Override
            public void onReady() {
                String path = shareUserView.getScreenShotImagePath();
                if (viewId == R.id.iv_share_save_image) {
                    // The broadcast asks the media scanner to index the saved file so gallery apps
                    // list it. Only this branch shows a toast and dismisses; the two share
                    // branches leave the dialog open.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(path)));
                    getContext().sendBroadcast(intent);
                    ToastUtil.show(getContext(), "保存成功");
                    dismiss();
                } else if (viewId == R.id.iv_share_wechat_session) {
                    Log.e("shareToSession", path);
                    ShareInstance.getInstance().shareToSession(path);
                } else if (viewId == R.id.iv_share_wechat_timeline) {
                    ShareInstance.getInstance().shareToTimeline(path);
                }
            }
        });
    }
}

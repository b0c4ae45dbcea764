/*
 * Shows one diary entry, fetched by the id passed to start. initIntent stores the id and initView
 * hides the content. initData asks the presenter for the detail, and its reply, showDetailSuccess,
 * stores the entity, reveals the content, fills every view and attaches the comment list. Taps go
 * through onViewClick to presenter calls, whose success callbacks update the screen. A comment
 * posted on the event bus becomes the reply target, which the comment dialog uses and then clears.
 * Video playback is paused, resumed and stopped with the activity's lifecycle.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CommentEntity;
import com.quavivan.zhi.entity.DiaryDetailEntity;
import com.quavivan.zhi.mvp.contract.DiaryDetailContract;
import com.quavivan.zhi.mvp.presenter.DiaryDetailPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.dialog.CommentDialog;
import com.quavivan.zhi.ui.fragment.CommentListFragment;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.ImageNineGridView;
import com.quavivan.zhi.view.XImageView;
import com.quavivan.zhi.view.textutillib.RichTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiaryDetailActivity extends BaseActivity<DiaryDetailPresenter> implements DiaryDetailContract.View {

    /**
     * Intent extra key for the diary id; start writes it and initIntent reads it.
     */
    private static final String EXTRA_ID = "extra_id";
    private static final String TAG = "日记详情";
    @BindView(R.id.iv_user_avatar)
    XImageView ivAvatar;
    @BindView(R.id.iv_user_sex)
    ImageView ivUserSex;
    @BindView(R.id.iv_user_name)
    TextView tvNickName;
    @BindView(R.id.tv_topic_detail_content)
    RichTextView tvContent;
    @BindView(R.id.iv_topic_detail_pics)
    ImageNineGridView gridView;
    @BindView(R.id.tv_topic_detail_address)
    TextView tvAddress;
    @BindView(R.id.btn_topic_detail_follow)
    Button btnFollow;
    @BindView(R.id.tv_topic_collection)
    TextView tvCollection;
    @BindView(R.id.tv_topic_like)
    TextView tvLike;
    @BindView(R.id.edit_comment)
    TextView tvComment;
    @BindView(R.id.video)
    PLVideoTextureView mVideoView;
    @BindView(R.id.video_play)
    ImageView playBtn;
    @BindView(R.id.tv_diary_title)
    TextView tvTitle;
    @BindView(R.id.iv_diary_private)
    ImageView ivPower;
    @BindView(R.id.iv_diary_mood)
    ImageView ivMood;
    @BindView(R.id.tv_diary_time)
    TextView tvDate;
    /**
     * The id sent by initData, like and both comment calls.
     */
    private String mDiaryId;
    /**
     * Null until showDetailSuccess. The avatar, follow and like taps read it, so they depend on
     * the detail having loaded.
     */
    private DiaryDetailEntity detailEntity;
    /**
     * Reply target set by replay and cleared once a reply is sent; null means the next post is a
     * plain comment.
     */
    private CommentEntity commentEntity;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, DiaryDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        mDiaryId = intent.getStringExtra(EXTRA_ID);
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the content hidden until showDetailSuccess makes it visible, so the empty views
        // are not shown.
        mContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills every field from detailEntity, so it may only run after showDetailSuccess sets it.
     */
    private void initView() {
        ivAvatar.setImageUrl(detailEntity.getNick_img());
        tvNickName.setText(detailEntity.getNick_name());
        ViewUtils.fillRichText(tvContent, mContext, detailEntity.getContent(), detailEntity.getAt_all(), new ArrayList<>());
        // A video takes priority over pictures. In this branch the image grid is not touched and
        // keeps the visibility it already had.
        if (!TextUtils.isEmpty(detailEntity.getVideo())) {
            mVideoView.setVisibility(View.VISIBLE);
            // The play button stays hidden while the video is set up. The completion listener
            // shows it again so the user can replay.
            playBtn.setVisibility(View.GONE);
            mVideoView.setVideoPath(detailEntity.getVideo());
            mVideoView.setOnCompletionListener(new PLOnCompletionListener() {
                @Override
                public void onCompletion() {
                    playBtn.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mVideoView.setVisibility(View.GONE);
            playBtn.setVisibility(View.GONE);
            // A null or empty picture list hides the grid.
            if (null != detailEntity.getImgs() && !detailEntity.getImgs().isEmpty()) {
                gridView.render(detailEntity.getImgs());
                gridView.setVisibility(View.VISIBLE);
            } else {
                gridView.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(detailEntity.getAddress())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(detailEntity.getAddress());
        } else {
            // INVISIBLE keeps the address line's space, so the layout below does not move.
            tvAddress.setVisibility(View.INVISIBLE);
        }
        tvTitle.setText(detailEntity.getTitle());
        // Only the value "1" shows the private icon; anything else, including null, hides it.
        if ("1".equals(detailEntity.getPower())) {
            ivPower.setVisibility(View.VISIBLE);
        } else {
            ivPower.setVisibility(View.GONE);
        }
        //添加心情
        try {
            // Builds the mipmap field name from the mood: a mood of 3 looks up
            // R.mipmap.icon_mood_3. Because the field is static, getInt ignores its argument. If
            // no field has that name, the exception is swallowed and ivMood keeps its current
            // image.
            Field field = Class.forName("com.quavivan.zhi.R$mipmap").getField("icon_mood_" + detailEntity.getMood());
            int resId = field.getInt(field);
            ivMood.setImageResource(resId);
        } catch (Exception e) {
        }
        tvDate.setText(detailEntity.getDate());
        // The follow button is hidden on the user's own entry, matched by comparing the entry's
        // getBianhao with the App's getBianHao. On anyone else's entry it shows only while
        // getIf_gz is not "1".
        if (detailEntity.getBianhao().equals(App.getInstance().getBianHao())) {
            btnFollow.setVisibility(View.GONE);
        } else {
            btnFollow.setVisibility("1".equals(detailEntity.getIf_gz()) ? View.GONE : View.VISIBLE);
        }
        tvLike.setText(String.valueOf(detailEntity.getLike()));
        // The icon reflects the server's like state; showLikeSuccess repeats this check after a
        // toggle.
        if ("1".equals(detailEntity.getIf_like())) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_liked, 0, 0, 0);
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_like, 0, 0, 0);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips the call if the view field was never set or has already been
        // cleared.
        if (null != mVideoView) {
            mVideoView.stopPlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mVideoView) {
            // Pausing here lets onResume continue the video when the user returns.
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mVideoView) {
            // Runs on every resume, so a video paused in onPause continues.
            mVideoView.start();
        }
    }


    /**
     * A comment tapped in the list (CommentListFragment posts it) becomes the reply target, and the
     * comment box shows "回复<nick>:". Other events on the bus do not reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replay(CommentEntity object) {
        // Assigns before checking, so a null argument clears the reply target but leaves the box
        // text unchanged.
        if ((commentEntity = object) != null) {
            tvComment.setText("回复" + commentEntity.getNick_name() + ":");
        }
    }

    @Override
    public boolean useEventBus() {
        // Registers this activity on the bus; without it replay never receives comments.
        return true;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new DiaryDetailPresenter(this);
    }

    @Override
    protected void initData() {
        // Sends the id read in initIntent; the result arrives in showDetailSuccess.
        mPresenter.getDetail(mDiaryId);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.iv_back, R.id.btn_topic_detail_follow, R.id.iv_user_avatar, R.id.tv_topic_like, R.id.video_play, R.id.edit_comment, R.id.tv_topic_collection})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_avatar:
                // Opens the user page of the entry's author, using the entry's getBianhao.
                UserInfoEditActivity.start(mContext, detailEntity.getBianhao());
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_topic_detail_follow:
                mPresenter.follow(detailEntity.getBianhao());
                break;
            case R.id.tv_topic_like:
                // Toggles the like: sends true when the entry is not liked now ("1" means liked),
                // false otherwise. showLikeSuccess applies the result.
                mPresenter.like(mDiaryId, !"1".equals(detailEntity.getIf_like()));
                break;
            case R.id.video_play:
                // Hides the play button before restarting; the completion listener shows it again
                // at the end.
                playBtn.setVisibility(View.GONE);
                mVideoView.start();
                break;
            case R.id.edit_comment:
                //发布评论
                CommentDialog dialog = new CommentDialog(mContext);
                // The reply-or-comment choice is made when the dialog opens. Sending a reply
                // clears the reply target so the next comment is a normal one.
                if (commentEntity != null) {
                    // Copies the target into a local, so a replay event that arrives while the
                    // dialog is open does not redirect this reply.
                    CommentEntity target = commentEntity;
                    dialog.setOnCommentListener((item, text) -> {
                        mPresenter.replayComment(mDiaryId, target.getId(), target.getBianhao(), text);
                        commentEntity = null;
                    });
                } else {
                    // With no reply target, the text is posted as a plain comment on the diary.
                    dialog.setOnCommentListener((item, text) -> mPresenter.comment(mDiaryId, text));
                }
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void showDetailSuccess(DiaryDetailEntity entity) {
        detailEntity = entity;
        mContainer.setVisibility(View.VISIBLE);
        initView();
        // Attaches the comment list for this entry's id. This runs on every showDetailSuccess, so
        // the list follows the loaded entry.
        addFragment(CommentListFragment.newInstance(entity.getId()), R.id.fl_topic_detail_container);
    }

    @Override
    public void showFollowSuccess() {

    }

    @Override
    public void showLikeSuccess(boolean isLike) {
        // Updates the local entry instead of reloading it, e.g. a count of 5 becomes 6 after
        // liking or 4 after unliking. It then refreshes the like count and icon.
        detailEntity.setIf_like(isLike ? "1" : "0");
        int like = detailEntity.getLike();
        if (isLike) {
            like += 1;
        } else {
            like -= 1;
        }
        detailEntity.setLike(like);
        tvLike.setText(String.valueOf(detailEntity.getLike()));
        // Reads back the state set just above, so the icon matches the new count.
        if ("1".equals(detailEntity.getIf_like())) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_liked, 0, 0, 0);
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_like, 0, 0, 0);
        }
    }

    @Override
    public void showCollectionSuccess(boolean isCollection) {

    }

    @Override
    public void showCommentSuccess() {
        // Reloads the comment list so the new comment appears.
        CommentListFragment.refresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_diary_detail;
    }
}

/*
 * Shows one post with its author, text, video or images, location and counters, plus a paged
 * comment list inside a pull-to-refresh layout. The post id comes from the launch intent. initData
 * asks the presenter for the detail and loads comment page 1 straight from TopicInteractor, and
 * the presenter calls back into showDetailSuccess and the other show methods, which update
 * mTopicEntity and the views together. Follow, like, collect and comment go through the presenter,
 * while comment likes, reporting and blocking call interactors directly. Most click handlers read
 * mTopicEntity, which only showDetailSuccess assigns.
 */
package com.quavivan.zhi.ui.activity.social_dynamic;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.StringUtils;
import com.base.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CommentBean;
import com.quavivan.zhi.entity.CommentEntity;
import com.quavivan.zhi.entity.TopicEntity;
import com.quavivan.zhi.mvp.contract.TopicDetailContract;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.mvp.presenter.TopicDetailPresenter;
import com.quavivan.zhi.ui.activity.TopicListActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.CommentListAdapter;
import com.quavivan.zhi.ui.dialog.ApplyPermissionDialog;
import com.quavivan.zhi.ui.dialog.CommentDialog;
import com.quavivan.zhi.ui.dialog.InputDialog;
import com.quavivan.zhi.ui.dialog.ShareFriendDialog;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.view.ExpandTabTextView;
import com.quavivan.zhi.view.ImageNineGridView;
import com.quavivan.zhi.widget.RoundImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicDetailActivity extends BaseActivity<TopicDetailPresenter> implements TopicDetailContract.View {

    private static final String TAG = "话题详情";

    /**
     * Intent key written by start and read back in initIntent, so both must use this same
     * constant.
     */
    private static final String EXTRA_ID = "extra_id";

    @BindView(R.id.iv_user_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.iv_user_name)
    TextView tvNickName;
    @BindView(R.id.iv_user_sex)
    ImageView ivUserSex;
    @BindView(R.id.expand_text)
    ExpandTabTextView expandTabTextView;
    @BindView(R.id.iv_topic_detail_pics)
    ImageNineGridView gridView;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_topic_detail_address)
    TextView tvAddress;
    @BindView(R.id.btn_topic_detail_follow)
    Button btnFollow;
    @BindView(R.id.tv_topic_collection)
    TextView tvCollection;
    @BindView(R.id.tv_details_star)
    TextView tvDetailsStar;
    @BindView(R.id.tv_topic_like)
    TextView tvLike;
    @BindView(R.id.edit_comment)
    TextView tvComment;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.rv_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.tv_comment_sum)
    TextView tvCommentSum;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.video)
    JzvdStd mVideoView;
    @BindView(R.id.video_play)
    ImageView playBtn;

    /**
     * One CommentDialog serves both new comments and replies; each caller installs its own
     * listener just before show, so the last caller decides where the text is sent.
     */
    CommentDialog dialog;

    /**
     * Post id used for the detail request, every comment page, post likes, collecting and
     * commenting; it is null if the activity was started without the extra.
     */
    private String mTopicId;

    private TopicEntity mTopicEntity;

    private CommentListAdapter commentListAdapter;

    /**
     * Current reply target, set by a tap on a comment row or by a replay event; the reply lambda
     * reads this field when the text is sent, not when the dialog opens.
     */
    private CommentEntity commentEntity;

    /**
     * Launch helper that passes the post id as the only extra.
     */
    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra(EXTRA_ID, topicId);
        context.startActivity(intent);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        mTopicId = intent.getStringExtra(EXTRA_ID);
    }

    @Override
    public boolean useEventBus() {
        // Registers the activity for event bus delivery so that replay receives posted events.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        smart.setRefreshHeader(new ClassicsHeader(mContext));
        smart.setRefreshFooter(new ClassicsFooter(mContext));
        commentListAdapter = new CommentListAdapter(mContext);
        recyclerComment.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerComment.setAdapter(commentListAdapter);
        // Nested scrolling is off so the comment list moves with the surrounding scroll content
        // instead of scrolling on its own.
        recyclerComment.setNestedScrollingEnabled(false);
        recyclerComment.setHasFixedSize(true);

        commentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which getTopicData replaces on
                // page 1 and extends on later pages.
                commentEntity = commentListAdapter.getData().get(position);
                if (dialog == null) {
                    dialog = new CommentDialog(mContext);
                }
                // A tapped row becomes the reply target; the reply carries the post id, the
                // comment id and the commenter's bianhao.
                dialog.setOnCommentListener((dialog, content) -> mPresenter.replayComment(mTopicId, commentEntity.getId(), commentEntity.getBianhao(), content));
                dialog.show();
            }
        });

        commentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child taps also overwrite the reply target before acting, so a later reply goes
                // to the last row touched.
                commentEntity = commentListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_item_comment_avatar:
                        OtherUserPageNewActivity.start(mContext, commentEntity.getBianhao());
                        break;
                    case R.id.label2:
                        OtherUserPageNewActivity.start(mContext, commentEntity.getBianhao());
                        break;
                    case R.id.tv_item_comment_like:
                        // Sends the opposite of the row's current like flag, so each tap toggles
                        // it.
                        like(commentEntity.getId(), !commentEntity.isLike(), commentEntity);
                        break;
                    default:
                        break;
                }
            }
        });

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page counter moves forward before the request, so the next load-more asks
                // for the page after this one.
                page++;
                getTopicData(page);
                // The footer closes after 500 ms on a timer rather than when the response arrives.
                smart.finishLoadMore(500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh resets paging and reloads both the post and comment page 1,
                // which replaces the whole list.
                page = 1;
                getDetail();
                getTopicData(1);
                smart.finishRefresh(500);
            }
        });
    }

    @Override
    protected void initListeners() {
    }


    /**
     * Toggles a comment like optimistically: the request is sent with a null listener and the row
     * is updated at once without waiting for a reply. For example, like_count "4" becomes "5" when
     * liking and "3" when unliking, and if_like is set to "1" or "0" to match.
     */
    private void like(String commentId, boolean isLike, CommentEntity mEntity) {
        InteratorFactory.create(TopicInteractor.class).likeComment(commentId, isLike, null);
        mEntity.setIf_like(isLike ? "1" : "0");
        int num = StringUtils.parseInt(mEntity.getLike_count());
        if (isLike) {
            num++;
        } else {
            num--;
        }
        mEntity.setLike_count(String.valueOf(num));
        // Redraws every row, since only the entity was changed and no position is tracked here.
        commentListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // When the player takes the back press itself, for example to leave fullscreen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replay(Object commentEntity) {
        this.commentEntity = (CommentEntity) commentEntity;
        if (this.commentEntity != null) {
            tvComment.setText("回复" + this.commentEntity.getNick_name() + ":");
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter is built with this activity as its view, which is how the show methods get
        // called.
        return new TopicDetailPresenter(this);
    }

    @Override
    protected void initData() {
        // First load: post detail through the presenter and comment page 1 directly.
        getDetail();
        getTopicData(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void getDetail() {
        mPresenter.getDetail(mTopicId);
    }

    private void getTopicData(int p) {
        // The page number p is captured by the callback so that it can choose between replacing
        // and appending.
        InteratorFactory.create(TopicInteractor.class).getComment(mTopicId, p, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (data instanceof CommentBean) {
                    CommentBean bean = (CommentBean) data;
                    // A non-empty page 1 replaces the list, a non-empty later page appends, an
                    // empty page 1 shows the no-comments text, and an empty later page changes
                    // nothing.
                    if (bean != null && bean.getList().size() > 0) {
                        if (p == 1) {
                            commentListAdapter.setNewData(bean.getList());
                            // The count shows the number of items in this page 1 response; for
                            // example, a 10-item page shows 10.
                            tvCommentSum.setText("共" + bean.getList().size() + "条评论");
                        } else {
                            commentListAdapter.addData(bean.getList());
                        }
                    } else if (p == 1) {
                        tvCommentSum.setText("暂无评论");
                    }
                }
            }
        });
    }

    @Override
    public void showDetailSuccess(TopicEntity entity) {
        // Keeps the entity so the click handlers and the later show methods can read and change
        // it.
        mTopicEntity = entity;
        setDetailsData();
    }

    private void setDetailsData() {
        GlideUtils.loadImg(mContext, mTopicEntity.getNick_img(), ivAvatar);
        tvNickName.setText(mTopicEntity.getNick_name());
        // Any sex value other than the two matched strings leaves the icon unchanged.
        if ("男".equals(mTopicEntity.getSex())) {
            ivUserSex.setImageResource(R.mipmap.ic_man);
        } else if ("女".equals(mTopicEntity.getSex())) {
            ivUserSex.setImageResource(R.mipmap.ic_woman);
        }
        // Empty or null content leaves whatever text the view already holds.
        if (mTopicEntity.getContent() != null) {
            if (!TextUtils.isEmpty(mTopicEntity.getContent())) {
                expandTabTextView.setText(mTopicEntity.getContent());
            }
        }
        if (mTopicEntity.getTopics() != null) {
            if (mTopicEntity.getTopics().size() > 0) {
                // Only the first topic tag is shown; tapping it opens the topic list with this
                // same text.
                if (!TextUtils.isEmpty(mTopicEntity.getTopics().get(0).getTopic())) {
                    tvTopic.setVisibility(View.VISIBLE);
                    tvTopic.setText(mTopicEntity.getTopics().get(0).getTopic());
                } else {
                    tvTopic.setVisibility(View.GONE);
                }
            }
        }
        tvTime.setText(mTopicEntity.getDatetime());
        // A video takes precedence over images, so the grid is only shown when there is no video
        // URL; the separate play button is hidden on both paths.
        if (!TextUtils.isEmpty(mTopicEntity.getVideo())) {
            mVideoView.setVisibility(View.VISIBLE);
            playBtn.setVisibility(View.GONE);
            mVideoView.setUp(mTopicEntity.getVideo(), "", 0);
            // The poster frame is loaded from the video URL itself.
            GlideUtils.loadVideoPic(mTopicEntity.getVideo(), mVideoView.posterImageView, mContext);
        } else {
            mVideoView.setVisibility(View.GONE);
            playBtn.setVisibility(View.GONE);
            if (!mTopicEntity.getImgs().isEmpty()) {
                gridView.render(mTopicEntity.getImgs());
                gridView.setVisibility(View.VISIBLE);
            } else {
                gridView.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(mTopicEntity.getAddress())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(mTopicEntity.getAddress());
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        // if_gz equal to "1" hides the follow button; every other value shows it.
        btnFollow.setVisibility("1".equals(mTopicEntity.getIf_gz()) ? View.GONE : View.VISIBLE);
        tvCollection.setText(String.valueOf(mTopicEntity.getCollection_count()));
        // The collected flag is the string "1"; any other value shows the uncollected icon.
        if ("1".equals(mTopicEntity.getTopic_if_collection())) {
            tvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_collectioned, 0, 0);
        } else {
            tvCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_collection, 0, 0);
        }
        tvDetailsStar.setText(String.valueOf(mTopicEntity.getLike()));
        // The like flag is compared as the string "1" to choose between the liked and unliked
        // icons.
        if (mTopicEntity.getIf_like().equals("1")) {
            tvDetailsStar.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_liked, 0, 0);
        } else {
            tvDetailsStar.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_like, 0, 0);
        }

    }

    @Override
    public void showCollectionSuccess(boolean flag) {
        // flag is the new collected state that was requested, and the count moves by one in that
        // direction; for example, 7 becomes 8 after collecting and 6 after uncollecting.
        mTopicEntity.setTopic_if_collection(flag ? "1" : "0");
        int num = mTopicEntity.getCollection_count();
        if (flag) {
            num++;
        } else {
            num--;
        }
        mTopicEntity.setCollection_count(num);
        tvCollection.setText(String.valueOf(num));
        tvCollection.setCompoundDrawablesWithIntrinsicBounds(0, flag ? R.mipmap.ic_collectioned : R.mipmap.ic_collection, 0, 0);
    }

    @Override
    public void showLikeSuccess(boolean flag) {
        // For example, if_like "0" with like 3 becomes if_like "1" with like 4; the icons used
        // here differ from the ones setDetailsData picks.
        boolean isLike = mTopicEntity.getIf_like().equals("1");
        int num = mTopicEntity.getLike();
        if (!isLike) {
            num++;
            mTopicEntity.setIf_like("1");
            mTopicEntity.setLike(num);
            tvDetailsStar.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_details_zan, 0, 0);
        } else {
            num--;
            mTopicEntity.setIf_like("0");
            mTopicEntity.setLike(num);
            tvDetailsStar.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_cancel_dianzna, 0, 0);
        }
        tvDetailsStar.setText(String.valueOf(mTopicEntity.getLike()));
    }

    @Override
    public void showFollowSuccess() {
        // Marks the entity as followed and disables the button instead of hiding it; a later
        // refresh runs setDetailsData, which hides it.
        mTopicEntity.setIf_gz("1");
        btnFollow.setText("已关注");
        btnFollow.setEnabled(false);
    }

    @Override
    public void showCommentSuccess() {
        // Refetches comment page 1 so that the new comment appears; this replaces the list and
        // resets the count text.
        getTopicData(1);
    }

    @OnClick({R.id.btn_topic_detail_follow, R.id.tv_details_star, R.id.tv_topic_collection, R.id.ll_topic_detail_comment, R.id.iv_more, R.id.iv_user_avatar, R.id.iv_back, R.id.tv_share, R.id.tv_topic_like, R.id.tv_topic, 2131298548})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topic_detail_follow:
                mPresenter.follow(mTopicEntity.getBianhao());
                break;
            case R.id.tv_details_star:
                // Both like paths send the negation of the current flag and end in
                // showLikeSuccess, which flips the local state itself.
                mPresenter.like(mTopicId, !"1".equals(mTopicEntity.getIf_like()));
                break;
            case R.id.tv_topic_collection:
                // Requests the opposite of the current collected flag; showCollectionSuccess then
                // applies it locally.
                mPresenter.collection(mTopicId, !"1".equals(mTopicEntity.getTopic_if_collection()));
                break;
            case R.id.tv_topic_like:
                mPresenter.like(mTopicId, !"1".equals(mTopicEntity.getIf_like()));
                break;
            case R.id.ll_topic_detail_comment:
                if (dialog == null) {
                    dialog = new CommentDialog(mContext);
                }
                // Installs the top-level comment listener, which replaces any reply listener left
                // on the shared dialog.
                dialog.setOnCommentListener((dialog, content) -> mPresenter.comment(mTopicId, content));
                dialog.show();
                break;
            case R.id.iv_more:
                report();
                break;
            case R.id.iv_user_avatar:
                OtherUserPageNewActivity.start(mContext, mTopicEntity.getBianhao());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_topic:
                TopicListActivity.start(mContext, tvTopic.getText().toString(), "话题详情");
                break;
            case R.id.tv_share:
                // Sharing opens directly only when both storage permissions are already granted;
                // otherwise an explanation dialog comes first and the system request follows its
                // button.
                if (checkIsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && checkIsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ShareFriendDialog shareDialog = new ShareFriendDialog(this);
                    shareDialog.setData(mTopicEntity);
                    shareDialog.show();
                } else {
                    ApplyPermissionDialog dialog = new ApplyPermissionDialog(mContext);
                    dialog.show();
                    dialog.setPermissionTitle("存储权限，相机权限");
                    dialog.setPermissionContent("允许应用读取存储卡上的照片、媒体内容和文件，进行有枝会员资料的编辑和动态发布\n" + "允许应用修改或删除存储卡上的照片、媒体内容和文件，进行有枝会员资料的编辑和动态发布\n" + "允许应用拍摄照片和视频，进行有枝会员资料的编辑和动态发布");
                    dialog.setApplyPermissionClick(new ApplyPermissionDialog.ApplyPermissionClick() {
                        @Override
                        public void setApplyPermission() {
                            dialog.cancel();
                            // RxPermissions emits true only when every requested permission is
                            // granted, and only then does the share dialog open.
                            new RxPermissions(TopicDetailActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                                if (aBoolean) {
                                    ShareFriendDialog shareDialog = new ShareFriendDialog(TopicDetailActivity.this);
                                    shareDialog.setData(mTopicEntity);
                                    shareDialog.show();
                                } else {
                                    ToastUtil.show(mContext, "请开启相册访问权限");
                                }
                            });
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    private void report() {
        // Menu positions map to actions: 0 files a report against the post's author and 1 blocks
        // that author.
        SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        dialog.setMenu(new String[]{"举报", "拉黑"}, new SelectMenuDialog.OnMenuSelectListener() {
            @Override
            public void onMenuSelected(Dialog dialog, String item, int position) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        InputDialog inputDialog = new InputDialog(mContext, "请输入举报内容");
                        inputDialog.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        inputDialog.setOnCommentListener((inputDlg, content) -> {
                            // The report payload names the author by bianhao with type "user" and
                            // uses the typed text as the reason.
                            Map<String, Object> map = new HashMap<>();
                            map.put("type", "user");
                            map.put("id", mTopicEntity.getBianhao());
                            map.put("reason", content);
                            // mContext is cast to IBaseView so the listener can report through
                            // this activity's view.
                            InteratorFactory.create(UserInteractor.class).complain(map, new BaseHttpResponseListener((IBaseView) mContext) {
                                @Override
                                public void onSuccess(Object data) {
                                    super.onSuccess(data);
                                    ToastUtil.show(mContext, "举报提交成功，我们会尽快审核！");
                                }
                            });
                            // The keyboard is hidden as soon as the report is sent, before any
                            // response arrives.
                            hideSoftKeyboard();
                        });
                        inputDialog.show();
                        break;
                    case 1:
                        // Blocks the post's author and shows a toast only on success.
                        InteratorFactory.create(UserInteractor.class).blockUser(mTopicEntity.getBianhao(), new HttpResponseListener((IBaseView) mContext) {
                            @Override
                            public void onSuccess(Object data) {
                                super.onSuccess(data);
                                ToastUtil.show(mContext, "拉黑成功");
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }
}

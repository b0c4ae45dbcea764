/*
 * Shows a paged list of topics fetched under the fixed title "大型撒狗粮现场", below a header view with a
 * back button and a link to TopicFromMineActivity. initData requests the page at mPageIndex
 * through PageHttpResponseListener, and getPageEntities turns a reply into the list of
 * TopicDetailBean. Item clicks open the topic detail. Child clicks on collection, like and comment
 * send a request, and its success callback updates the tapped bean's flag and count locally, then
 * refreshes the adapter, with no reload from the server. mEntity carries the tapped bean from
 * onItemChildClick into these request methods.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.BasePageActivity;
import com.base.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.TopicDetailBean;
import com.quavivan.zhi.entity.TopicDetailListEntity;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.ui.activity.social_dynamic.TopicDetailActivity;
import com.quavivan.zhi.ui.adapter.TopicAdapter;
import com.quavivan.zhi.ui.dialog.CommentDialog;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.Collections;
import java.util.List;

public class LoveUsActivity extends BasePageActivity<TopicDetailBean> {

    public static void start(Context context) {
        Intent intent = new Intent(context, LoveUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tuo_dan_list;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Overwritten on every child click; each request method copies it into a final local before
     * sending.
     */
    private TopicDetailBean mEntity;

    private ImageView mIvBack;
    private TextView tvGoTopic;
    private ImageView ivSendTopic;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.view_off_order_topic_header, null);
        // setHeaderAndEmpty(true) keeps the header shown when the list is empty, so back and the
        // topic link stay reachable.
        mAdapter.addHeaderView(view);
        mAdapter.setHeaderAndEmpty(true);
        mIvBack = view.findViewById(R.id.iv_back);
        tvGoTopic = view.findViewById(R.id.topic_layout);
        mIvBack.setOnClickListener(v -> finish());
        tvGoTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicFromMineActivity.start(mContext);
            }
        });
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new TopicAdapter(mContext);
    }

    @Override
    public List<TopicDetailBean> getPageEntities(Object obj) {
        // A null reply gives an empty page instead of failing the cast.
        if (obj != null) {
            return ((TopicDetailListEntity) obj).getList();
        }
        return Collections.emptyList();
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initData() {
        InteratorFactory.create(TopicInteractor.class).fetchTopicList("大型撒狗粮现场",mPageIndex, 1,
                new PageHttpResponseListener(this));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        TopicDetailBean entity = mAdapter.getData().get(position);
        TopicDetailActivity.start(mContext, entity.getId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The collection, like and comment callbacks update the entry their request was sent for.
        mEntity = mAdapter.getData().get(position);
        switch (view.getId()) {

            case R.id.iv_user_avatar:
                    // Avatars of entries in this list do not open a profile; a toast is shown
                    // instead.
                    ToastUtil.show(mContext, "用户已脱单，无法查看");
                break;

            case R.id.tv_topic_collection:
                // Entries without ext are skipped for collection, comment and like alike, since
                // their callbacks write into ext.
                if (mEntity.getExt() != null) {
                    // Toggles: "1" means already collected, so false (uncollect) is requested; any
                    // other value, null included, requests true.
                    collection(mEntity.getId(), !"1".equals(mEntity.getExt().getTopic_if_collection()));
                }
                break;

            case R.id.tv_topic_comment:
                if (mEntity.getExt() != null) {
                    showCommentDialog(mEntity.getId());
                }
                break;

            case R.id.tv_topic_like:
                if (mEntity.getExt() != null) {
                    // Same toggle as collection: a current "1" requests unlike, and anything else
                    // requests like.
                    like(mEntity.getId(), !"1".equals(mEntity.getExt().getTopic_if_like()));
                }
                break;
        }
    }

    /**
     * 话题收藏
     */
    private void collection(String id, final boolean isCollection) {
        // Captured now, so a tap on another row before the reply cannot redirect this update.
        final TopicDetailBean entity = mEntity;
        InteratorFactory.create(TopicInteractor.class).collection(
                id, isCollection, new HttpResponseListener(this) {

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);

                // Example: flag "1" and collection 5 led to a false request; on success the flag
                // becomes "0" and the count 4.
                entity.getExt().setTopic_if_collection(isCollection ? "1" : "0");
                int collection = entity.getCollection();
                if (isCollection) {
                    collection++;
                } else {
                    collection--;
                }
                entity.setCollection(collection);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 话题点赞
     */
    private void like(String id, final boolean isLike) {
        final TopicDetailBean entity = mEntity;
        InteratorFactory.create(TopicInteractor.class).like(
                id, isLike, new HttpResponseListener(this) {

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);

                // Example: flag "0" and like 2 led to a true request; on success the flag becomes
                // "1" and the count 3.
                entity.getExt().setTopic_if_like(isLike ? "1" : "0");
                int like = entity.getLike();
                if (isLike) {
                    like++;
                } else {
                    like--;
                }
                entity.setLike(like);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 话题评论
     */
    private void showCommentDialog(final String id) {
        CommentDialog dialog = new CommentDialog(mContext);
        dialog.setOnCommentListener((dialog1, text) -> {
            // Empty text sends nothing, and the dialog's own handling decides whether it stays
            // open.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            comment(id, text);
        });
        dialog.show();
    }

    /**
     * 话题评论
     */
    private void comment(String id, String comment) {
        final TopicDetailBean entity = mEntity;
        InteratorFactory.create(TopicInteractor.class).addComment(
                id, comment, new HttpResponseListener(this) {

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);

                // Comments only add: the flag becomes "1" and the count rises by one, with no path
                // that lowers it.
                entity.getExt().setTopic_if_comm("1");
                int commentCount = entity.getComment();
                commentCount += 1;
                entity.setComment(commentCount);
                mAdapter.notifyDataSetChanged();

            }
        });
    }
}

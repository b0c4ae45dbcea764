/*
 * Shows the posts under one topic as a paged list. A header view scrolls with the list and holds
 * the topic image, counts, a follow button and a two-way sort switch. The topic text and a caller
 * tag arrive as Intent extras. initData issues the topic-info request and the first page request
 * through TopicInteractor, and page replies come back through PageHttpResponseListener, with
 * getPageEntities unwrapping each reply into rows. Tapping a row opens its detail screen. Taps on
 * a row's avatar open that user's page, while its collection, like and comment buttons send
 * requests whose success handlers edit the tapped row in place and redraw the adapter.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.IssueEntity;
import com.quavivan.zhi.entity.TopicDetailBean;
import com.quavivan.zhi.entity.TopicDetailListEntity;
import com.quavivan.zhi.entity.TopicInfoBean;
import com.quavivan.zhi.entity.TopicInfoEntity;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.ui.activity.social_dynamic.TopicDetailActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.TopicAdapter;
import com.quavivan.zhi.ui.dialog.CommentDialog;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.view.XImageView;
import com.quavivan.zhi.view.switcher.SegmentButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopicListActivity extends BasePageActivity<TopicDetailBean> {
    private static final String TAG = "话题列表页";
    /**
     * Values passed as the sort argument of fetchTopicList. Segment position 0 maps to HOT and any
     * other position maps to TIME.
     */
    public interface SortType {
        int HOT = 1;
        int TIME = 2;
    }
    /**
     * Topic text from the Intent. It is the key for every TopicInteractor call here and is also
     * shown as the header title.
     */
    private String topic;
    /**
     * Caller tag. getTopicInfo calls equals on it, so the extra must be present or the info reply
     * will throw.
     */
    private String type;
    /** 排序 */
    private int mSortType = SortType.HOT;
    private ImageView mIvBack;
    private XImageView mXivTopicImage;
    private TextView mTvTopicTitle;
    private SegmentButton mSbFilter;
    private LinearLayout mLlJoinTopic;
    private LinearLayout base_info_layout;
    TextView topicNumTV;
    TextView personNumTV;
    Button focusBtn;
    private TopicDetailBean mEntity;
    /**
     * Stays null until a topic-info reply arrives; until then the join button does nothing.
     */
    private TopicInfoEntity mTopicInfoEntity;

    public static void start(Context context, String topic,String type) {
        Intent starter = new Intent(context, TopicListActivity.class);
        starter.putExtra("topic", topic);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        topic = intent.getStringExtra("topic");
        type = intent.getStringExtra("type");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mLlJoinTopic = findViewById(R.id.ll_join_topic);
        // The header becomes the adapter's first item, so its views are looked up on headerView
        // rather than on the activity layout.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_topic_list_host_topic_header, null);
        mAdapter.addHeaderView(headerView);
        //设置头部 和空布局 总是显示
        mAdapter.setHeaderAndEmpty(true);
        mIvBack = headerView.findViewById(R.id.iv_back);
        mXivTopicImage = headerView.findViewById(R.id.xiv_topic_image);
        mTvTopicTitle = headerView.findViewById(R.id.tv_topic_title);
        topicNumTV = headerView.findViewById(R.id.topic_total_num_tv);
        personNumTV = headerView.findViewById(R.id.person_total_num_tv);
        focusBtn = headerView.findViewById(R.id.btn_focus);
        mSbFilter = headerView.findViewById(R.id.sb_filter);
        base_info_layout = headerView.findViewById(R.id.base_info_layout);
        //设置监听事件  添加头部没有setOnChildItemClickListener
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // No follow state is sent from here. The button text and counts only change after
        // focusTopic's success handler refetches the topic info.
        focusBtn.setOnClickListener((View v) -> focusTopic());
        mSbFilter.setOnSegmentItemClickListener(new SegmentButton.OnSegmentItemClickListener() {
            @Override
            public void onItemClick(String title, int position) {
                // Changing the sort restarts at page 1 with a new request, and the results go
                // through the same page listener as the first load.
                mSortType = position == 0 ? SortType.HOT : SortType.TIME;
                mPageIndex = 1;
                InteratorFactory.create(TopicInteractor.class).fetchTopicList(topic, mPageIndex, mSortType, new PageHttpResponseListener(TopicListActivity.this));
            }
        });
        mLlJoinTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a one-entry list from the host info, turning the numeric id and host
                // number into strings, and hands it to CreateTopicActivity.
                if (mTopicInfoEntity != null && mTopicInfoEntity.getHost_info() != null){
                    TopicInfoBean hostinfo = mTopicInfoEntity.getHost_info();
                    List<IssueEntity> list = new ArrayList<>();
                    IssueEntity topicEntity = new IssueEntity();
                    topicEntity.setId(String.valueOf(hostinfo.getId()));
                    topicEntity.setTopic(hostinfo.getTopic());
                    topicEntity.setTopic_host_bianhao(String.valueOf(hostinfo.getTopic_host_bianhao()));
                    list.add(topicEntity);
                    CreateTopicActivity.start(TopicListActivity.this,list);
                }
            }
        });
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new TopicAdapter(mContext);
    }

    @Override
    public List<TopicDetailBean> getPageEntities(Object entity) {
        // A null reply yields an empty list rather than null. Any other reply is cast to
        // TopicDetailListEntity, so a reply of a different type throws ClassCastException.
        if (entity != null) {
            TopicDetailListEntity topicListEntity = (TopicDetailListEntity) entity;
            return topicListEntity.getList();
        }
        return Collections.emptyList();
    }




    @Override
    protected void initTop() {
        // The header has its own back button, so the base title bar is turned off.
        enableTop(false);
    }

    @Override
    protected void initData() {
        // The title is filled from the extra at once, so it shows before any network reply.
        if (!TextUtils.isEmpty(topic)) {
            mTvTopicTitle.setText(topic);
        }
        getTopicInfo();
        // The first load uses the inherited page index and the default HOT sort.
        InteratorFactory.create(TopicInteractor.class).fetchTopicList(topic, mPageIndex, mSortType, new PageHttpResponseListener(this));
    }

    private void getTopicInfo() {
       InteratorFactory.create(TopicInteractor.class).fetchTopicInfo(topic, new BaseHttpResponseListener(this) {
           @Override
           public void onSuccess(Object entity) {
               super.onSuccess(entity);
               // Replies of any other type are ignored. With the UserCenterFragment tag only the
               // image is swapped for a local drawable, and the counts and button keep their
               // layout defaults.
               if (entity instanceof TopicInfoEntity){
                   mTopicInfoEntity = (TopicInfoEntity) entity;
                   if (mTopicInfoEntity.getHost_info() != null){
                       if(type.equals("UserCenterFragment")){
                           mXivTopicImage.setImageResource(R.drawable.icon_bg_tuodan);
                       }else{
                           mXivTopicImage.setImageUrl(mTopicInfoEntity.getHost_info().getImg());
                           // Joining with an empty string turns the int into text. Passing an int
                           // straight to setText would be read as a string resource id.
                           topicNumTV.setText(""+mTopicInfoEntity.getHost_info().getVolume());
                           personNumTV.setText(""+mTopicInfoEntity.getHost_info().getFocus_num());
                           // Only status 1 counts as followed and marks the button selected; any
                           // other value shows the unfollowed text.
                           if (mTopicInfoEntity.getHost_info().getFocus_status() == 1){
                               focusBtn.setText("已关注");
                               focusBtn.setSelected(true);
                           }else{
                               focusBtn.setText("关注");
                               focusBtn.setSelected(false);
                           }
                       }
                   }
               }
           }
       });
    }

    private void focusTopic() {
        InteratorFactory.create(TopicInteractor.class).focusTopic(topic, new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object entity) {
                super.onSuccess(entity);
                getTopicInfo();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        TopicDetailBean topicEntity = mAdapter.getData().get(position);
        TopicDetailActivity.start(mContext, topicEntity.getId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The tapped row is kept in mEntity. The collection, like and comment callbacks update
        // the row their request was sent for.
        mEntity = mAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_user_avatar: {
                OtherUserPageNewActivity.start(mContext, mEntity.getBianhao());
                break;
            }
            case R.id.tv_topic_collection: {
                // Rows without ext are skipped because the current state is read from it. The
                // request asks for the opposite state: "1" means collected, so false is sent, and
                // any other value sends true.
                if (mEntity.getExt() != null) {
                    collection(mEntity.getId(), !"1".equals(mEntity.getExt().getTopic_if_collection()));
                }
                break;
            }
            case R.id.tv_topic_comment: {
                if (mEntity.getExt() != null) {
                    showCommentDialog(mEntity.getId());
                }
                break;
            }
            case R.id.tv_topic_like: {
                if (mEntity.getExt() != null) {
                    like(mEntity.getId(), !"1".equals(mEntity.getExt().getTopic_if_like()));
                }
                break;
            }
        }
    }

    private void showCommentDialog(String id) {
        CommentDialog commentDialog = new CommentDialog(mContext);
        commentDialog.setOnCommentListener((dialog, text) -> {
            // Empty input sends no request.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            comment(id, text);
        });
        commentDialog.show();
    }

    private void collection(String id, boolean isCollection) {
        // Example: tap collect on row A, then tap row B before the reply. mEntity now points at B,
        // but this local still points at A, so A's flag and count are the ones updated.
        final TopicDetailBean entity = mEntity;
        InteratorFactory.create(TopicInteractor.class).collection(id, isCollection, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                entity.getExt().setTopic_if_collection(isCollection ? "1" : "0");
                // The count is changed locally instead of refetched: 5 becomes 6 after collecting,
                // or 4 after uncollecting.
                int num = entity.getCollection();
                if (isCollection) {
                    num++;
                } else {
                    num--;
                }
                entity.setCollection(num);
                // The whole list is redrawn because the row's adapter position is not kept.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void like(String id, boolean isLike) {
        final TopicDetailBean entity = mEntity;
        InteratorFactory.create(TopicInteractor.class).like(id, isLike, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // Same pattern as collection: the flag becomes "1" or "0" and the like count moves
                // by one in the same direction.
                entity.getExt().setTopic_if_like(isLike ? "1" : "0");
                int num = entity.getLike();
                if (isLike) {
                    num++;
                } else {
                    num--;
                }
                entity.setLike(num);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void comment(String id, String text) {
        final TopicDetailBean entity = mEntity;
        InteratorFactory.create(TopicInteractor.class).addComment(id, text, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // Commenting only ever adds. For example, a count of 3 becomes 4, and the flag is
                // set to "1" whatever it was before.
                entity.getExt().setTopic_if_comm("1");
                int num = entity.getComment();
                num++;
                entity.setComment(num);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topic_list;
    }


    @Override
    protected BasePresenter initPresenter() {
        // There is no presenter; every request goes through InteratorFactory directly.
        return null;
    }

}

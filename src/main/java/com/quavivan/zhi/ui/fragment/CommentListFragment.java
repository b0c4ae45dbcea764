/*
 * Shows a paged list of comments for one topic and lets the user like, delete or open authors from
 * it. The topic id travels from newInstance through the fragment arguments into mTopicId, and
 * initData sends it with the base class's mPageIndex to TopicInteractor.getComment.
 * getPageEntities then unwraps each CommentBean page. Tapping a row caches that row in mEntity,
 * which like() edits in place before redrawing. The static refresh() posts a RefreshCommentEvent,
 * and subscribed instances handle it by reloading from page 1, which needs useEventBus to return
 * true.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageFragment;
import com.base.lib.util.EventBusUtil;
import com.base.lib.util.MaterialDialogUtils;
import com.base.lib.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CommentBean;
import com.quavivan.zhi.entity.CommentEntity;
import com.quavivan.zhi.event.RefreshCommentEvent;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.CommentListAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentListFragment extends BasePageFragment<CommentEntity, BasePresenter> {

    /**
     * Read from the arguments in initTop, and initData sends it unchanged, so it is still null if
     * initData runs before initTop.
     */
    private String mTopicId;
    /**
     * Holds the most recently tapped row, set by onItemChildClick and onItemClick; like() updates
     * this object rather than looking up a row by its id argument.
     */
    private CommentEntity mEntity;

    /**
     * Callers need no fragment reference: the posted event reaches whichever instances are
     * subscribed through onRefreshUserEvent.
     */
    public static void refresh(){
        RefreshCommentEvent.post();
    }

    public static CommentListFragment newInstance(String topicId){
        Bundle args = new Bundle();
        args.putString("topicId", topicId);
        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new CommentListAdapter(mContext);
    }

    @Override
    protected void initTop() {
        enableTop(false);
        mTopicId = getArguments().getString("topicId");
    }

    @Override
    protected void initView() {
        super.initView();
        // Pull-to-refresh is switched off, so this list reloads only through paging or the refresh
        // event.
        mSwipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected void initData() {
        // The empty onStart replaces PageHttpResponseListener's start callback for this request;
        // results still go through the page listener and getPageEntities.
        InteratorFactory.create(TopicInteractor.class).getComment(mTopicId, mPageIndex, new PageHttpResponseListener(this) {
            @Override
            public void onStart() {
            }
        });
    }

    @Override
    public List<CommentEntity> getPageEntities(Object result) {
        // The cast assumes every page result is a CommentBean; any other type throws
        // ClassCastException.
        return ((CommentBean)result).getList();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserEvent(RefreshCommentEvent event){
        // Resetting the page to 1 before initData makes the reload fetch the first page instead of
        // the next one.
        mPageIndex = 1;
        initData();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmptyView() {
        showEmptyView("暂无评论", R.mipmap.pic_no_comment);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        CommentEntity commentEntity = mAdapter.getData().get(position);
        // The delete dialog is offered only when the signed-in user's getBianHao matches the
        // comment's getBianhao.
        if (App.getInstance().getBianHao().equals(commentEntity.getBianhao())){
            MaterialDialogUtils.show(mContext, "是否删除？", (dialog, which) -> {
                delete(commentEntity.getId());
                // delete passes a null listener, so the row is removed locally as soon as the
                // request is sent and the server's answer is not checked here.
                mAdapter.remove(position);
            });
        }
        return super.onItemLongClick(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        mEntity = mAdapter.getData().get(position);
        switch (view.getId()){
            case R.id.tv_item_comment_like:
                // Sends the inverse of the row's current like state, so each tap toggles it.
                like(mEntity.getId(), !mEntity.isLike());
                break;
            case R.id.iv_item_comment_avatar:
                OtherUserPageNewActivity.start(mContext, mEntity.getBianhao());
                break;
            case R.id.label2:
                OtherUserPageNewActivity.start(mContext, mEntity.getReply_bianhao());
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        mEntity = mAdapter.getData().get(position);
        EventBusUtil.postEvent(mEntity);
    }

    private void like(String id, boolean isLike){
        InteratorFactory.create(TopicInteractor.class).likeComment(id, isLike, null);
        // The local copy changes right after the request is sent. For example, liking a comment
        // whose count is "5" stores "1" and "6", and unliking it from "6" stores "0" and "5".
        mEntity.setIf_like( isLike ? "1" : "0");
        int count = StringUtils.parseInt(mEntity.getLike_count());
        if (isLike){
            count ++;
        }else{
            count --;
        }
        mEntity.setLike_count(count + "" );
        // The whole list is redrawn because the tapped position is not kept here.
        mAdapter.notifyDataSetChanged();
    }

    private void delete(String commentId){
        InteratorFactory.create(TopicInteractor.class).delComment(commentId, null);
    }
}

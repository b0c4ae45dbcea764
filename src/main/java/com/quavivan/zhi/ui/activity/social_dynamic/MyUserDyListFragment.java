/*
 * Shows one user's posts as a paged list under a header describing that user. initTop reads the
 * bianhao from the arguments. initView builds the list and fills the header from the signed-in
 * user when the list is theirs, and initData requests page 1 through TopicInteractor.all.
 * Pull-to-refresh and load-more change mPageIndex and repeat that request.
 * PageHttpResponseListener puts each result into the adapter according to the SmartRefreshLayout
 * state and, for another user's list, fills the header from the first item. Row and child clicks
 * open details, like, comment, open a circle or delete, updating rows in place once the server
 * succeeds.
 */
package com.quavivan.zhi.ui.activity.social_dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.MenuItem;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.MaterialDialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.TopicBean;
import com.quavivan.zhi.entity.TopicList;
import com.quavivan.zhi.entity.TopicViewBean;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.mvp.interactor.DiaryInteractor;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.ui.activity.DiaryDetailActivity;
import com.quavivan.zhi.ui.activity.circle.CircleCenterActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.adpters.MyUserDyListAdapter;
import com.quavivan.zhi.ui.dialog.CommentDialog;
import com.quavivan.zhi.ui.fragment.BaseFragment;
import com.quavivan.zhi.util.AddressUtil;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MyUserDyListFragment extends BaseFragment<BasePresenter>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, OnRefreshLoadMoreListener {

    /**
     * Argument key written by newInstance and read back in initTop.
     */
    private static final String EXTRA_BIANHAO = "extra_bianhao";

    protected RecyclerView mRecyclerView;
    protected MyUserDyListAdapter mAdapter;
    /**
     * Page numbers start at 1. Refresh resets the value to 1, load-more adds one before
     * requesting, and a failed load-more takes that one back.
     */
    protected int mPageIndex = 1;

    protected ImageView ivBg, ivHead, ivStatus, ivBack;
    protected TextView tvName, tvArea, tvInfo;
    protected RelativeLayout rlUser;

    /**
     * Owner of the listed posts. It is compared with App's bianhao to decide own-list behaviour in
     * initView, getPageAdapter and onItemLongClick.
     */
    private String mBianHao;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * mBianHao must already be set from the arguments before this runs: getPageAdapter reads it,
     * and mBianHao.equals below would throw on null.
     */
    @Override
    protected void initView() {
        smart.setOnRefreshLoadMoreListener(this);
        mRecyclerView = getContainer().findViewById(R.id.rcv_page);
        mRecyclerView.setLayoutManager(getPageLayoutManager());
        // mAdapter is assigned here, so initListeners, which registers on mAdapter, must run after
        // initView.
        mRecyclerView.setAdapter(mAdapter = getPageAdapter());

        ivBg = getContainer().findViewById(R.id.iv_topic_usr_bg);
        ivHead = getContainer().findViewById(R.id.iv_topic_head);
        ivStatus = getContainer().findViewById(R.id.iv_topic_status);
        tvName = getContainer().findViewById(R.id.tv_topic_name);
        tvArea = getContainer().findViewById(R.id.tv_topic_area);
        tvInfo = getContainer().findViewById(R.id.tv_topic_info);
        rlUser = getContainer().findViewById(R.id.rl_topic_info);
        ivBack = getContainer().findViewById(R.id.iv_topic_back);
        // The header is always shown. Its contents come either from the block below (own list) or
        // later from initTopInfos (someone else's list).
        rlUser.setVisibility(View.VISIBLE);

        User mEntity = App.getInstance().getUserEntity().getUser();
        if (mEntity != null) {
            // Only the signed-in user's own list is filled from the local user record. Another
            // user's header waits for the first page of results.
            if (mBianHao.equals(mEntity.getBianhao())){

                ViewUtils.showAuthType(ivStatus, mEntity.getCompany_certification(), mEntity.getIf_hava_rz());
                GlideUtils.loadBlurImage(mContext, mEntity.getNick_img(), ivBg);
                GlideUtils.loadCircleImage(mContext, mEntity.getNick_img(), ivHead);
                rlUser.setVisibility(View.VISIBLE);
                tvName.setText(mEntity.getNick_name());


                // Fallback text is the raw xjd with every "-" removed and trimmed, e.g. "A-B "
                // gives "AB". It is replaced by the first parsed map's "city" entry whenever
                // addressResolution returns at least one map.
                String usrSendArea = mEntity.getXjd().replace("-", "").trim();
                List<Map<String, String>> hisSendAreaList = AddressUtil.addressResolution(mEntity.getXjd());
                if (hisSendAreaList.size() > 0)
                    usrSendArea = ViewUtils.ispeiDuiEmpty(hisSendAreaList.get(0).get("city"));

                String usrArea = mEntity.getJg().replace("-", "").trim();
                List<Map<String, String>> hisAreaList = AddressUtil.addressResolution(mEntity.getJg());
                if (hisAreaList.size() > 0)
                    usrArea = ViewUtils.ispeiDuiEmpty(hisAreaList.get(0).get("city"));
                // The jg-derived area comes first and the xjd-derived one second, separated by " |
                // ".
                tvArea.setText(usrArea + " | " + usrSendArea + "人");
                tvInfo.setText(mEntity.getChusheng() + "年 | " + mEntity.getSg() + "cm | " + mEntity.getXl() + " | " + mEntity.getZy());
                ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                    }
                });
            }
        }

    }

    @Override
    protected void initListeners() {
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
    }

    public static MyUserDyListFragment newInstance(String bianhao) {
        Bundle args = new Bundle();
        args.putString(EXTRA_BIANHAO, bianhao);
        MyUserDyListFragment fragment = new MyUserDyListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Requests whatever page mPageIndex currently holds, so callers adjust the index before
     * calling.
     */
    public void loadMoreData() {
        InteratorFactory.create(TopicInteractor.class).all(mBianHao, mPageIndex, new PageHttpResponseListener(this));
    }

    /**
     * Returns an empty ArrayList rather than null when the response or its list is null, so
     * showData's empty check covers both cases.
     */
    public List<TopicBean> getPageEntities(Object rawData) {
        TopicList mSearchResult = (TopicList) rawData;
        List<TopicBean> itemList = new ArrayList<TopicBean>();
        if (mSearchResult != null && mSearchResult.getList() != null) {
            itemList = mSearchResult.getList();
        }
        return itemList;
    }

    @Override
    public void showEmptyView() {
        // A new empty view is inflated on every call and replaces the adapter's previous one.
        View footView = View.inflate(mContext, R.layout.layout_empty, null);
        LinearLayout layout = footView.findViewById(R.id.layout);
        TextView tv = footView.findViewById(R.id.tv_hint);
        layout.setBackground(mContext.getDrawable(R.color.white));
        tv.setText("暂无动态数据");
        mAdapter.setEmptyView(footView);
    }

    @Override
    protected void initTop() {
        // With no arguments mBianHao stays null.
        enableTop(false);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mBianHao = mBundle.getString(EXTRA_BIANHAO);
        }
    }

    @Override
    protected void initData() {
        // First load uses mPageIndex as it stands, which is 1 on a new fragment. With the refresh
        // layout idle, showData takes its final branch.
        InteratorFactory.create(TopicInteractor.class).all(mBianHao, mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions index mAdapter's data, and each row wraps one TopicBean.
        TopicViewBean mViewBean = mAdapter.getData().get(position);
        TopicBean mEntity = mViewBean.getTopicBean();
        // cate 1 opens TopicDetailActivity and cate 2 opens DiaryDetailActivity, each only when
        // ext and ext.record are present. Other cate values do nothing.
        if (mEntity.getCate() == 1) {
            if (mEntity.getExt() != null) {
                if (mEntity.getExt().getRecord() != null) {
                    TopicDetailActivity.start(mContext, mEntity.getExt().getRecord().getId());
                }
            }
        } else if (mEntity.getCate() == 2) {
            if (mEntity.getExt() != null) {
                if (mEntity.getExt().getRecord() != null) {
                    DiaryDetailActivity.start(mContext, mEntity.getExt().getRecord().getId());
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        TopicViewBean mViewBean = mAdapter.getData().get(position);
        TopicBean mEntity = mViewBean.getTopicBean();
        switch (view.getId()) {
            case R.id.tv_topic_like:
                // The request toggles the current state: if_like "1" sends like=false, and any
                // other value, including null, sends like=true.
                like(mEntity.getExt().getRecord().getId(), !"1".equals(mEntity.getExt().getRecord().getExt().getIf_like()), mEntity);
                break;
            case R.id.tv_topic_comment:
                showCommentDialog(mEntity.getExt().getRecord().getId(), mEntity);
                break;
            case R.id.iv_opt_btn:
                showOptDialog(mEntity, position);
                break;
            case R.id.cons_circle:
                // The circle id is parsed with Integer.valueOf, so it must be a decimal integer
                // string.
                int circle_id = Integer.valueOf(mEntity.getExt().getRecord().getQuanzi().getInfo().getId());
                String circle_name = mEntity.getExt().getRecord().getQuanzi().getInfo().getName();
                CircleCenterActivity.start(mContext, circle_id, circle_name);
                break;
            case R.id.iv_delete_tip:
                // This path deletes by getRecord_id(), while deleteShowTip deletes by
                // ext.record.getId(). For cate 1 and 2 the row is removed only once the server
                // confirms the delete.
                MaterialDialogUtils.show(mContext, "是否删除？", (dialog, which) -> {
                    if (mEntity.getCate() == 2) {
                        InteratorFactory.create(DiaryInteractor.class).del(mEntity.getRecord_id(), removeOnSuccess(mViewBean));
                    } else if (mEntity.getCate() == 1) {
                        InteratorFactory.create(TopicInteractor.class).delete(mEntity.getRecord_id(), removeOnSuccess(mViewBean));
                    } else {
                        mAdapter.remove(position);
                    }
                });
                break;
            // Any other child view acts like a click on the row itself.
            default:
                if (mEntity.getCate() == 1) {
                    if (mEntity.getExt() != null) {
                        if (mEntity.getExt().getRecord() != null) {
                            TopicDetailActivity.start(mContext, mEntity.getExt().getRecord().getId());
                        }
                    }
                } else if (mEntity.getCate() == 2) {
                    if (mEntity.getExt() != null) {
                        if (mEntity.getExt().getRecord() != null) {
                            DiaryDetailActivity.start(mContext, mEntity.getExt().getRecord().getId());
                        }
                    }
                }
                break;
        }
    }

    /**
     * The row is found by indexOf when the reply arrives rather than by the clicked position,
     * because earlier removals may have shifted rows. Nothing happens if the row is already gone
     * or the fragment is no longer safe to touch.
     */
    private HttpResponseListener removeOnSuccess(TopicViewBean item) {
        return new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object rawData) {
                super.onSuccess(rawData);
                if (MyUserDyListFragment.this.isSafe()) {
                    int index = mAdapter.getData().indexOf(item);
                    if (index >= 0) {
                        mAdapter.remove(index);
                    }
                }
            }
        };
    }

    private void showCommentDialog(String id, TopicBean mEntity) {
        CommentDialog mDialog = new CommentDialog(mContext);
        mDialog.setOnCommentListener((dialog, content) -> {
            // Empty or null text sends no request.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            comment(id, content, mEntity);
        });
        mDialog.show();
    }

    private void comment(String topicId, String content, TopicBean mEntity) {
        InteratorFactory.create(TopicInteractor.class).addComment(topicId, content, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object rawData) {
                super.onSuccess(rawData);
                if (MyUserDyListFragment.this.isSafe()) {

                    // After the server accepts the comment, the record is marked commented and its
                    // count goes up by one, e.g. 3 becomes 4. The whole list is then redrawn.
                    mEntity.getExt().getRecord().getExt().setIf_comm("1");
                    int comment = mEntity.getExt().getRecord().getComment() + 1;
                    mEntity.getExt().getRecord().setComment(comment);
                    mAdapter.notifyDataSetChanged();
                    // 并且更新列表
                }
            }
        });
    }

    private void showOptDialog(TopicBean mEntity, int position) {
        // The menu has a single delete entry, so any selection goes to the delete prompt.
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem("删除", R.color.red_F54057, R.mipmap.icon_del_red));
        SelectMenuDialog mDialog = new SelectMenuDialog(mContext);
        mDialog.setMenu(items, (dialog, item, pos) -> {
            mDialog.dismiss();
            deleteShowTip(mEntity, position);
        });
        mDialog.show();
    }

    private void like(String topicId, boolean like, TopicBean mEntity) {
        InteratorFactory.create(TopicInteractor.class).like(topicId, like, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object rawData) {
                super.onSuccess(rawData);

                // On success the local state follows the sent value. Liking raises the count by
                // one, e.g. 5 to 6, and unliking lowers it, e.g. 5 to 4.
                mEntity.getExt().getRecord().getExt().setIf_like(like ? "1" : "0");
                int num = mEntity.getExt().getRecord().getLike();
                if (like) {
                    num++;
                } else {
                    num--;
                }
                mEntity.getExt().getRecord().setLike(num);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

        // Long-press delete is offered only on the signed-in user's own list. The event is
        // consumed only when the delete prompt is shown.
        if (!TextUtils.equals(App.getInstance().getBianHao(), mBianHao)) {
            return false;
        }
        TopicViewBean mViewBean = mAdapter.getData().get(position);
        deleteShowTip(mViewBean.getTopicBean(), position);
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_user_dy_list_page;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with page 1 shown, load-more requests page 2.
        mPageIndex++;
        loadMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from page 1, and showData then replaces the list instead of
        // appending.
        mPageIndex = 1;
        loadMoreData();
    }

    /**
     * Response handler shared by the first load, refresh and load-more. It tells them apart only
     * through the refresh layout's current state.
     */
    protected class PageHttpResponseListener extends HttpResponseListener {
        public PageHttpResponseListener(IBaseView baseView) {
            super(baseView);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(Object rawData) {

            super.onSuccess(rawData);

            showData(rawData);
        }

        void showData(Object rawData) {
            List<TopicBean> itemList = getPageEntities(rawData);
            // A null or empty page becomes an empty list and installs the empty view before the
            // state branches below.
            if (itemList == null || itemList.size() == 0) {
                itemList = Collections.emptyList();
                showEmptyView();
            }

//            初始化顶部视图
            if (itemList != null && itemList.size() > 0) {
                // The header is refilled from the first item on every non-empty page, including
                // later pages.
                initTopInfos(itemList.get(0));
            }

            // Refreshing: a non-empty page replaces the list. An empty page clears the rows and,
            // after 100 ms, ends the refresh flagged as no more data.
            if (smart.getState() == RefreshState.Refreshing) {
                if (itemList != null && itemList.size() > 0) {
                    mAdapter.refreshNewsList(itemList);
                    smart.finishRefresh();
                } else {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    smart.postDelayed(() -> smart.finishRefreshWithNoMoreData(), 100);
//                    no data
                }
            } else if (smart.getState() == RefreshState.Loading) {

                // Loading: the page is appended, and an empty page ends load-more as no more data
                // after 100 ms.
                mAdapter.addNewsLit(itemList);

                if (itemList != null && itemList.size() == 0) {
                    smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
//                    no data
                } else {
                    smart.finishLoadMore();
                }
            } else {
                // Neither gesture is active, as on the first load: a non-empty page replaces the
                // list, and an empty one marks no more data after 100 ms.
                if (itemList != null && itemList.size() > 0)
                    mAdapter.refreshNewsList(itemList);
                else
                    smart.postDelayed(() -> smart.setNoMoreData(true), 100);
            }
        }

        @Override
        public void onFail(String state, String msg) {
            super.onFail(state, msg);
            // A failed load-more asks for the same page next time; either gesture is finished.
            if (smart.getState() == RefreshState.Loading) {
                mPageIndex--;
                smart.finishLoadMore();
            } else if (smart.getState() == RefreshState.Refreshing) {
                smart.finishRefresh();
            }
        }
    }

    /**
     * Fills the header from the post author only when that author is not the signed-in user, whose
     * header initView already filled. It returns early when ext or ext.user is missing.
     */
    private void initTopInfos(TopicBean mEntity) {
        if (mEntity.getExt() == null) {
            return;
        }
        if (mEntity.getExt().getUser() == null) {
            return;
        }
        User mEntityBean = mEntity.getExt().getUser();

        if (mEntityBean != null) {
            if (!App.getInstance().getBianHao().equals(mEntityBean.getBianhao())) {

                ViewUtils.showAuthType(ivStatus, mEntityBean.getCompany_certification(), mEntityBean.getIf_hava_rz());
                GlideUtils.loadBlurImage(mContext, mEntityBean.getNick_img(), ivBg);
                GlideUtils.loadCircleImage(mContext, mEntityBean.getNick_img(), ivHead);
                rlUser.setVisibility(View.VISIBLE);
                tvName.setText(mEntityBean.getNick_name());


                String usrSendArea = mEntityBean.getXjd().replace("-", "").trim();
                List<Map<String, String>> hisSendAreaList = AddressUtil.addressResolution(mEntityBean.getXjd());
                if (hisSendAreaList.size() > 0)
                    usrSendArea = ViewUtils.ispeiDuiEmpty(hisSendAreaList.get(0).get("city"));

                String usrArea = mEntityBean.getJg().replace("-", "").trim();
                List<Map<String, String>> hisAreaList = AddressUtil.addressResolution(mEntityBean.getJg());
                if (hisAreaList.size() > 0)
                    usrArea = ViewUtils.ispeiDuiEmpty(hisAreaList.get(0).get("city"));
                tvArea.setText(usrArea + " | " + usrSendArea + "人");
                tvInfo.setText(mEntityBean.getChusheng() + "年 | " + mEntityBean.getSg() + "cm | " + mEntityBean.getXl() + " | " + mEntityBean.getZy());
                ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                    }
                });
            }
        }
    }

    public RecyclerView.LayoutManager getPageLayoutManager() {
        // A default LinearLayoutManager gives a single vertical column.
        return new LinearLayoutManager(mContext);
    }

    public MyUserDyListAdapter getPageAdapter() {
        // The first adapter flag is true only for the signed-in user's own list. The second is
        // true in both cases.
        if (TextUtils.equals(mBianHao, App.getInstance().getBianHao())) {
            return new MyUserDyListAdapter(mContext, true, true);
        }

        return new MyUserDyListAdapter(mContext, false, true);
    }

    private void deleteShowTip(TopicBean mEntity, int position) {
        // The row is captured before the dialog, so the reply removes that same row even if
        // positions change. Unlike the iv_delete_tip path, cate 1 and 2 send nothing when ext or
        // ext.record is missing.
        TopicViewBean item = mAdapter.getData().get(position);
        MaterialDialogUtils.show(mContext, "是否删除？", (dialog, which) -> {
            if (mEntity.getCate() == 2) {
                if (mEntity.getExt() != null) {
                    if (mEntity.getExt().getRecord() != null) {
                        InteratorFactory.create(DiaryInteractor.class).del(mEntity.getExt().getRecord().getId(), removeOnSuccess(item));
                    }
                }
            } else if (mEntity.getCate() == 1) {
                if (mEntity.getExt() != null) {
                    if (mEntity.getExt().getRecord() != null) {
                        InteratorFactory.create(TopicInteractor.class).delete(mEntity.getExt().getRecord().getId(), removeOnSuccess(item));
                    }
                }
            } else {
                // A row that is neither a topic nor a diary sends no request and is removed at once.
                mAdapter.remove(position);
            }
        });
    }
}

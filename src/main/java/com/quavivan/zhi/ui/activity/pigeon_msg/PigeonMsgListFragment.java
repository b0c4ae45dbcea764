/*
 * Shows one of four paged lists of pigeon messages, chosen by the page type passed to newInstance
 * and read back in initView. reqData sends the page type's request to the presenter. The presenter
 * calls back one of the four show methods, which fill the adapter and drive the refresh layout.
 * Pull-to-refresh, load-more and a posted PigMsgEvent all share the inherited page counter:
 * refresh and events reset it to 1, load-more increments it, then each calls reqData. Item taps
 * open the detail screen, and the delete child view sends a delete request and removes the row
 * once it succeeds.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.PigMsgData;
import com.quavivan.zhi.event.PigMsgEvent;
import com.quavivan.zhi.mvp.contract.MyPigeonMsgContract;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.mvp.presenter.MyPigeonMsgListPresenter;
import com.quavivan.zhi.ui.activity.pigeon_msg.adapter.PigMsgListAdapter;
import com.quavivan.zhi.ui.fragment.BaseFragment;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PigeonMsgListFragment extends BaseFragment<MyPigeonMsgListPresenter> implements MyPigeonMsgContract.View, OnRefreshLoadMoreListener {
    private static final String TAG = "PigeonMsgListFragment";
    /**
     * Page types 0 to 3 each select a request in reqData, a header text, a detail-screen flag and
     * a delete endpoint.
     */
    public static final int PAGE_0 = 0;//未回答列表
    public static final int PAGE_1 = 1;//已回答列表
    public static final int PAGE_2 = 2;
    public static final int PAGE_3 = 3;
    @BindView(R.id.tv_questions)
    TextView tv_questions;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Backing list handed to the adapter at construction; later changes go through the adapter's
     * setNewData, addData and remove.
     */
    List<PigMsgData.PigMsgBean> pigMsgBeans;
    PigMsgListAdapter pigMsgListAdapter;
    /**
     * Rows requested per page; a response with fewer rows than this is read as the last page.
     */
    int pageSize = 10;

    private int page_type = PAGE_0;

    /**
     * Required way to build the fragment, because initView reads the "type" argument without a
     * null check.
     */
    public static PigeonMsgListFragment newInstance(int page_type) {
        PigeonMsgListFragment fragment = new PigeonMsgListFragment();
        Bundle args = new Bundle();
        // Stored as a boxed Integer, which getInt in initView reads back under the same key.
        args.putSerializable("type", page_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView() {
        page_type = getArguments().getInt("type");
        Log.d("page_type", "->" + page_type);
        smart.setOnRefreshLoadMoreListener(this);
        pigMsgBeans = new ArrayList<>();
        // The adapter also gets the page type, so its rows can differ per list.
        pigMsgListAdapter = new PigMsgListAdapter(R.layout.pig_msg_list_item_layout, pigMsgBeans);
        pigMsgListAdapter.setPage_type(page_type);

        pigMsgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PigMsgData.PigMsgBean item = pigMsgListAdapter.getItem(position);
                // The detail flag passed is 1 for PAGE_1, 2 for PAGE_2 and 0 for PAGE_3; PAGE_0
                // rows open nothing.
                if (page_type == PAGE_0) {
                    // 未回答列表不进入详情
                } else if (page_type == PAGE_1) {
//                    已回复问题去详情
                    FeiGeDetailsActivity.start(mContext, item.getId(), item.getTitle(), item.getContent(), 1);
                } else if (page_type == PAGE_2) {
                    FeiGeDetailsActivity.start(mContext, item.getId(), item.getTitle(), item.getContent(), 2);
                } else if (page_type == PAGE_3) {
                    FeiGeDetailsActivity.start(mContext, item.getId(), item.getTitle(), item.getContent(), 0);
                }
            }
        });

        pigMsgListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PigMsgData.PigMsgBean item = pigMsgListAdapter.getItem(position);
                switch (view.getId()) {
                    // Opens the answer screen and passes the whole row to it as a Gson JSON
                    // string.
                    case R.id.iv_msg:
//                        未回复的问题，回复下人家
                        AnswerPigeonMsgActivity.start(mContext, new Gson().toJson(item));
                        break;
                    // Deletes go through the item id; PAGE_0 and PAGE_1 use one endpoint, PAGE_2
                    // and PAGE_3 another.
                    case R.id.tv_delete:
                        if (page_type == PAGE_0) {

                            // The listener casts the hosting context to IBaseView, so the fragment
                            // must sit in an activity that implements it or the cast throws.
                            InteratorFactory.create(UserInteractor.class).deleteQuesion(item.getId(), "perfect-june/question/answer/list/del", new HttpResponseListener((IBaseView) mContext) {
                                @Override
                                public void onSuccess(Object data) {
                                    super.onSuccess(data);
                                    ToastUtil.show(mContext, "操作成功");
                                    // The index is looked up again when the response arrives,
                                    // because rows may have moved or been removed while the
                                    // request ran; -1 skips the removal.
                                    int index = pigMsgListAdapter.getData().indexOf(item);
                                    if (index >= 0) {
                                        pigMsgListAdapter.remove(index);
                                        pigMsgListAdapter.notifyItemChanged(index);
                                    }
                                }
                            });
                        } else if (page_type == PAGE_1) {

                            // Same request as PAGE_0, but the row is removed from the adapter's
                            // data list and announced with notifyItemRemoved.
                            InteratorFactory.create(UserInteractor.class).deleteQuesion(item.getId(), "perfect-june/question/answer/list/del", new HttpResponseListener((IBaseView) mContext) {
                                @Override
                                public void onSuccess(Object data) {
                                    super.onSuccess(data);
                                    ToastUtil.show(mContext, "操作成功");
                                    int index = pigMsgListAdapter.getData().indexOf(item);
                                    if (index >= 0) {
                                        pigMsgListAdapter.getData().remove(index);
                                        pigMsgListAdapter.notifyItemRemoved(index);
                                    }
                                }
                            });
                        } else if (page_type == PAGE_2) {

                            // Deletes the question itself rather than the answer-list entry; the
                            // row is removed the same way as in PAGE_1.
                            InteratorFactory.create(UserInteractor.class).deleteQuesion(item.getId(), "perfect-june/question/del", new HttpResponseListener((IBaseView) mContext) {
                                @Override
                                public void onSuccess(Object data) {
                                    super.onSuccess(data);
                                    ToastUtil.show(mContext, "操作成功");
                                    int index = pigMsgListAdapter.getData().indexOf(item);
                                    if (index >= 0) {
                                        pigMsgListAdapter.getData().remove(index);
                                        pigMsgListAdapter.notifyItemRemoved(index);
                                    }
                                }
                            });
                        } else if (page_type == PAGE_3) {

                            // Same endpoint and removal as PAGE_2.
                            InteratorFactory.create(UserInteractor.class).deleteQuesion(item.getId(), "perfect-june/question/del", new HttpResponseListener((IBaseView) mContext) {
                                @Override
                                public void onSuccess(Object data) {
                                    super.onSuccess(data);
                                    ToastUtil.show(mContext, "操作成功");
                                    int index = pigMsgListAdapter.getData().indexOf(item);
                                    if (index >= 0) {
                                        pigMsgListAdapter.getData().remove(index);
                                        pigMsgListAdapter.notifyItemRemoved(index);
                                    }
                                }
                            });
                        }

                        break;
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv.setAdapter(pigMsgListAdapter);

        // Placeholder the adapter shows while the list is empty; MATCH_PARENT lets it fill the
        // list area.
        View inflate = View.inflate(getContext(), R.layout.default_no_data_layout, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(layoutParams);
        pigMsgListAdapter.setEmptyView(inflate);
    }

    @Override
    protected MyPigeonMsgListPresenter initPresenter() {
        return new MyPigeonMsgListPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frg_pigeon_list_layout;
    }

    @Override
    protected void initData() {
        reqData();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * The four show methods share this logic and differ only in the header wording. The response
     * is handled according to the refresh layout's current state.
     */
    @Override
    public void showMyselfNotAnswerMsgList(PigMsgData data) {
        // The total count is only written for the first page, so a load-more response never
        // changes the header.
        if (page == 1) {
            tv_questions.setText(data.getCount() + "个问题未答");
        }
        // A pull-to-refresh response replaces the rows, even with a null list. With pageSize 10, a
        // reply of 7 rows (or null) marks no more data 100 ms later; 10 rows leave load-more open.
        if (smart.getState() == RefreshState.Refreshing) { //刷新完成，取消刷新该状态位
            smart.finishRefresh();
            pigMsgListAdapter.setNewData(data.getList());
            if (data.getList() == null || data.getList().size() < pageSize) {
                smart.postDelayed(() -> smart.finishRefreshWithNoMoreData(), 100);
            }
        } else if (smart.getState() == RefreshState.Loading) {
            if (data.getList() == null || data.getList().size() < pageSize) {
                smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
            } else {
                smart.finishLoadMore();
            }
            if (data.getList() != null) {
                pigMsgListAdapter.addData(data.getList());
            }
        } else {

            // Used for the first load from initData or after an event, when no gesture is active.
            // A null list keeps the old rows, but paging is still switched off.
            if (data.getList() != null) {
                pigMsgListAdapter.setNewData(data.getList());
            }
            if (data.getList() == null || data.getList().size() < pageSize) {
                smart.postDelayed(() -> smart.setNoMoreData(true), 100);
            } else {
                smart.setNoMoreData(false);
            }
        }
    }

    /**
     * Same flow as showMyselfNotAnswerMsgList, with the answered-count header.
     */
    @Override
    public void showMyselfAnswerMsgList(PigMsgData data) {
        if (page == 1) {
            tv_questions.setText(data.getCount() + "个问题已答");
        }
        if (smart.getState() == RefreshState.Refreshing) { //刷新完成，取消刷新该状态位
            smart.finishRefresh();
            pigMsgListAdapter.setNewData(data.getList());
            if (data.getList() == null || data.getList().size() < pageSize) {
                smart.postDelayed(() -> smart.finishRefreshWithNoMoreData(), 100);
            }
        } else if (smart.getState() == RefreshState.Loading) {
            if (data.getList() == null || data.getList().size() < pageSize) {
                smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
            } else {
                smart.finishLoadMore();
            }
            if (data.getList() != null) {
                pigMsgListAdapter.addData(data.getList());
            }
        } else {

            if (data.getList() != null) {
                pigMsgListAdapter.setNewData(data.getList());
            }
            if (data.getList() == null || data.getList().size() < pageSize) {
                smart.postDelayed(() -> smart.setNoMoreData(true), 100);
            } else {
                smart.setNoMoreData(false);
            }
        }
    }

    /**
     * Same flow, with the unanswered-count header used for this list.
     */
    @Override
    public void showOtherStillNotAnswerMeMsgList(PigMsgData data) {
        if (page == 1) {
            tv_questions.setText(data.getCount() + "个问题未回答");
        }
        if (smart.getState() == RefreshState.Refreshing) { //刷新完成，取消刷新该状态位
            smart.finishRefresh();
            pigMsgListAdapter.setNewData(data.getList());
            if (data.getList() == null || data.getList().size() < pageSize) {
                smart.postDelayed(() -> smart.finishRefreshWithNoMoreData(), 100);
            }
        } else if (smart.getState() == RefreshState.Loading) {
            if (data.getList() == null || data.getList().size() < pageSize) {
                smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
            } else {
                smart.finishLoadMore();
            }
            if (data.getList() != null) {
                pigMsgListAdapter.addData(data.getList());
            }
        } else {

            if (data.getList() != null) {
                pigMsgListAdapter.setNewData(data.getList());
            }
            if (data.getList() == null || data.getList().size() < pageSize) {
                smart.postDelayed(() -> smart.setNoMoreData(true), 100);
            } else {
                smart.setNoMoreData(false);
            }
        }
    }

    /**
     * Same flow, with the has-answers header.
     */
    @Override
    public void showOtherAnsweredMeMsgList(PigMsgData data) {
        if (page == 1) {
            tv_questions.setText(data.getCount() + "个问题有回答");
        }
        if (smart.getState() == RefreshState.Refreshing) { //刷新完成，取消刷新该状态位
            smart.finishRefresh();
            pigMsgListAdapter.setNewData(data.getList());
            if (data.getList() == null || data.getList().size() < pageSize) {
                smart.postDelayed(() -> smart.finishRefreshWithNoMoreData(), 100);
            }
        } else if (smart.getState() == RefreshState.Loading) {
            if (data.getList() == null || data.getList().size() < pageSize) {
                smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
            } else {
                smart.finishLoadMore();
            }

            if (data.getList() != null) {
                pigMsgListAdapter.addData(data.getList());
            }
        } else {
            if (data.getList() != null) {
                pigMsgListAdapter.setNewData(data.getList());
            }
            if (data.getList() == null || data.getList().size() < pageSize) {
                smart.postDelayed(() -> smart.setNoMoreData(true), 100);
            } else {
                smart.setNoMoreData(false);
            }
        }
    }


    /**
     * Reads the shared page counter at call time, so callers must set page before calling. The
     * last argument is 2 for PAGE_0 and PAGE_3 and 1 for PAGE_1 and PAGE_2. An unknown page type
     * sends nothing.
     */
    void reqData() {

        if (page_type == PAGE_0) {
//            未回复
            mPresenter.getMySelfNotAnswerMsgList(pageSize, page, 2);
        } else if (page_type == PAGE_1) {
//            已回复
            mPresenter.getMySelfAnswerMsgList(pageSize, page, 1);
        } else if (page_type == PAGE_2) {
            mPresenter.getOtherAnsweredMeMsgList(pageSize, page, 1);
        } else if (page_type == PAGE_3) {
            mPresenter.getOtherStillNotAnswerMeMsgList(pageSize, page, 2);
        }
    }

    /**
     * Moves to the next page before requesting. The response then arrives in the Loading state and
     * is appended, not used to replace the rows.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        reqData();
    }

    /**
     * Resets to page 1, so the header count is rewritten and the rows are replaced.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        reqData();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Any PigMsgEvent posted on the bus reloads from page 1 on the main thread. The gesture state
     * is then idle, so the response takes the last branch of the show methods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPubPigMsg(PigMsgEvent pigMsgEvent) {
        page = 1;
        reqData();
    }

}

/*
 * Shows a bottom sheet of paged comments for one article, with a text box to post a comment or a
 * reply and a like button on each row. Comments come from UserInteractor.doCommentList in pages
 * that start at 1. doCommentAll loads a page and uses the SmartRefreshLayout state to decide
 * whether to replace or append the adapter's rows, and whether more pages remain. Posting, liking
 * and pull-to-refresh all reset mPage to 1 and reload the first page, while load-more increments
 * mPage. Every request wraps the dialog's context as an IBaseView, so that context must implement
 * it.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;
import com.quavivan.zhi.entity.CommentAllEntity;
import com.quavivan.zhi.entity.CommentListEntity;
import com.quavivan.zhi.entity.GoodTypeBean;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.adapter.ActivityCommentdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogCommentDialog extends Dialog {

    ActivityCommentdapter mAdapter;
    /**
     * Number of the last requested page, counted from 1; load-more increments it before fetching.
     */
    private int mPage = 1;

    private ClickInterface clickInterface;

    private Context mContext;

    @BindView(R.id.tv_comment_sum)
    TextView tvCommentsum;

    @BindView(R.id.comment_rcv)
    RecyclerView mRecyclerView;

    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;

    private int articleId;
    private List<CommentAllEntity> commentAllEntityList;

    /**
     * Last page response; only its count and list are read, to fill the header and the adapter
     * rows.
     */
    private CommentListEntity commentListEntity;
    /**
     * Reply target for the next send. Tapping a row sets it and a successful send clears it.
     */
    private CommentAllEntity currentCCommentAllEntity;

    public DialogCommentDialog(@NonNull Context context, int articleId) {
        // MyDialogStyleBottom together with the window settings below makes the dialog a
        // full-width sheet anchored to the bottom of the screen.
        super(context, R.style.MyDialogStyleBottom);
        mContext = context;
        this.articleId = articleId;
        commentAllEntityList = commentAllEntityList;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_activity_comment, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The sheet takes 60% of the screen height, truncated to an int; a 2340 px screen
            // gives 1404 px.
            params.height = (int) (CommonUtils.getScreenHeight(context) * (0.6));
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        }


        // Closes the dialog when a touch is released with a y above the root view's top offset;
        // returning true consumes every touch that reaches the root view.
        view.setOnTouchListener((v, event) -> {
            int top = view.getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < top) {
                    dismiss();
                }
            }
            return true;
        });
        // The first page is requested before the adapter and the refresh layout are set up, and
        // the response handler uses both, so they must exist by the time it runs.
        doCommentAll(mPage);
        initRecycleView();
        initSmartRefresh();
    }

    /**
     * Only btn_close acts here; the send button's click listener is set again in initRecycleView,
     * and that listener calls doComment.
     */
    @OnClick({R.id.btn_close, R.id.tv_send_comment})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.btn_close) {
            dismiss();
        }
    }


    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ActivityCommentdapter(mContext);

        mAdapter.setNewData(commentAllEntityList);
        mRecyclerView.setAdapter(mAdapter);


        // Tapping a row makes it the reply target: its id goes out as commid with the next send,
        // and the hint names its author.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                currentCCommentAllEntity = mAdapter.getData().get(position);

                contentEt.setHint("回复 @" + currentCCommentAllEntity.getNick_name());
                contentEt.requestFocus();

                InputMethodManager inputManager = (InputMethodManager) mContext.
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(contentEt, 2);
                inputManager.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY);

            }
        });


        tvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doComment();
            }
        });


        // Only a row's like area triggers a request; clicks on any other child view reach this
        // switch and do nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.zan_layout:
                        doDianZan(mAdapter.getData().get(position));
                        break;
                }
            }
        });

    }


    /**
     * Sends the text as a new comment on articleId, or as a reply when a reply target is set; the
     * text is not trimmed, so any non-empty string, including spaces only, is sent as typed.
     */
    private void doComment() {
        String content = contentEt.getText().toString();
        if (content.isEmpty()) {
            ToastUtil.show(mContext, "评论不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", articleId);
        params.put("content", content);
        // A target with id 0 counts as no target, so the comment goes out without commid.
        if (currentCCommentAllEntity != null && currentCCommentAllEntity.getId() != 0) {
            params.put("commid", currentCCommentAllEntity.getId());
        }
        InteratorFactory.create(UserInteractor.class).doComment(params, new HttpResponseListener((IBaseView) mContext) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                ToastUtil.show(mContext, "评论成功");
                // Clearing the target and restoring the hint makes the next send a top-level
                // comment again.
                contentEt.getText().clear();
                currentCCommentAllEntity = null;
                contentEt.setHint("请输入评论");
                // Reloads from page 1 and resets mPage.
                mPage = 1;
                doCommentAll(1);
            }
        });

    }

    private void doDianZan(CommentAllEntity commentAllEntity) {
        // A row whose if_like is "1" is already liked, so no request is made.
        if (commentAllEntity.getIf_like().equals("1")) {
            ToastUtil.show(mContext, "不能重复点赞");
            return;
        }
        // Sends the "add" action for the comment's id; on success page 1 is reloaded so the row
        // shows its new like state.
        InteratorFactory.create(UserInteractor.class).doDianZan(commentAllEntity.getId(),"add", new HttpResponseListener((IBaseView) mContext) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                ToastUtil.show(mContext, "点赞成功");
                mPage = 1;
                doCommentAll(1);
            }
        });
    }

    //下拉刷新、上拉加载
    private void initSmartRefresh() {
        ClassicsHeader classicsHeader = new ClassicsHeader(mContext);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setEnableLoadMore(true);
        // Auto load-more calls onLoadMore when the list scrolls near its end, with no drag needed.
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                doCommentAll(1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                doCommentAll(mPage);
            }
        });
    }


    public ClickInterface getClickInterface() {
        return clickInterface;
    }

    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    public interface ClickInterface {
        void join(GoodTypeBean bean);
    }

    /**
     * The parameter shadows the field, so the page requested is the argument, and callers keep
     * mPage in step themselves. The reply handling below is chosen by the refresh layout's state
     * at the moment the reply arrives.
     */
    private void doCommentAll(int mPage) {
        InteratorFactory.create(UserInteractor.class).doCommentList(mPage, articleId, new HttpResponseListener((IBaseView) mContext) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (data != null) {

                    commentListEntity = (CommentListEntity) data;
                    // The header shows the server's total count, so a count of 23 gives "23条评论".
                    tvCommentsum.setText(commentListEntity.getCount() + "条评论");
                    // Pull-to-refresh: the rows are replaced by page 1, and fewer than 10 items,
                    // for example 7, marks the list as complete so load-more stops.
                    if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                        smartRefreshLayout.finishRefresh();
                        mAdapter.setNewData(commentListEntity.getList());
                        if (commentListEntity.getList() == null || commentListEntity.getList().size() < 10) {
                            // The no-more-data state is posted 100 ms later, after the
                            // finishRefresh call above.
                            smartRefreshLayout.postDelayed(() -> smartRefreshLayout.finishRefreshWithNoMoreData(), 100);
                        }
                    } else if (smartRefreshLayout.getState() == RefreshState.Loading) {
                        if (commentListEntity.getList() == null || commentListEntity.getList().size() < 10) {
                            smartRefreshLayout.postDelayed(() -> smartRefreshLayout.finishLoadMoreWithNoMoreData(), 100);
                        } else {
                            smartRefreshLayout.finishLoadMore();
                        }
                        if (commentListEntity.getList() != null) {
                            mAdapter.addData(commentListEntity.getList());
                        }
                    } else {
                        if (commentListEntity.getList() != null && commentListEntity.getList().size() != 0) {
                            mAdapter.setNewData(commentListEntity.getList());
                        }
                        if (commentListEntity.getList() == null || commentListEntity.getList().size() < 10) {
                            smartRefreshLayout.postDelayed(() -> smartRefreshLayout.setNoMoreData(true), 100);
                        }
                    }
                }
            }
        });
    }

}

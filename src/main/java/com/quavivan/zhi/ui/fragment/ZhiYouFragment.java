/*
 * Requests go straight through a UserInteractor, with no presenter. Answers flow into the paging
 * base class, which uses getPageEntities to pull rows out of an AnswerList result. Row taps open
 * ZhiYouApplyActivity, and taps on a row's agree, refuse or reason views call answerOpera or
 * lookRefuseReason. A successful agree or refuse, and a RESULT_OK from the detail screen, both
 * reload the list through refresh.
 */
package com.quavivan.zhi.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.BasePageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AnswerBean;
import com.quavivan.zhi.entity.AnswerList;
import com.quavivan.zhi.entity.ReasonEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.ZhiYouApplyActivity;
import com.quavivan.zhi.ui.adapter.ZhiYouApplyAdapter;
import com.quavivan.zhi.ui.dialog.PostAnswerMsgDialog;
import com.quavivan.zhi.ui.dialog.ReasonDialog;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.List;

/**
 * One page of friend requests (answers to a user's questions, chat/v2/question/answer/list). Type 1
 * is the requests the user received, which can be agreed to or refused with a reason; type 2 the
 * ones the user sent, with their state and the other side's refusal reason.
 */
public class ZhiYouFragment extends BasePageFragment<AnswerBean, BasePresenter> {

    /**
     * Read from the "type" argument in initBundleData, and 0 if that argument is missing. It picks
     * the list that is fetched and is forwarded to ZhiYouApplyActivity.
     */
    private int mType;
    private final UserInteractor mInteractor = InteratorFactory.create(UserInteractor.class);

    /**
     * Arguments survive fragment re-creation, so the type is read back from them rather than kept
     * only in the field.
     */
    public static ZhiYouFragment newInstance(int type) {
        ZhiYouFragment fragment = new ZhiYouFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundleData(Bundle bundle) {
        mType = bundle.getInt("type");
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initListeners() {
        // The list comes whole in one answer, so only pull-to-refresh is wired, no load-more.
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The list's "sort" is the page type.
        mInteractor.answerList(mType, new PageHttpResponseListener(this));
    }

    private void refresh() {
        mPageIndex = 1;
        initData();
    }

    @Override
    public List<AnswerBean> getPageEntities(Object data) {
        // Any other result, including null, gives null rows to the base class.
        return data instanceof AnswerList ? ((AnswerList) data).getList() : null;
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        // Starts empty; rows arrive from the answerList response.
        return new ZhiYouApplyAdapter(R.layout.item_zhiyou_apply, null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ZhiYouApplyActivity.start(this, mType, mAdapter.getData().get(position));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AnswerBean bean = mAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.btn_agree:
                // Agreeing sends an empty reason; only a refusal carries text.
                answerOpera(bean.getId(), 1, "");
                break;
            case R.id.btn_refuse:
                PostAnswerMsgDialog dialog = new PostAnswerMsgDialog(mContext, R.style.MyReportDialog);
                // The refusal request is sent from the dialog's message callback, with bean
                // captured at tap time. Later list changes therefore do not change which request
                // is refused.
                dialog.setPostMsgEvent(msg -> answerOpera(bean.getId(), -1, msg));
                dialog.show();
                break;
            case R.id.tv_reason:
                mInteractor.lookRefuseReason(bean.getId(), new BaseHttpResponseListener(this) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        // Only a ReasonEntity answer opens a ReasonDialog. Other data is ignored
                        // after the base listener's own handling.
                        if (data instanceof ReasonEntity) {
                            new ReasonDialog(mContext, ((ReasonEntity) data).getReason()).show();
                        }
                    }
                });
                break;
        }
    }

    /**
     * opera 1 agrees, -1 refuses with the given reason.
     */
    private void answerOpera(int id, int opera, String reason) {
        // On success the base listener runs first, then a message, then a reload from page 1, so
        // the row shows its new state.
        mInteractor.answerOpera(id, opera, reason, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                showMessage("操作成功");
                refresh();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ZhiYouApplyActivity answers RESULT_OK once it agreed or refused.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }
}

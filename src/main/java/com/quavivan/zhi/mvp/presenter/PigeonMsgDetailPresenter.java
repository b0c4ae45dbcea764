/*
 * Loads, for one pigeon message question, the page of answers and the single answer tied to a
 * df_bh value, and passes each result to the detail view. Each public method builds a request map
 * and hands it to the HTTP interactor that createInteractor supplies. In the listener's onSuccess
 * it forwards the payload only when the view is still attached and the payload has the expected
 * type.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.entity.PigMsgAnsData;
import com.quavivan.zhi.mvp.contract.PigeonMsgDetailContract;
import com.quavivan.zhi.mvp.interactor.impl.PigeonMsgAnswerInteractorImpl;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 答案列表Presenter
 */
public class PigeonMsgDetailPresenter extends BasePresenterImpl<PigeonMsgDetailContract.View,
        PigeonMsgAnswerInteractorImpl> implements PigeonMsgDetailContract.Presenter {

    public PigeonMsgDetailPresenter(PigeonMsgDetailContract.View v) {
        super(v);
    }

    @Override
    protected Interactor createInteractor() {
        // Supplies the interactor used by both requests below, built through the HTTP request
        // factory for the answer interactor class.
        return InteratorFactory.createHttpReq(PigeonMsgAnswerInteractorImpl.class);
    }

    /**
     * 根据消息id获取答案列表
     * @param id
     * @param currPage
     * @param pageSize
     */
    @Override
    public void getAnswerListOfMsgQ(String id, int currPage, int pageSize) {
        // Page number and page size are sent under the "page" and "limit" keys next to
        // "question_id"; nothing here checks their range or whether id is empty.
        Map<String, Object> map = new HashMap<>();
        map.put("page", currPage);
        map.put("limit", pageSize);
        map.put("question_id", id);
        interactor.getAnswerListOfMsgQ(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    // A payload of any other type is dropped, so the view gets no call at all, not
                    // even an empty list.
                    if (o instanceof PigMsgAnsData) {
                        view.showAnswerListOfMsgQ(((PigMsgAnsData) o).getList());
                    }
                }
            }
        });
    }

    /**
     * 获取answerbean(如果我回答过)
     * @param df_bh
     * @param question_id
     */
    @Override
    public void getAnswerOfMsgQ(String df_bh, String question_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("df_bh", df_bh);
        map.put("question_id", question_id);
        interactor.getAnswerOfMsgQ(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    // The lookup is keyed by both df_bh and question_id, and only an AnswerBean
                    // payload reaches the view.
                    if (o instanceof PigMsgAnsData.AnswerBean) {
                        view.showAnswerBeanOfMsgQ((PigMsgAnsData.AnswerBean) o);
                    }
                }
            }
        });
    }
}

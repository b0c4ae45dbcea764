/*
 * Backs the pigeon message home screen: sending a message, drawing one "by sea", and answering
 * one. Each method wraps its inputs in a map where needed, calls the HTTP interactor, and reports
 * to the view from onSuccess only when the view is attached and the payload type matches. The two
 * write calls treat any String payload as success and ignore its content.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.entity.PigMsgBean;
import com.quavivan.zhi.mvp.contract.PigeonMsgIndexContract;
import com.quavivan.zhi.mvp.interactor.impl.PigeonMsgInteractorImpl;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 舍鸽首页presenter
 */
public class PigeonMsgIndexPresenter extends BasePresenterImpl<PigeonMsgIndexContract.View,
        PigeonMsgInteractorImpl> implements PigeonMsgIndexContract.Presenter {

    public PigeonMsgIndexPresenter(PigeonMsgIndexContract.View v) {
        super(v);
    }

    @Override
    protected Interactor createInteractor() {
        // Supplies the HTTP interactor that all three requests below go through.
        return InteratorFactory.createHttpReq(PigeonMsgInteractorImpl.class);
    }

    /**
     * 发送舍鸽消息
     * @param con
     */
    @Override
    public void postPigeonMsgToSomeBody(String con) {
        Map<String, Object> map = new HashMap<>();
        // The message text is the only field sent, under "con"; no empty check is made before
        // sending.
        map.put("con", con);
        interactor.postPigMsgToSomeBody(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    // Only a String payload counts as success; any other type leaves the view
                    // without a callback.
                    if (o instanceof String) {
                        view.postPigeonMsgToSomeBodySuc();
                    }
                }
            }
        });
    }

    /**
     * 遨游舍鸽消息
     */
    @Override
    public void getPigMsg() {
        // No parameters are sent, so the server alone picks the message, and a PigMsgBean result
        // is handed to the view whole.
        interactor.getPigMsgBySea(new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    if (o instanceof PigMsgBean) {
                        view.showGetPigeonMsg((PigMsgBean) o);
                    }
                }
            }
        });
    }

    /**
     * 回答舍鸽消息
     * @param con 我的答案
     * @param question_id 消息id
     */
    @Override
    public void answerPigMsg(String con, String question_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("con", con);
        // The answer text goes under the same "con" key as a new message, and question_id ties it
        // to the message being answered.
        map.put("question_id", question_id);
        interactor.answerPigMsg(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    if (o instanceof String) {
                        view.showAnswerMsgSuc();
                    }
                }
            }
        });
    }
}

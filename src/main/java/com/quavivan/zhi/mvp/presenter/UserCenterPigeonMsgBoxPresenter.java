/*
 * Serves the personal-center pigeon message box: sending a message to a given user, checking
 * whether a message is locked, fetching the answer tied to a df_bh and question, and paging
 * questions for a bianhao. Every method builds a map of request keys, calls the HTTP interactor,
 * and forwards the result from onSuccess once the view is confirmed attached. All methods except
 * msgIsLock also filter on the payload type.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.entity.PigMsgAnsData;
import com.quavivan.zhi.entity.PigMsgQuestionData;
import com.quavivan.zhi.mvp.contract.PigeonMsgBoxContract;
import com.quavivan.zhi.mvp.interactor.impl.UserCenterPigeonMsgBoxInteractorImpl;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心舍鸽箱presenter
 */
public class UserCenterPigeonMsgBoxPresenter extends BasePresenterImpl<PigeonMsgBoxContract.View,
        UserCenterPigeonMsgBoxInteractorImpl> implements PigeonMsgBoxContract.Presenter {

    public UserCenterPigeonMsgBoxPresenter(PigeonMsgBoxContract.View v) {
        super(v);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.createHttpReq(UserCenterPigeonMsgBoxInteractorImpl.class);
    }

    /**
     * 向指定id的用户发送消息
     * @param con 消息内容
     * @param df_bh 指定的接收者id
     */
    @Override
    public void postPigMsgByNoName(String con, String df_bh) {
        Map<String, Object> map = new HashMap<>();
        map.put("con", con);
        // The receiver goes under "df_bh" and the text under "con", the same "con" key the other
        // pigeon presenters use for message text.
        map.put("df_bh", df_bh);
        interactor.postMsgToOtherWithNoName(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    // Only a String payload triggers the success callback; its content is not
                    // read.
                    if (o instanceof String) {
                        view.showPostMsgByNoNameSuc();
                    }
                }
            }
        });
    }

    /**
     * 判断指定id的消息是否锁住
     * @param df_bh
     * @param question_id
     */
    @Override
    public void msgIsLock(String df_bh, String question_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("df_bh", df_bh);
        map.put("question_id", question_id);
        // The lock check is keyed by both the user and the question id.
        interactor.pigMsgIsLock(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    // The lock state reaches the view as the raw String payload, and its meaning
                    // is left to showMsgIsLock.
                    view.showMsgIsLock((String) o);
                }
            }
        });
    }

    /**
     * 获取我给指定id的消息回答了啥
     * @param df_bh
     * @param question_id
     */
    @Override
    public void getAnswerOfMsg(String df_bh, String question_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("df_bh", df_bh);
        map.put("question_id", question_id);
        // Uses the same request keys and interactor method name as the answer lookup in the detail
        // presenter, but on this presenter's interactor.
        interactor.getAnswerOfMsgQ(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    if (o instanceof PigMsgAnsData.AnswerBean) {
                        view.showAnswerOfMsg((PigMsgAnsData.AnswerBean) o);
                    }
                }
            }
        });
    }

    /**
     * 获取指定id的人回答的消息列表
     * @param currPage
     * @param bianhao
     * @param pageSize
     */
    @Override
    public void getQuestionListOfUser(int currPage, String bianhao, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // Page, owner bianhao and page size go under "page", "bianhao" and "limit".
        map.put("page", currPage);
        map.put("bianhao", bianhao);
        map.put("limit", pageSize);
        interactor.getQuestionListOfUserAnswer(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    if (o instanceof PigMsgQuestionData) {
                        // The whole PigMsgQuestionData is passed on, not just its list as in the
                        // detail presenter's answer list.
                        view.showQuestionListOfUser((PigMsgQuestionData) o);
                    }
                }
            }
        });
    }
}

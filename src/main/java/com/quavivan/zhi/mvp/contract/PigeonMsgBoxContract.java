package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.PigMsgAnsData;
import com.quavivan.zhi.entity.PigMsgQuestionData;

/**
 * Questions of a user, answers, lock state and anonymous posting.
 */
public class PigeonMsgBoxContract {
    public interface View extends IBaseView {

        void showQuestionListOfUser(PigMsgQuestionData data);

        void showAnswerOfMsg(PigMsgAnsData.AnswerBean answerBean);

        void showMsgIsLock(String msg);

        void showPostMsgByNoNameSuc();
    }


    public interface Presenter extends BasePresenter {
        /**
         * Results arrive through showQuestionListOfUser.
         */
        void getQuestionListOfUser(int filter, String userId, int pagesize);

        /**
         * Results arrive through showAnswerOfMsg.
         */
        void getAnswerOfMsg(String pid, String userId);

        /**
         * Results arrive through showMsgIsLock.
         */
        void msgIsLock(String pid, String msg);

        /**
         * Success is reported by showPostMsgByNoNameSuc.
         */
        void postPigMsgByNoName(String pid, String nickName);
    }
}

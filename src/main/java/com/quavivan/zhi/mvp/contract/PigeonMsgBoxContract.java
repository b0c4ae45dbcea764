/*
 * Declares the pigeon message box view and presenter: the presenter pages a user's questions,
 * fetches an answer or its lock state by dfBh and questionId, and posts content to dfBh by
 * postPigMsgByNoName; the view has four matching display methods.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.PigMsgAnsData;
import com.quavivan.zhi.entity.PigMsgQuestionData;

public class PigeonMsgBoxContract {
    public interface View extends IBaseView {

        void showQuestionListOfUser(PigMsgQuestionData data);

        void showAnswerOfMsg(PigMsgAnsData.AnswerBean answerBean);

        void showMsgIsLock(String msg);

        void showPostMsgByNoNameSuc();
    }


    public interface Presenter extends BasePresenter {
        void getQuestionListOfUser(int page, String userId, int pagesize);

        void getAnswerOfMsg(String dfBh, String questionId);

        void msgIsLock(String dfBh, String questionId);

        void postPigMsgByNoName(String content, String dfBh);
    }
}

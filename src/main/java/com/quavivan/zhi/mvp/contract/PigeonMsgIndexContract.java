/*
 * Declares the pigeon message index view and presenter: fetching a message yields a PigMsgBean,
 * while answering by questionId and posting content each have only a success callback with no
 * data.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.PigMsgBean;

public class PigeonMsgIndexContract {
    public interface View extends IBaseView {

        void showAnswerMsgSuc();

        void showGetPigeonMsg(PigMsgBean pigMsgBean);

        void postPigeonMsgToSomeBodySuc();
    }

    public interface Presenter extends BasePresenter {
        void getPigMsg();

        void answerPigMsg(String answer, String questionId);

        void postPigeonMsgToSomeBody(String content);
    }
}

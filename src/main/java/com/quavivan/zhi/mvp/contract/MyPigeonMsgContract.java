/*
 * Declares the view and presenter for a user's pigeon messages, split four ways: messages the user
 * answered or did not, and others' messages that answered the user or still have not; each
 * presenter fetch has a same-named view method taking PigMsgData.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.PigMsgData;

public class MyPigeonMsgContract {

    public interface View extends IBaseView {

        void showMyselfAnswerMsgList(PigMsgData msgData);

        void showMyselfNotAnswerMsgList(PigMsgData msgData);

        void showOtherAnsweredMeMsgList(PigMsgData msgData);

        void showOtherStillNotAnswerMeMsgList(PigMsgData msgData);
    }


    public interface Presenter extends BasePresenter {

        /**
         * All four fetches take the same limit, page and sort arguments.
         */
        void getMySelfAnswerMsgList(int limit,int page,int sort);
        void getMySelfNotAnswerMsgList(int limit,int page,int sort);
        void getOtherAnsweredMeMsgList(int limit,int page,int sort);
        void getOtherStillNotAnswerMeMsgList(int limit,int page,int sort);

    }
}

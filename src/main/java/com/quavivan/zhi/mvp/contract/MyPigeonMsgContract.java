package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.PigMsgData;

/**
 * Four pigeon message lists, each with its own fetch and show pair.
 */
public class MyPigeonMsgContract {

    public interface View extends IBaseView {

        /**
         * Filled by getMySelfAnswerMsgList.
         */
        void showMyselfAnswerMsgList(PigMsgData msgData);

        /**
         * Filled by getMySelfNotAnswerMsgList.
         */
        void showMyselfNotAnswerMsgList(PigMsgData msgData);

        /**
         * Filled by getOtherAnsweredMeMsgList.
         */
        void showOtherAnsweredMeMsgList(PigMsgData msgData);

        /**
         * Filled by getOtherStillNotAnswerMeMsgList.
         */
        void showOtherStillNotAnswerMeMsgList(PigMsgData msgData);
    }


    public interface Presenter extends BasePresenter {

        /**
         * All four fetches take the same page, type and sysnow arguments.
         */
        void getMySelfAnswerMsgList(int page,int type,int sysnow);
        void getMySelfNotAnswerMsgList(int page,int type,int sysnow);
        void getOtherAnsweredMeMsgList(int page,int type,int sysnow);
        void getOtherStillNotAnswerMeMsgList(int page,int type,int sysnow);

    }
}

/*
 * Declares the view and presenter for one pigeon message question: its answers are paged by
 * questionId, page and pageSize into a list, and a single answer is fetched by dfBh and
 * questionId.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.PigMsgAnsData;

import java.util.List;

public class PigeonMsgDetailContract {
    public interface View extends IBaseView {

        void showAnswerListOfMsgQ(List<PigMsgAnsData.AnswerBean> answerBeanList);

        void showAnswerBeanOfMsgQ(PigMsgAnsData.AnswerBean answerBean);
    }


    public interface Presenter extends BasePresenter {

        void getAnswerListOfMsgQ(String questionId, int page, int pageSize);

        void getAnswerOfMsgQ(String dfBh, String questionId);

    }
}

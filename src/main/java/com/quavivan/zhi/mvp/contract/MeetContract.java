/*
 * Declares the meet view and presenter: the view receives MatchList results, refresh state and an
 * error code with message, while change and matchLike take a map and an IHttpListener instead.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.entity.MatchList;

import java.util.Map;

public class MeetContract
{
    public interface View extends IBaseView
    {

        void matchSuccess(MatchList matchList);

        void getMatchList(MatchList matchList);

        void showRefresh(boolean refresh);

        void showError(String errorCode, String msg);
    }

    public interface Presenter extends BasePresenter
    {
        void match();

        void getMatchList();

        /**
         * readMatchList is keyed by an account string.
         */
        void readMatchList(String account);

        void change(Map<String, Object> params, IHttpListener listener);

        void matchLike(Map<String, Object> params, IHttpListener listener);
    }
}

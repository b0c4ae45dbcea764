/*
 * Declares the view and presenter for a diary detail keyed by shareId: fetch, comment, reply,
 * collect, like and follow a user.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.DiaryDetailEntity;

public class DiaryDetailContract
{
    public interface View extends IBaseView
    {
        void showDetailSuccess(DiaryDetailEntity entity);

        void showCommentSuccess();

        void showCollectionSuccess(boolean isCollect);

        void showLikeSuccess(boolean isLike);

        void showFollowSuccess();
    }

    public interface Presenter extends BasePresenter
    {
        void getDetail(String shareId);

        void comment(String shareId, String content);

        /**
         * replayComment needs both the comment id and replyBianhao in addition to shareId.
         */
        void replayComment(String shareId, String commentId, String replyBianhao, String replyContent);

        /**
         * collection and like each take a boolean flag, and their view counterparts receive a
         * boolean too.
         */
        void collection(String shareId, boolean isCollect);

        void like(String shareId, boolean isLike);

        void follow(String userId);
    }

}

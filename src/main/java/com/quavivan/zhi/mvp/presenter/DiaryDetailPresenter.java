/*
 * Backs a diary detail screen: it loads one diary through the DiaryInteractor and hands the
 * DiaryDetailEntity to the view, and it sends collect, like, follow, comment and reply requests.
 * Only the detail, comment and reply calls report back through a listener. Collect, like and
 * follow fire a request with no listener and update the view at once. The Topic and User
 * interactors are made fresh from InteratorFactory on each call rather than held.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.entity.DiaryDetailEntity;
import com.quavivan.zhi.mvp.contract.DiaryDetailContract;
import com.quavivan.zhi.mvp.interactor.DiaryInteractor;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.util.InteratorFactory;

public class DiaryDetailPresenter extends BasePresenterImpl<DiaryDetailContract.View, DiaryInteractor>
        implements DiaryDetailContract.Presenter {

    public DiaryDetailPresenter(DiaryDetailContract.View iBaseView) {
        super(iBaseView);
    }

    @Override
    protected Interactor createInteractor() {
        // The DiaryInteractor made here serves getDetail; like builds its own from the same
        // factory on every call.
        return InteratorFactory.create(DiaryInteractor.class);
    }

    @Override
    public void getDetail(String id) {
        interactor.detail(id, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // A cleared view or a result of another type is dropped silently, so the view sees
                // nothing for that response.
                if (view != null && o instanceof DiaryDetailEntity) {
                    DiaryDetailEntity diaryDetailEntity = (DiaryDetailEntity) o;
                    view.showDetailSuccess(diaryDetailEntity);
                }
            }
        });
    }

    @Override
    public void collection(String bianhao, boolean isCollection) {
        InteratorFactory.create(TopicInteractor.class).collection(bianhao, isCollection, null);
        // The view is told the new state as soon as the request is sent, whatever the server
        // answers, because null is passed as the listener.
        view.showCollectionSuccess(isCollection);
    }

    @Override
    public void like(String diaryId, boolean add) {
        // The boolean becomes the action string for the interactor: true sends "add", false sends
        // "del".
        if (add) {
            InteratorFactory.create(DiaryInteractor.class).like(diaryId, "add", null);
        } else {
            InteratorFactory.create(DiaryInteractor.class).like(diaryId, "del", null);
        }
        view.showLikeSuccess(add);
    }

    @Override
    public void follow(String bianhao) {
        // Always sends true with action "gz", so this method has no way to unfollow.
        InteratorFactory.create(UserInteractor.class).follow(bianhao, true, "gz", null);
        view.showFollowSuccess();
    }

    @Override
    public void comment(String diaryId, String content) {
        InteratorFactory.create(TopicInteractor.class).addComment(diaryId, content, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Comment and reply both end in showCommentSuccess, so the view cannot tell which
                // of the two finished.
                if (view != null) {
                    view.showCommentSuccess();
                }
            }
        });
    }

    @Override
    public void replayComment(String diaryId, String commentId, String replyBianhao, String content) {
        InteratorFactory.create(TopicInteractor.class).replayComment(diaryId, commentId, replyBianhao, content, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    view.showCommentSuccess();
                }
            }
        });
    }
}

/*
 * Drives a topic detail screen: loading the topic, favouriting, liking, following a user, and
 * posting comments or replies. Loading and commenting report to the view from onSuccess.
 * collection, like and follow pass no listener and update the view right after issuing the
 * request, so the view shows the new state without waiting for the server's reply.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.entity.TopicEntity;
import com.quavivan.zhi.mvp.contract.TopicDetailContract;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.util.InteratorFactory;

public class TopicDetailPresenter extends BasePresenterImpl<TopicDetailContract.View, TopicInteractor> implements TopicDetailContract.Presenter {

    public TopicDetailPresenter(TopicDetailContract.View v) {
        super(v);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.create(TopicInteractor.class);
    }

    @Override
    public void getDetail(String topicId) {
        // Only a TopicEntity payload reaches showDetailSuccess; other payloads are ignored.
        interactor.detail(topicId, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    if (o instanceof TopicEntity) {
                        view.showDetailSuccess((TopicEntity) o);
                    }
                }

            }
        });
    }

    @Override
    public void collection(String topicId, boolean collection) {
        // The same flag is sent to the interactor and echoed to the view, so the view shows
        // whichever state was requested.
        interactor.collection(topicId, collection, null);
        view.showCollectionSuccess(collection);
    }

    @Override
    public void like(String topicId, boolean like) {
        interactor.like(topicId, like, null);
        view.showLikeSuccess(like);
    }

    /**
     * 关注
     *
     * @param to_bianhao
     */
    @Override
    public void follow(String to_bianhao) {
        // The follow call fixes the flag to true and the type to "gz", and uses a new
        // UserInteractor because the presenter's own interactor is a TopicInteractor.
        InteratorFactory.create(UserInteractor.class).follow(to_bianhao, true, "gz", null);
        view.showFollowSuccess();
    }

    @Override
    public void comment(String topicId, String content) {
        // A new TopicInteractor is created here instead of using the field; comment and
        // replayComment both end in showCommentSuccess, so the view cannot tell which one
        // finished.
        InteratorFactory.create(TopicInteractor.class).addComment(topicId, content, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    view.showCommentSuccess();
                }
            }
        });
    }

    @Override
    public void replayComment(String topicId, String commentId, String bianhao, String content) {
        InteratorFactory.create(TopicInteractor.class).replayComment(topicId, commentId, bianhao, content, new HttpResponseListener(view) {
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

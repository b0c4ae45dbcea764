/*
 * Ties a friend request view to a UserInteractor from InteratorFactory; apart from supplying that
 * interactor it adds no request methods of its own.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.quavivan.zhi.mvp.contract.FriendReqContract;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.util.InteratorFactory;

public class FriendReqPresenter extends BasePresenterImpl<FriendReqContract.View, UserInteractor>
        implements FriendReqContract.Presenter {
    public FriendReqPresenter(FriendReqContract.View iBaseView) {
        super(iBaseView);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.create(UserInteractor.class);
    }
}

/*
 * Loads the "recommended for you" user list for the search screen one page at a time.
 * getRecoDataForYou sends only the page number to the make-friends HTTP interactor. When the view
 * is still attached and the result is a UserRecoData, it passes that object's list to the view.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.entity.UserRecoData;
import com.quavivan.zhi.mvp.contract.SearchContract;
import com.quavivan.zhi.mvp.interactor.impl.MakeFriendsInteractorImpl;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索页presenter
 */
public class SearchPresenter extends BasePresenterImpl<SearchContract.View,
        MakeFriendsInteractorImpl> implements SearchContract.Presenter {

    public SearchPresenter(SearchContract.View v) {
        super(v);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.createHttpReq(MakeFriendsInteractorImpl.class);
    }

    /**
     * 获取为你推荐
     * @param currPage 当前页码
     */
    @Override
    public void getRecoDataForYou(int currPage) {
        Map<String, Object> map = new HashMap<>();
        // No page size is sent, so the number of items per page is left to the server.
        map.put("page", currPage);
        interactor.getRecoDataForYou(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    // Other payload types produce no view call, so the view cannot tell an
                    // unexpected result from no reply.
                    if (o instanceof UserRecoData) {
                        UserRecoData userRecoData = (UserRecoData) o;
                        view.showRecoDataForYou(userRecoData.getList());
                    }
                }
            }
        });
    }
}

/*
 * Loads the data blocks of a make-friends screen: recommendations, circle data, new and nearby
 * topics, a ranking list, tags and host types. Each method builds a parameter map where one is
 * needed and calls the MakeFriendsInteractorImpl made by InteratorFactory.createHttpReq. In the
 * callback it checks that the view is still set and that the result has the expected entity type,
 * then passes that entity's list to the matching view method. Results of another type are dropped
 * without notice.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.App;
import com.quavivan.zhi.entity.CircleData;
import com.quavivan.zhi.entity.HostTypeList;
import com.quavivan.zhi.entity.RecommendTagList;
import com.quavivan.zhi.entity.TopicList;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.entity.UserRecoData;
import com.quavivan.zhi.entity.UserTopList;
import com.quavivan.zhi.mvp.contract.MakeFriendsContract;
import com.quavivan.zhi.mvp.interactor.impl.MakeFriendsInteractorImpl;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.Map;

public class MakeFriendsPresenter extends BasePresenterImpl<MakeFriendsContract.View,
        MakeFriendsInteractorImpl> implements MakeFriendsContract.Presenter {

    public MakeFriendsPresenter(MakeFriendsContract.View iBaseView) {
        super(iBaseView);
    }

    @Override
    protected Interactor createInteractor() {
        // The interactor comes from createHttpReq here, not from create as in the diary, goods and
        // mall presenters.
        return InteratorFactory.createHttpReq(MakeFriendsInteractorImpl.class);
    }

    @Override
    public void getRecoDataForYou(int page) {

        // The page number is the only parameter this request sends.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", page);
        interactor.getRecoDataForYou(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null && o instanceof UserRecoData) {
                    UserRecoData rd = (UserRecoData) o;
                    view.showRecoDataForYou(rd.getList());
                }
            }
        });
    }

    @Override
    public void getCircleData() {

        interactor.getCircleData(new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null && o instanceof CircleData) {
                    CircleData rd = (CircleData) o;
                    // An empty circle list leaves the view unchanged, so it keeps whatever it
                    // showed before.
                    if (rd.getList().size() > 0) {
                        view.showCircleData(rd.getList());
                    }
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // The override only delegates to the base handler, so failures are handled exactly
                // as HttpResponseListener handles them.
                super.onFail(code, msg);
            }
        });
    }

    @Override
    public void getRecoNewForYou() {

        interactor.getRecoNewForYou(new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null && o instanceof TopicList) {
                    TopicList rd = (TopicList) o;
                    view.showRecoNewForYou(rd.getList());
                }
            }
        });
    }

    @Override
    public void getRecoNearByForYou(int page) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", page);
        UserInfoEntity entity = App.getInstance().getUserEntity();
        // Without a user entity in App the method returns before any request, so the view gets no
        // callback at all.
        if (entity == null) return;
        // Gender is 0 when the user's sex equals "女" and 1 for any other value, including null.
        // Position is the city held by App.
        map.put("gender", "女".equals(entity.getUser().getSex()) ? 0 : 1);
        map.put("position", App.getInstance().getCity());
        interactor.getRecoNearByForYou(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null && o instanceof TopicList) {
                    TopicList rd = (TopicList) o;
                    view.showRecoNearByForYou(rd.getList());
                }
            }
        });
    }

    @Override
    public void getRecRankList(String type, int pageSize) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", type);
        // The keys sent are "type" and "page_size"; no page key is put in this map.
        map.put("page_size", pageSize);
        interactor.getRecoRankListYou(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null && o instanceof UserTopList) {
                    UserTopList rd = (UserTopList) o;
                    view.showRecoRankList(rd.getList());
                }
            }
        });

    }

    public void getTag() {
        // The interactor receives an empty map, so the presenter adds no parameters to this
        // request.
        HashMap<String, Object> map = new HashMap<>();
        interactor.getTag(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null && o instanceof RecommendTagList) {

                    RecommendTagList taglist = (RecommendTagList) o;
                    view.showTagList(taglist.getList());
                }
            }
        });
    }

    public void getHostType() {
        // As with getTag, an empty map is passed and only the callback type differs.
        HashMap<String, Object> map = new HashMap<>();
        interactor.getHostType(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null && o instanceof HostTypeList) {
                    HostTypeList list = (HostTypeList) o;
                    view.showHostTypeData(list.getList());
                }
            }
        });

    }

}

/*
 * Paged list of users found either by a condition search (mType 1, with a serialized parameter
 * map) or by a bianhao search (mType 2). It fills the BasePageActivity hooks: getPageAdapter
 * supplies the adapter, initData sends the request for the mode, and getPageEntities turns the
 * reply into rows. Tapping a row opens that user's page. Tapping a row's follow button sends a
 * follow or unfollow request and then updates every row with the same bianhao.
 */
package com.quavivan.zhi.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.BasePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.SearchUsersList;
import com.quavivan.zhi.entity.UserEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.UserMoreAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索结果
 */
public class SearchResultActivity extends BasePageActivity<UserEntity> {

    private static final String TAG = "搜索结果";

    private int mType;// 搜索类型，1：条件搜索 2：编号搜索

    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_MAP = "extra_map";
    /**
     * Extra key for the bianhao, used as spelled by both start and initIntent.
     */
    private static final String EXTRA_BINAHAO = "extra_bianhao";
    /**
     * Row whose follow button was tapped last. The follow callback updates the row with the
     * requested bianhao.
     */
    private int mPosition;

    /**
     * Read only in mode 1; mBianHao is read only in mode 2.
     */
    private HashMap<String, Object> mParams;
    private String mBianHao;

    @BindView(R.id.ll_search_result_header)
    ViewGroup mLlHeader;

    public static void start(Context context, HashMap<String, Object> map) {
        Intent starter = new Intent(context, SearchResultActivity.class);
        starter.putExtra(EXTRA_TYPE, 1);
        starter.putExtra(EXTRA_MAP, map);
        context.startActivity(starter);
    }

    public static void start(Context context, String bianHao) {
        Intent starter = new Intent(context, SearchResultActivity.class);
        starter.putExtra(EXTRA_TYPE, 2);
        starter.putExtra(EXTRA_BINAHAO, bianHao);
        context.startActivity(starter);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing type extra falls back to condition search.
        mType = intent.getIntExtra(EXTRA_TYPE, 1);
        if (mType == 1) {
            mParams = (HashMap<String, Object>) intent.getSerializableExtra(EXTRA_MAP);
        } else {
            mBianHao = intent.getStringExtra(EXTRA_BINAHAO);
        }

    }

    @Override
    protected void initTop() {
        setTitle("搜索结果");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void initData() {
        if (mType == 1) {
            // Condition search is paged, with mPageIndex sent next to the map.
            InteratorFactory.create(UserInteractor.class).search(mParams, mPageIndex, new PageHttpResponseListener(this));
        } else {
            // Bianhao search answers in one reply, so loadMoreEnd after it stops any request for a
            // second page.
            InteratorFactory.create(UserInteractor.class).search(mBianHao, new PageHttpResponseListener(this) {
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    mAdapter.loadMoreEnd();
                }
            });
        }
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        // the rows are UserEntity (what the search answers and this screen reads), which FansAdapter's User rows are not
        return new UserMoreAdapter(mContext);
    }

    @Override
    public List<UserEntity> getPageEntities(Object response) {
        List<UserEntity> entities = new ArrayList<>();
        if (response instanceof List) {
            entities = (List<UserEntity>) response;
        }else if (response instanceof UserEntity){
            entities.add((UserEntity) response);
        }else if (response instanceof SearchUsersList && ((SearchUsersList) response).getList() != null){
            entities = ((SearchUsersList) response).getList();
        }
        return entities;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        UserEntity userEntity = mAdapter.getData().get(position);
        String userId = userEntity.getBianhao();
        OtherUserPageNewActivity.start(mContext, userId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.btn_follow) {
            mPosition = position;
            UserEntity entity = mAdapter.getData().get(position);
            // A followed user gets an unfollow request ("qg", false); otherwise a follow request
            // ("gz", true).
            boolean isFollow = entity.isFollow();
            if (isFollow) {
                doFollowRequest(entity.getBianhao(), false, "qg");
            } else {
                doFollowRequest(entity.getBianhao(), true, "gz");
            }
        }
    }

    /**
     * 关注请求
     */
    private void doFollowRequest(String bianHao, boolean isFollow, String type) {
        InteratorFactory.create(UserInteractor.class).follow(bianHao, isFollow, type, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // The flag comes from the requested action, not from the response, and applies to
                // the row holding the requested bianhao when the reply arrives.
                showMessage(isFollow ? "关注成功" : "取消关注成功");
                // Every row with a matching bianhao is updated and redrawn, so duplicates stay
                // consistent; a null bianhao matches no row.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    UserEntity row = mAdapter.getData().get(i);
                    if (bianHao != null && bianHao.equals(row.getBianhao())) {
                        row.setIf_gz(isFollow ? "1" : "0");
                        mAdapter.notifyItemChanged(i);
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}

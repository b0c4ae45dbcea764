/*
 * Shows one page-by-page list of search results (users, topics or diary entries, chosen by the
 * "type" extra) inside a pull-to-refresh layout. The start methods pass the type, a keyword and,
 * optionally, JSON filter parameters. initIntent reads them, initView picks the adapter and the
 * item clicks, and initData sends either a keyword search (doSearch) or a filter search
 * (doBlurrySearch). Refresh and load-more change mPageIndex and call initData again.
 * PageHttpResponseListener hands each response to the deal method for the current type, which
 * reads the refresh layout's state to decide whether to replace or append rows.
 */
package com.quavivan.zhi.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.SearchParamsBean;
import com.quavivan.zhi.entity.SearchRecordList;
import com.quavivan.zhi.entity.SearchUsersList;
import com.quavivan.zhi.entity.TopicEntity;
import com.quavivan.zhi.entity.UserEntity;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.DiaryDetailActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.TopicDetailActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.TopicListAdapter;
import com.quavivan.zhi.ui.adapter.UserMoreAdapter;
import com.quavivan.zhi.ui.dialog.OneKeyImportOutDialog;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.GridSpacingItemDecoration;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchMoreActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private static final String TAG = "搜索更多";
    @BindView(R.id.search_et)
    EditText searchET;
    @BindView(R.id.tv_search_filter)
    TextView filterBtn;

    /**
     * Opens a keyword search for the given type. Without SEARCH_PARAMS, initData runs doSearch
     * only when this keyword is non-empty.
     */
    public static void start(Context context, String type, String q) {
        Intent i = new Intent(context, SearchMoreActivity.class);
        i.putExtra("type", type);
        i.putExtra("query", q);
        context.startActivity(i);
    }

    /**
     * SEARCH_PARAMS is the JSON form of SearchParamsBean. A non-empty value makes initIntent
     * switch to the filter search, so query then only fills the search box.
     */
    public static void start(Context context, String type, String query, String SEARCH_PARAMS) {
        Intent intent = new Intent(context, SearchMoreActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("query", query);
        intent.putExtra("SEARCH_PARAMS", SEARCH_PARAMS);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument start plus an isShow flag, which initIntent reads with false as
     * its default.
     */
    public static void start(Context context, String type, String q, boolean isShow) {
        Intent i = new Intent(context, SearchMoreActivity.class);
        i.putExtra("type", type);
        i.putExtra("query", q);
        i.putExtra("isShow", isShow);
        context.startActivity(i);
    }

    /**
     * Receives the four clicks wired in SearchMoreActivity_ViewBinding.
     */
    @OnClick({R.id.tv_search_filter, R.id.iv_back, R.id.tv_search, R.id.cons_out_data})
    public void viewClick(View view) {
        switch (view.getId()) {

            case R.id.tv_search_filter:

                // The filter button opens the condition screen and closes this one, so the current
                // result list is dropped.
                UserSearchConditionSelectedActivity.start(mContext);
                finish();

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:

                // A search-button tap always leaves filter mode, so later refreshes and load-mores
                // also run the keyword search.
                isBlurrySearch = false;
                if(TextUtils.isEmpty(searchET.getText().toString())){
                    ToastUtil.show(mContext, "请输入搜索关键词");
                }else{
                    // A new search starts again at page 1 and clears the no-more-data flag that an
                    // earlier empty page may have set. Because the layout is then neither
                    // refreshing nor loading, the response takes the last branch of the deal
                    // methods and replaces the rows.
                    mPageIndex = 1;
                    smart.setNoMoreData(false);
                    doSearch();
                }



                break;
            case R.id.cons_out_data:

                OneKeyImportOutDialog.show(this);

                break;
        }
    }

    @BindView(R.id.result_rcv)
    RecyclerView mRecyclerView;

    /**
     * 1-based page number sent with both kinds of search. onLoadMore raises it, onRefresh and the
     * search button reset it, and onFail lowers it again after a failed load-more.
     */
    protected int mPageIndex = 1;
    private String type;
    private String q;
    /**
     * True when the screen was opened with filter parameters. initData then calls doBlurrySearch
     * instead of doSearch.
     */
    private boolean isBlurrySearch = false;
    private SearchParamsBean searchParamsBean;

    /**
     * Set in initView to a UserMoreAdapter or a TopicListAdapter. It stays null when type is empty
     * or is not user, topic or diary.
     */
    private BaseQuickAdapter mAdapter;
    private boolean isShow;

    private String gender = "女";// 性别  男/女
    private String mWedding = "";// 婚姻状态
    private String minYear = ""; // 年龄
    private String maxYear = ""; // 年龄
    private String minHeight = ""; // 身高
    private String maxHeight = ""; // 身高
    private String mLive = ""; // 居住地
    private String mBirthPlace = ""; // 籍贯

    private String mCarHouse = "";// 有车房
    private String mFriendType = ""; // 朋友类型

    /**
     * SEARCH_PARAMS is parsed with Gson only when non-empty. Otherwise searchParamsBean stays null
     * and the keyword search is used.
     */
    public void initIntent(Intent i) {
        super.initIntent(i);
        type = i.getStringExtra("type");
        q = i.getStringExtra("query");
        isShow = i.getBooleanExtra("isShow", false);
        String SEARCH_PARAMS = i.getStringExtra("SEARCH_PARAMS");
        if (!TextUtils.isEmpty(SEARCH_PARAMS)) {
            searchParamsBean = new Gson().fromJson(SEARCH_PARAMS, SearchParamsBean.class);
            isBlurrySearch = true;
        }
    }

    protected void initTop() {
        enableTop(false);
    }

    protected void initListeners() {
    }

    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Returns no presenter; requests go straight through UserInteractor.
     */
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * The listener is set before the early return, so a screen without a type still answers pull
     * gestures by calling initData.
     */
    protected void initView(Bundle savedInstanceState) {
        smart.setOnRefreshLoadMoreListener(this);
        if (TextUtils.isEmpty(type))
            return;
        // The incoming keyword fills the search box, which doSearch reads instead of q.
        searchET.setText(q);
        hideSoftKeyboard();
        switch (type) {
            case "user":
                filterBtn.setVisibility(View.VISIBLE);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // Adds spacing of 10 dp, converted to pixels by ViewUtils.dp2px.
                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ViewUtils.dp2px(this, 10f), true));
                mAdapter = new UserMoreAdapter(mContext);
                mRecyclerView.setAdapter((UserMoreAdapter) mAdapter);

                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Rows in user mode are UserEntity objects, and the user page is opened by
                        // the entity's getBianhao value.
                        UserEntity entity = (UserEntity) mAdapter.getData().get(position);
                        OtherUserPageNewActivity.start(mContext, entity.getBianhao());
                    }
                });
                break;
            case "diary":
            case "topic":
                filterBtn.setVisibility(View.GONE);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mAdapter = new TopicListAdapter(mContext);
                mRecyclerView.setAdapter((TopicListAdapter) mAdapter);

                // Topic and diary rows share TopicListAdapter and differ only in which detail
                // screen a tap opens.
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        TopicEntity entity = (TopicEntity) mAdapter.getData().get(position);

                        switch (view.getId()) {
                            // A tap on the avatar opens the poster's page. Any other child view
                            // opens the detail screen by entity id.
                            case R.id.iv_user_avatar:
                                OtherUserPageNewActivity.start(mContext, entity.getBianhao());
                                break;
                            default:
                                if (type.equals("diary"))
                                    DiaryDetailActivity.start(mContext, entity.getId());
                                else TopicDetailActivity.start(mContext, entity.getId());
                                break;
                        }

                    }
                });
                break;
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_more;
    }

    @Override
    protected void initData() {
        hideSoftKeyboard();
        // onRefresh and onLoadMore both come back here, so the mode set by initIntent or by the
        // search button decides which request each gesture sends.
        if (isBlurrySearch) {
            doBlurrySearch();
        } else {
            // This checks the current text of searchET, which is what doSearch sends.
            // With an empty keyword, refresh and load-more send nothing.
            if (!TextUtils.isEmpty(searchET.getText().toString()))
                doSearch();
        }
    }

    /**
     * Sends the type, the page and the box's current text to searchGlobal. The listener then
     * dispatches the result by type.
     */
    private void doSearch() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", mPageIndex);
        map.put("query", searchET.getText().toString());
        InteratorFactory.create(UserInteractor.class).searchGlobal(map, new PageHttpResponseListener(this));

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, page 2 becomes 3 before the request is sent, and onFail sets it back to 2
        // if that request fails.
        mPageIndex++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1 with the current mode and keyword.
        mPageIndex = 1;
        initData();
    }

    /**
     * Wraps the base listener so that results go to the deal method for this screen's type and
     * failed gestures are closed.
     */
    private class PageHttpResponseListener extends BaseHttpResponseListener {
        public PageHttpResponseListener(IBaseView baseView) {
            super(baseView);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(Object data) {
            super.onSuccess(data);
            // A type other than user, topic or diary gets no handling here, so the gesture started
            // for it is not finished by this method.
            switch (type) {
                case "user":
                    dealUserData(data);
                    break;
                case "topic":
                    dealTopicData(data);
                    break;
                case "diary":
                    dealDiaryData(data);
                    break;
            }
        }

        @Override
        public void onFail(String state, String msg) {
            super.onFail(state, msg);
            // A failed load-more asks for the same page next time; either gesture is finished.
            if (smart.getState() == RefreshState.Loading) {
                mPageIndex--;
                smart.finishLoadMore();
            } else if (smart.getState() == RefreshState.Refreshing) {
                smart.finishRefresh();
            }
        }

    }

    private void dealUserData(Object data) {
        SearchUsersList userList = (SearchUsersList) data;
        List<UserEntity> list = Collections.emptyList();
        if (userList != null && userList.getUser() != null)
            list = userList.getUser();
        // When the response carries both lists, getList wins over getUser because it is assigned
        // last.
        if (userList != null && userList.getList() != null) list = userList.getList();

        // Refreshing replaces the rows. Loading appends the page. Any other state (the first load
        // or a search-button tap) always replaces the rows, even with an empty page.
        if (smart.getState() == RefreshState.Refreshing) {
            // An empty refresh keeps the old rows and ends the gesture with no more data, posted
            // 100 ms later.
            if (list != null && list.size() > 0 ) {
                mAdapter.setNewData(list);
                smart.finishRefresh();
            } else {
                smart.postDelayed(() -> smart.finishRefreshWithNoMoreData(), 100);
            }

        } else if (smart.getState() == RefreshState.Loading) {
            // addData runs before the size check, so an empty page adds nothing and then marks the
            // list as ended.
            mAdapter.addData(list);
            if (list != null && list.size() > 0 ) {
                smart.finishLoadMore();
            } else {
                smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
            }

        } else {
            if (list != null && list.size() > 0 )
                mAdapter.setNewData(list);
            else {
                mAdapter.setNewData(list);
                smart.postDelayed(() -> smart.setNoMoreData(true), 100);
            }
        }
    }

    private void dealTopicData(Object data) {
        // Responses of any other class are ignored, leaving the rows and the layout state as they
        // were.
        if (data instanceof SearchRecordList) {

            SearchRecordList topicList = (SearchRecordList) data;
            // Starts empty, so a missing topic list goes to the empty-page branches below just
            // like an empty one.
            List<TopicEntity> list = Collections.emptyList();
            if (topicList != null && topicList.getTopic() != null)
                list = topicList.getTopic();


            if (smart.getState() == RefreshState.Refreshing) {

                if (list != null && list.size() > 0 ) {
                    mAdapter.setNewData(list);
                    smart.finishRefresh();
                } else {
                    smart.postDelayed(() -> smart.finishRefreshWithNoMoreData(), 100);

                }

            } else if (smart.getState() == RefreshState.Loading) {
                mAdapter.addData(list);
                if (list != null && list.size() > 0) {
                    smart.finishLoadMore();
                } else {
                    smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
                }

            } else {
                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.setNewData(list);
                    smart.postDelayed(() -> smart.setNoMoreData(true), 100);
                }
            }
        }
    }

    /**
     * Follows the same flow as dealTopicData, but reads getDiary and casts without a class check.
     */
    private void dealDiaryData(Object data) {
        SearchRecordList diaryList = (SearchRecordList) data;
        List<TopicEntity> list = Collections.emptyList();
        if (diaryList != null && diaryList.getDiary() != null)
            list = diaryList.getDiary();

        if (smart.getState() == RefreshState.Refreshing) {
            if (list != null && list.size() > 0 ) {
                mAdapter.setNewData(list);
                smart.finishRefresh();
            } else {
                smart.postDelayed(() -> smart.finishRefreshWithNoMoreData(), 100);
            }

        } else if (smart.getState() == RefreshState.Loading) {
            mAdapter.addData(list);
            if (list != null && list.size() > 0 ) {
                smart.finishLoadMore();
            } else {
                smart.postDelayed(() -> smart.finishLoadMoreWithNoMoreData(), 100);
            }

        } else {
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.setNewData(list);
                smart.postDelayed(() -> smart.setNoMoreData(true), 100);
            }
        }
    }

    /**
     * Sends nothing when no filter parameters were parsed in initIntent.
     */
    private void doBlurrySearch() {
        if (searchParamsBean == null)
            return;
        // Copies each SearchParamsBean field to the df_ key that the search call takes. The page
        // number is passed as a separate argument, not in the map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("df_sex", searchParamsBean.getDf_sex());
        map.put("df_hyzt", searchParamsBean.getDf_hyzt());
        map.put("df_age1", searchParamsBean.getDf_age1());
        map.put("df_age2", searchParamsBean.getDf_age2());
        map.put("df_sg1", searchParamsBean.getDf_sg1());
        map.put("df_sg2", searchParamsBean.getDf_sg2());
        map.put("df_xjd", searchParamsBean.getDf_xjd());
        map.put("df_jg", searchParamsBean.getDf_jg());
        map.put("df_if_cf", searchParamsBean.getDf_if_cf());
        map.put("df_type", searchParamsBean.getDf_type());

        InteratorFactory.create(UserInteractor.class).search(map, mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

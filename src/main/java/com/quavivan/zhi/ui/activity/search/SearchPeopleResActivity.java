/*
 * Shows search results of one kind, "topic", "diary" or "user", chosen by the type extra. That
 * kind picks the layout manager, adapter and click routes in initView, and picks the result
 * handler in PageHttpResponseListener.onSuccess. There are two request paths, and both share
 * mPageIndex and mAdapter: doSearch sends the search box text, and doBlurrySearch sends the
 * drawer's filter values. isBlurrySearch records which path was chosen last, so the load-more
 * callback (initData) repeats that path for the next page. Each deal*Data method replaces the list
 * on page 1, appends on later pages, and advances the page only when rows arrived.
 */
package com.quavivan.zhi.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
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
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.GridSpacingItemDecoration;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果
 */
public class SearchPeopleResActivity extends BaseActivity {

    private static final String TAG = "搜索更多";

    @BindView(R.id.drawer_view)
    DrawerLayout drawerLayout;
    @BindView(R.id.gender_group)
    RadioGroup genderRG;
    @BindView(R.id.result_rcv)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_et)
    EditText searchET;
    @BindView(R.id.tv_search_filter)
    TextView filterBtn;

    // 高级筛选相关
    @BindView(R.id.tv_search_wedding)
    TextView mTvWedding;// 婚姻状态
    @BindView(R.id.tv_search_birth)
    TextView mTvBirth;// 年龄
    @BindView(R.id.tv_search_height)
    TextView mTvHeight;// 身高
    @BindView(R.id.tv_search_live)
    TextView mTvLive;// 所在地
    @BindView(R.id.tv_search_birthPlace)
    TextView mTvBirthPlace;// 籍贯
    @BindView(R.id.tv_search_carHouse)
    TextView mTvCarHouse;// 有无车房
    @BindView(R.id.tv_search_friendType)
    TextView mTvFriendType;// 交友类型

    /**
     * Query passed in at launch. It only fills the search box; every request reads the search box
     * instead.
     */
    private String q;
    /**
     * Created in initView as a TopicListAdapter or a UserMoreAdapter, depending on type; it stays
     * null when type matches none of the three kinds, which initListeners checks for.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Read at launch to build the list, again on each item click, and again on each response to
     * pick the handler; an empty value makes initIntent finish the activity.
     */
    private String type;

    /**
     * When true, initView toggles the filter drawer at launch (it opens if closed); when false the
     * drawer is closed.
     */
    private boolean isShow;

    /**
     * Page to request next. It starts at 1, each new search resets it to 1, and each non-empty
     * page adds 1. Example: page 1 returns 10 rows, so it becomes 2 and the next load-more asks
     * for page 2; an empty page 2 leaves it at 2.
     */
    protected int mPageIndex = 1;

    /**
     * Chooses which request initData repeats on load-more: true after the filter button, false
     * after the keyword search.
     */
    private boolean isBlurrySearch = false;
    /**
     * Set by the gender radio group and sent as df_sex; until the group changes, this default is
     * sent.
     */
    private String gender = "女";
    /**
     * Filter values sent unchanged as the df_* parameters of doBlurrySearch.
     */
    private String mWedding = "";
    private String minYear = "";
    private String maxYear = "";
    private String minHeight = "";
    private String maxHeight = "";
    private String mLive = "";
    private String mBirthPlace = "";
    private String mCarHouse = "";
    private String mFriendType = "";

    /**
     * Target of the four debounced click listeners that SearchPeopleResActivity_ViewBinding
     * attaches.
     */
    @OnClick({R.id.tv_search_filter, R.id.iv_back, R.id.tv_search,R.id.btn_search_user})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_filter: //筛选
                toggleDrawer();
                break;

            case R.id.tv_search://搜索
                // The flag is cleared before the empty check, so an empty box still switches later
                // load-more pages back to keyword search, though no request is sent now.
                isBlurrySearch = false;
                if (TextUtils.isEmpty(searchET.getText().toString())){
                    ToastUtil.show(mContext,"请输入搜索关键词");
                }else {
                    // Page 1 makes the result handler replace the list instead of appending to it.
                    mPageIndex = 1;
                    doSearch();
                }
                break;

            case R.id.btn_search_user://筛选搜索
                // Later load-more pages repeat this filter request until a keyword search clears
                // the flag.
                isBlurrySearch = true;
                mPageIndex = 1;
                doBlurrySearch();
                // After the request is sent, toggleDrawer closes the drawer if it is open.
                toggleDrawer();
                break;
        }
    }

    /**
     * Opens the right-hand drawer after hiding the keyboard, or closes it if it is already open.
     */
    private void toggleDrawer() {
        if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            hideSoftKeyboard();
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * type must be non-empty, or the activity finishes at once; isShow is then read as false.
     */
    public static void start(Context context, String type, String query) {
        Intent starter = new Intent(context, SearchPeopleResActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("query", query);
        context.startActivity(starter);
    }

    public static void start(Context context, String type, String query, boolean isShow) {
        Intent starter = new Intent(context, SearchPeopleResActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("query", query);
        starter.putExtra("isShow", isShow);
        context.startActivity(starter);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        type = intent.getStringExtra("type");
        q = intent.getStringExtra("query");
        isShow = intent.getBooleanExtra("isShow", false);
        // finish() does not stop the rest of setup, so initView checks type again and returns
        // early.
        if (TextUtils.isEmpty(type)) {
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_more;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; requests go straight through InteratorFactory.
        return null;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (TextUtils.isEmpty(type)) return;
        if (isShow) {
            if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            } else {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        } else {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
        // The launch query only fills the box; doSearch reads the box, so the first initData call
        // turns this query into the page 1 request.
        searchET.setText(q);
        hideSoftKeyboard();
        // A type other than the three cases gets no layout manager and no adapter.
        switch (type) {
            case "topic":
            case "diary"://话题、日志
                // Topic and diary use a single-column list without the filter button.
                filterBtn.setVisibility(View.GONE);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mAdapter = new TopicListAdapter(mContext);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes the adapter's data, which deal topic and diary handlers
                        // fill with TopicEntity rows.
                        TopicEntity entity = (TopicEntity) mAdapter.getData().get(position);
                        switch (view.getId()) {
                            // The avatar opens the author's page; any other child view opens the
                            // diary or topic detail, depending on type.
                            case R.id.iv_user_avatar:
                                OtherUserPageNewActivity.start(mContext, entity.getBianhao());
                                break;
                            default:
                                if (type.equals("diary")) {
                                    DiaryDetailActivity.start(mContext, entity.getId());
                                } else {
                                    TopicDetailActivity.start(mContext, entity.getId());
                                }
                                break;
                        }
                    }
                });
                break;
            case "user"://用户
                filterBtn.setVisibility(View.VISIBLE);
                // Users are shown in two columns, with 10dp spacing from the decoration.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                mRecyclerView.setLayoutManager(gridLayoutManager);
                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ViewUtils.dp2px(this, 10), true));
                mAdapter = new UserMoreAdapter(mContext);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) { //跳转到他人用户详情页
                        UserEntity entity = (UserEntity) mAdapter.getData().get(position);
                        OtherUserPageNewActivity.start(mContext, entity.getBianhao());
                    }
                });
                break;
        }
        // Only stores the choice; it takes effect at the next filter search.
        genderRG.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.gender_man:
                    gender = "男";
                    break;
                case R.id.gender_woman:
                    gender = "女";
                    break;
            }
        });
    }

    @Override
    protected void initListeners() {
        // With an adapter in place, scrolling to the end calls initData, which repeats the last
        // request path using the current mPageIndex.
        if (mAdapter != null) {
            mAdapter.setOnLoadMoreListener((BaseQuickAdapter.RequestLoadMoreListener) this::initData, mRecyclerView);
        }
    }

    @Override
    protected void initData() {
        hideSoftKeyboard();
        // Load-more reaches here as well, so this flag keeps the request path for following pages.
        if (isBlurrySearch) {
            doBlurrySearch();
        }else {
            // On the first load isBlurrySearch is false, so a request is made only when the search
            // box holds a keyword.
            if (!TextUtils.isEmpty(searchET.getText().toString())){
                doSearch();
            }
        }
    }

    /**
     * Sends type, page and the current box text; the reply goes through the type dispatch in
     * PageHttpResponseListener.
     */
    private void doSearch() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", mPageIndex);
        map.put("query", searchET.getText().toString());
        InteratorFactory.create(UserInteractor.class).searchGlobal(map, new PageHttpResponseListener(this));
    }

    /**
     * If the response has both a user list and a list, the list wins because it is checked second;
     * a null response gives an empty page.
     */
    private void dealUserData(Object object) {
        SearchUsersList response = (SearchUsersList) object;
        List<UserEntity> entities = Collections.emptyList();
        if (response != null &&
                response.getUser() != null) {
            entities = response.getUser();
        }
        if (response != null &&
                response.getList() != null) {
            entities = response.getList();
        }
        // On page 1 an empty result ends loading and shows the empty view; on a later page it just
        // ends loading. A non-empty page marks the load done and advances the page, for example
        // page 3 with 5 rows moves to 4.
        if (mPageIndex == 1) {
            mAdapter.setNewData(entities);
        } else {
            mAdapter.addData(entities);
        }

        if (mPageIndex == 1 && entities.isEmpty()) {
            mAdapter.loadMoreEnd();
            showEmptyView();
        } else if (entities.isEmpty()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
            mPageIndex += 1;
        }
    }

    /**
     * Anything other than a SearchRecordList is ignored here: the adapter is left as it was and no
     * load-more state is set.
     */
    private void dealTopicData(Object object) {
        if (object instanceof SearchRecordList) {
            SearchRecordList response = (SearchRecordList) object;
            List<TopicEntity> entities = Collections.emptyList();
            if (response != null &&
                    response.getTopic() != null) {
                entities = response.getTopic();
            }
            if (mPageIndex == 1) {
                mAdapter.setNewData(entities);
            } else {
                mAdapter.addData(entities);
            }

            if (mPageIndex == 1 && entities.isEmpty()) {
                mAdapter.loadMoreEnd();
                showEmptyView();
            } else if (entities.isEmpty()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
                mPageIndex += 1;
            }
        }
    }

    /**
     * Reads the diary list from the same record response and follows the same page 1 and
     * later-page rules as the topic handler.
     */
    private void dealDiaryData(Object object) {
        SearchRecordList response = (SearchRecordList) object;
        List<TopicEntity> entities = Collections.emptyList();
        if (response != null &&
                response.getDiary() != null) {
            entities = response.getDiary();
        }
        if (mPageIndex == 1) {
            mAdapter.setNewData(entities);
        } else {
            mAdapter.addData(entities);
        }

        if (mPageIndex == 1 && entities.isEmpty()) {
            mAdapter.loadMoreEnd();
            showEmptyView();
        } else if (entities.isEmpty()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
            mPageIndex += 1;
        }
    }

    /**
     * 高级筛选
     */
    private void doBlurrySearch() {
        // The page number goes to search() separately rather than into the map; the reply uses the
        // same listener and dispatch as doSearch.
        HashMap<String, Object> params = new HashMap<>();
        params.put("df_sex", gender);
        params.put("df_hyzt", mWedding);
        params.put("df_age1", minYear);
        params.put("df_age2", maxYear);
        params.put("df_sg1", minHeight);
        params.put("df_sg2", maxHeight);
        params.put("df_xjd", mLive);
        params.put("df_jg", mBirthPlace);
        params.put("df_if_cf", mCarHouse);
        params.put("df_type", mFriendType);
        InteratorFactory.create(UserInteractor.class).search(params, mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * An inner class, so it reads type and mAdapter from the activity when the reply arrives.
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
        public void onSuccess(Object response) {
            super.onSuccess(response);
            // Dispatch follows the launch type, not which request produced the reply; a type
            // outside the three leaves the list unchanged.
            switch (type) {
                case "user":
                    dealUserData(response);
                    break;
                case "topic":
                    dealTopicData(response);
                    break;
                case "diary":
                    dealDiaryData(response);
                    break;
            }


        }

        @Override
        public void onFail(String state, String msg) {
            super.onFail(state, msg);
            // A failed page leaves the footer for a retry of the same page.
            mAdapter.loadMoreFail();
        }
    }
}

/*
 * Shows a shop screen with a banner, four category tabs and a paged goods list, and moves the same
 * goods adapter into a search-result list while the search box has text. Every list load goes
 * through the presenter with the current page number and a PageHttpResponseListener. That listener
 * replaces the rows on page 1, appends rows on later pages, and advances mPageIndex only when a
 * page brought rows. tabType, isSearch, mPageIndex and the city text in locationTV are state
 * shared by every request path. A tab change, an empty or submitted search, and pull-to-refresh
 * each reset mPageIndex to 1 before asking for data.
 */
package com.quavivan.zhi.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.HttpResponseListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.squareup.picasso.Picasso;
import com.stx.xhb.xbanner.XBanner;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.BannerBean;
import com.quavivan.zhi.entity.MallBean;
import com.quavivan.zhi.entity.MallBeanList;
import com.quavivan.zhi.entity.MallEntity;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.mvp.contract.MallContract;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.mvp.presenter.MallPresenter;
import com.quavivan.zhi.ui.activity.CartActivity;
import com.quavivan.zhi.ui.activity.CityPickerActivity;
import com.quavivan.zhi.ui.activity.GoodsDetailActivity;
import com.quavivan.zhi.ui.adapter.MallGoodAdapter;
import com.quavivan.zhi.ui.dialog.SignSuccessDialog;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends BaseFragment<MallPresenter> implements MallContract.View {
    @BindView(R.id.swipe_layout_page)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.activity_rcv)
    RecyclerView mRecyclerView;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tab_group_layout)
    RadioGroup tabGroup;
    @BindView(R.id.tab_play)
    RadioButton tabPlay;
    @BindView(R.id.location_tv)
    TextView locationTV;
    @BindView(R.id.search_et)
    EditText searchET;
    @BindView(R.id.search_result_rcv)
    RecyclerView searchRecyclerView;
    /**
     * True while the search list holds the adapter; the refresh and load-more callbacks read it to
     * choose between search() and the tab request.
     */
    private boolean isSearch = false;
    /**
     * Category key sent by getTypeData; this default is what the first request uses, because
     * tabPlay is checked before the tab listener exists.
     */
    private String tabType = "toolowner";

    //城市选择请求码
    private static final int LOCATION_SELECT_REQUEST = 273;
    /**
     * One adapter is shared by both lists, and only one RecyclerView holds it at a time.
     */
    private MallGoodAdapter mAdapter;
    /**
     * Next page to request, starting at 1; PageHttpResponseListener treats 1 as a fresh list and
     * increments this after each non-empty page.
     */
    private int mPageIndex = 1;
    /**
     * Read from App when the fragment object is constructed; a successful sign-in marks this same
     * object as signed.
     */
    private UserInfoEntity mUserEntity = App.getInstance().getUserEntity();

    @OnClick(value = {R.id.sign_in_layout, R.id.free_activity_layout, R.id.location_tv, R.id.shopping_cart})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.location_tv:
                // The picked city comes back through onActivityResult under
                // LOCATION_SELECT_REQUEST.
                CityPickerActivity.start(this, LOCATION_SELECT_REQUEST);
                break;
            case R.id.free_activity_layout:
                break;
            case R.id.shopping_cart:
                CartActivity.start(mContext);
                break;
            case R.id.sign_in_layout:
                requestSignIn();
                break;
        }
    }


    public static StoreFragment newInstance() {
        return new StoreFragment();
    }

    @Override
    protected void initTop() {
        setTitle("玩乐");
        enableTop(false);
    }

    @Override
    protected void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        // Checked before setOnCheckedChangeListener below, so this fires no changeTab and no extra
        // request.
        tabPlay.setChecked(true);
        searchRecyclerView.setVisibility(View.GONE);
        mAdapter = new MallGoodAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes the adapter's current rows, which may be tab results or search results
                // depending on which list holds the adapter.
                GoodsDetailActivity.start(mContext, mAdapter.getData().get(position).getId());
            }
        });
        // Maps each tab id to the category key the server expects, then reloads from page 1 via
        // changeTab. An unmatched id keeps the previous key but still reloads.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.tab_beauty:
                    tabType = "beauty";
                    break;
                case R.id.tab_play:
                    tabType = "toolowner";
                    break;
                case R.id.tab_teacher:
                    tabType = "teach";
                    break;
                case R.id.tab_travel:
                    tabType = "travel";
                    break;
            }
            changeTab();
        });
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing any text switches to the search list and empties the rows without sending
                // a request. Clearing the box restores the tab list and reloads it.
                if (TextUtils.isEmpty(s.toString())) {
                    displaySearchResult(false);
                } else {
                    displaySearchResult(true);
                }
            }
        });
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // All five IME actions submit the search, and returning true marks the action as
                // handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    // An empty submit behaves like clearing the box; otherwise the search restarts
                    // at page 1.
                    if (TextUtils.isEmpty(searchET.getText().toString())) {
                        displaySearchResult(false);
                    } else {
                        displaySearchResult(true);
                        mPageIndex = 1;
                        search();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Moves the shared adapter between the two lists. Showing search empties the rows so tab items
     * do not appear as search results. Hiding search puts the adapter back, resets to page 1 and
     * reloads the banner and tab data through initData.
     */
    private void displaySearchResult(boolean isDisplay) {
        if (isDisplay) {
            isSearch = true;
            mAdapter.getData().clear();
            searchRecyclerView.setVisibility(View.VISIBLE);
            // A fresh layout manager is set on each call, replacing the previous one.
            searchRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Called on every text change; add the divider only once
            if (searchRecyclerView.getItemDecorationCount() == 0) {
                searchRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 10));
            }
            // The adapter's rows (its one empty view too) can sit in one list at a time
            mRecyclerView.setAdapter(null);
            searchRecyclerView.setAdapter(mAdapter);
        } else {
            isSearch = false;
            searchRecyclerView.setVisibility(View.GONE);
            searchRecyclerView.setAdapter(null);
            mRecyclerView.setAdapter(mAdapter);
            // Emptied after reattaching, so the tab list stays blank until the initData response
            // replaces the rows.
            mAdapter.getData().clear();
            mPageIndex = 1;
            initData();
        }
    }

    /**
     * Restarts the selected category at page 1; with mPageIndex at 1 the response replaces the
     * rows through setNewData.
     */
    private void changeTab() {
        mAdapter.getData().clear();
        mPageIndex = 1;
        getTypeData();
    }

    @Override
    public void showLoading(String title) {
        // The full loading indicator is skipped while the pull spinner runs or the load-more
        // footer is loading, so only one indicator shows at a time.
        if ((mSwipeRefreshLayout == null || !mSwipeRefreshLayout.isRefreshing()) &&
                !mAdapter.isLoading()) {
            super.showLoading(title);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the pull spinner, which PageHttpResponseListener.onStart turns on for page 1.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * On success, and only when isSafe() holds, the cached user entity's sign flag is set to "1",
     * a toast is shown and the success dialog opens.
     */
    private void requestSignIn() {
        //签到请求
        InteratorFactory.create(UserInteractor.class)
                .signIn(new HttpResponseListener(StoreFragment.this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading("签到中...");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        super.onSuccess(result);
                        if (isSafe()) {
                            mUserEntity.setIf_hava_sign("1");
                            showMessage("签到成功");
                            SignSuccessDialog.show(mContext);
                        }
                    }
                });
    }

    @Override
    protected void initListeners() {
        // The listeners check isSearch each time they fire: search paging or tab paging.
        if (isSearch) {
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                // A refresh always restarts at page 1. In the tab case, initData also reloads the
                // banner.
                mPageIndex = 1;
                if (isSearch) search(); else initData();
            });
            // Load-more is attached to searchRecyclerView here and to mRecyclerView in the other
            // branch, so the list that gets the footer is fixed by isSearch when initListeners
            // runs.
            mAdapter.setOnLoadMoreListener(() -> { if (isSearch) search(); else getTypeData(); }, searchRecyclerView);
        } else {
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                mPageIndex = 1;
                if (isSearch) search(); else initData();
            });
            mAdapter.setOnLoadMoreListener(() -> { if (isSearch) search(); else getTypeData(); }, mRecyclerView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's OK result is handled. The new city text feeds the index, tab and
        // search requests, and initData reloads the banner and the current tab.
        if (resultCode == Activity.RESULT_OK
                && requestCode == LOCATION_SELECT_REQUEST) {
            String location = data.getStringExtra("LOCATION");
            locationTV.setText(location);
            initData();
        }
    }

    @Override
    protected MallPresenter initPresenter() {
        return new MallPresenter(this);
    }

    @Override
    protected void initData() {
        // Requests banner data for the current city, then the current tab at mPageIndex.
        mPresenter.getIndexData(locationTV.getText().toString());
        getTypeData();
    }

    private void search() {
        // Sends the search text, the city and the page; the response is handled by the same
        // listener type as tab data, so paging behaves identically.
        mPresenter.doSearch(searchET.getText().toString(), locationTV.getText().toString(), mPageIndex, new PageHttpResponseListener(this));
    }

    private void getTypeData() {
        mPresenter.getTypeData(tabType, locationTV.getText().toString(), mPageIndex, new PageHttpResponseListener(this));
    }

    @Override
    public void getIndexDataSuccess(MallEntity mallEntity) {
        // Only the banner is built from the index response.
        initBannerData(mallEntity.getList());
    }

    @Override
    public void showEmptyView() {

        View empty = View.inflate(mContext, R.layout.layout_empty, null);
        ImageView img_hint = (ImageView) empty.findViewById(R.id.img_hint);
        TextView hint_title = (TextView) empty.findViewById(R.id.hint_title);
        TextView tv_hint = (TextView) empty.findViewById(R.id.tv_hint);
        // Resource id 0 leaves the hint image empty.
        img_hint.setImageResource(0);
        hint_title.setText("暂时没有活动");
        tv_hint.setText("");
        mAdapter.setEmptyView(empty);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_store;
    }

    /**
     * Shared by tab and search requests. It reads mPageIndex when the response arrives to choose
     * between replacing and appending rows, so mPageIndex must not change while a request is in
     * flight.
     */
    protected class PageHttpResponseListener extends HttpResponseListener {

        public PageHttpResponseListener(IBaseView view) {
            super(view);
        }

        @Override
        public void onStart() {
            // The pull spinner runs only for a first page; later pages use the adapter's load-more
            // footer.
            mSwipeRefreshLayout.setRefreshing(mPageIndex == 1);
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {
            super.onSuccess(result);
            List<MallBean> mallBeans = new ArrayList<>();
            // A result that is not a MallBeanList, or one whose list is null, is handled as an
            // empty page.
            if (result instanceof MallBeanList) {
                MallBeanList beanList = (MallBeanList) result;
                if (beanList.getList() != null) {
                    mallBeans = beanList.getList();
                }
            }
            if (mPageIndex == 1) {
                mAdapter.setNewData(mallBeans);
            } else {
                mAdapter.addData(mallBeans);
            }
            // Example: page 1 with 10 rows sets them, completes load-more and moves mPageIndex to
            // 2. If page 2 returns none, the footer shows the end of the list and mPageIndex stays
            // at 2. An empty page 1 also ends load-more and shows the empty view.
            if (mPageIndex == 1 && mallBeans.isEmpty()) {
                mAdapter.loadMoreEnd();
                showEmptyView();
            } else if (mallBeans.isEmpty()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
                mPageIndex++;
            }
        }

        @Override
        public void onFail(String state, String msg) {
            super.onFail(state, msg);
            // A failed page leaves the footer for a retry of the same page.
            mAdapter.loadMoreFail();
        }
    }

    private void initBannerData(List<BannerBean> bannerBeans) {
        // The banner field is null after unbind, so a late index response is ignored.
        if (bannerBeans == null || banner == null) {
            return;
        }
        banner.setBannerData(bannerBeans);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each slide loads its image with Picasso from getImg(), and a tap opens the
                // detail page for getGood_id().
                Picasso.with(mContext).load(((BannerBean) model).getImg()).into((ImageView) view);
            }
        });
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerBean bannerBean = (BannerBean) model;
                GoodsDetailActivity.start(mContext, bannerBean.getGood_id());
            }
        });
    }
}

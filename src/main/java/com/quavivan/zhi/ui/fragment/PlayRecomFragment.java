/*
 * Shows two activity lists on one page: a horizontal strip filled by `getOfficial` (called with 1
 * and 3) and a vertical list of activities for a city. `initData` sends both requests one after
 * the other without waiting between them, and pull-to-refresh calls `initData` again. The
 * change-city button opens a city picker, and a successful result reloads only the same-city list
 * for the returned location. `showLoading` and `hideLoading` stop the base loading indicator from
 * showing on top of the refresh spinner. Tapping an item in either list opens `PlayDetailActivity`
 * with that item's id.
 */
package com.quavivan.zhi.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.ActivityBean;
import com.quavivan.zhi.entity.OfficialEntity;
import com.quavivan.zhi.entity.OfficialEntityList;
import com.quavivan.zhi.entity.SameCityActivityEntity;
import com.quavivan.zhi.mvp.interactor.ActivityInteractor;
import com.quavivan.zhi.ui.activity.CityPickerActivity;
import com.quavivan.zhi.ui.activity.PlayDetailActivity;
import com.quavivan.zhi.ui.activity.RecomPlayActivity;
import com.quavivan.zhi.ui.adapter.RecomPlayAdapter;
import com.quavivan.zhi.ui.adapter.SameCityAdapter;
import com.quavivan.zhi.util.InteratorFactory;

public class PlayRecomFragment extends BaseFragment {

    /**
     * Request code sent to the city picker and checked again in `onActivityResult`, so only that
     * picker's result triggers a reload.
     */
    private static final int LOCATION_SELECT_REQUEST = 0x111;

    @BindView(R.id.swipe_layout_page)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recom_rcv)
    RecyclerView recomRCV;
    @BindView(R.id.same_city_rcv)
    RecyclerView sameCityRCV;

    private RecomPlayAdapter recomPlayAdapter;
    private SameCityAdapter sameCityAdapter;

    public static PlayRecomFragment newInstance() {
        return new PlayRecomFragment();
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));

        recomPlayAdapter = new RecomPlayAdapter(mContext);
        recomPlayAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Recommended items wrap an official entity, so the detail id is read from the nested
            // `getOfficial()`. Same-city items carry the id directly.
            PlayDetailActivity.start(mContext, recomPlayAdapter.getData().get(position).getOfficial().getId());
        });
        recomRCV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recomRCV.setAdapter(recomPlayAdapter);

        sameCityAdapter = new SameCityAdapter(mContext);
        sameCityRCV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        sameCityRCV.setAdapter(sameCityAdapter);
        sameCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlayDetailActivity.start(mContext, sameCityAdapter.getData().get(position).getId());
        });
    }

    @Override
    protected void initListeners() {
        // A refresh reruns all of `initData`, so both lists reload and the same-city list uses
        // `App.getInstance().getCity()` again, not the last picked location.
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);
    }

    @Override
    public void showLoading(String message) {
        // The base loading indicator is skipped while the swipe spinner or either adapter's own
        // loading state is showing, so two indicators never overlap.
        if (!mSwipeRefreshLayout.isRefreshing() && !sameCityAdapter.isLoading() && !recomPlayAdapter.isLoading()) {
            super.showLoading(message);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // `super.hideLoading()` has already run, so an exception from the refresh layout is only
        // printed and does not stop the rest of the hide.
        try {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The result is checked with `instanceof`; any other object leaves the strip as it was,
        // and a matching one replaces its data entirely through `setNewData`.
        InteratorFactory.create(ActivityInteractor.class).getOfficial(1, 3, new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (obj instanceof OfficialEntityList) {
                    OfficialEntityList entity = (OfficialEntityList) obj;
                    recomPlayAdapter.setNewData(entity.getList());
                }
            }
        });
        // Sent right after the official request without waiting for it, so the two lists can fill
        // in either order.
        requestSameCityActivity(App.getInstance().getCity());
    }

    /**
     * Used by both `initData` (the app's city) and `onActivityResult` (the picked city); the
     * location goes to the interactor unchanged.
     */
    private void requestSameCityActivity(String location) {
        InteratorFactory.create(ActivityInteractor.class).getSameCityActivity(location, new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (obj instanceof SameCityActivityEntity) {
                    SameCityActivityEntity entity = (SameCityActivityEntity) obj;
                    sameCityAdapter.setNewData(entity.getList());
                }
            }
        });
    }

    @OnClick({R.id.btn_official_more, R.id.btn_change_city})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_official_more:
                RecomPlayActivity.start(mContext);
                break;
            case R.id.btn_change_city:
                // Passing the fragment rather than its activity sends the picker's result back to
                // this fragment's `onActivityResult`.
                CityPickerActivity.start(PlayRecomFragment.this, LOCATION_SELECT_REQUEST);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the OK result and the matching request code are required; a cancelled pick changes
        // nothing. The location is read from the `"LOCATION"` extra of the returned intent.
        if (resultCode == Activity.RESULT_OK && requestCode == LOCATION_SELECT_REQUEST) {
            requestSameCityActivity(data.getStringExtra("LOCATION"));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_play_recom;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; both requests go straight through `InteratorFactory`.
        return null;
    }
}

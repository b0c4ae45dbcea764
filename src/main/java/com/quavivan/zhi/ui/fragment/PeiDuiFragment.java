/*
 * Shows a paged two-column grid of users fetched with the "befocus" list request, under a header
 * that shows the befocus count with the number in colour. The header also links to the exposure
 * and visitor screens. Users whose vip_cate is 0 see an unlock prompt, and tapping a grid item
 * sends them to the VIP screen instead of the user's page. The base page fragment supplies the
 * adapter, layout manager and page index, and passes each response to getPageEntities.
 */
package com.quavivan.zhi.ui.fragment;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.BasePageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.MyExposureActivity;
import com.quavivan.zhi.ui.activity.OpenVipUnionActivity;
import com.quavivan.zhi.ui.activity.main_my.MemberVisitedActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.PeiDuiAdapter;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * No presenter is used; initPresenter returns null.
 */
public class PeiDuiFragment extends BasePageFragment<User, BasePresenter> {


    @BindView(R.id.tv_sum)
    TextView tvPeopleSum;

    @BindView(R.id.tv_exposure)
    TextView tvExposure;

    @BindView(R.id.tv_fangKe)
    TextView tvFangKe;

    @BindView(R.id.tv_unlock)
    TextView tvUnlock;

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static PeiDuiFragment newInstance() {
        return new PeiDuiFragment();
    }

    @Override
    public BaseQuickAdapter getPageAdapter() {
        return new PeiDuiAdapter();
    }

    @Override
    public List<User> getPageEntities(Object data) {
        List<User> entities = new ArrayList<>();
        if (data instanceof List)
            entities = (List<User>) data;
        return entities;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }


    @Override
    protected void initData() {
        // A pull only stops the refresh indicator; this listener sends no new request.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            //下拉刷新
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // requireNonNull throws if the cached user entity has no user. A vip_cate of 0 makes the
        // unlock prompt visible, and no branch here hides it again.
        if (Objects.requireNonNull(App.getInstance().getUserEntity().getUser()).getVip_cate() == 0)
            tvUnlock.setVisibility(View.VISIBLE);

        tvExposure.setOnClickListener(v -> MyExposureActivity.start(mContext));
        tvFangKe.setOnClickListener(v -> startActivity(new Intent(getActivity(), MemberVisitedActivity.class)));

        int befocus = App.getInstance().getUserEntity().getBefocus();
        // Only the digits get the colour span. For example, a befocus of 12 builds "12人喜欢我" and
        // colours the range 0 to 2.
        SpannableString spannableString = new SpannableString(befocus + "人喜欢我");
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_c02c38));
        spannableString.setSpan(colorSpan1, 0, String.valueOf(befocus).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPeopleSum.setText(spannableString);

        // setPadding takes pixels, so these values do not scale with screen density.
        mRecyclerView.setPadding(16, 10, 10, 16);
        // Asks for the page at mPageIndex; PageHttpResponseListener passes the result back to this
        // fragment's paging.
        InteratorFactory.create(UserInteractor.class).getLikeNoList("befocus", mPageIndex, new PageHttpResponseListener(this));

        tvUnlock.setOnClickListener(v -> {
            OpenVipUnionActivity.start(mContext);
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        if (Objects.requireNonNull(App.getInstance().getUserEntity().getUser()).getVip_cate() != 0) {
            // The position indexes the adapter's current data, and the user's getBianhao value
            // identifies the page to open.
            OtherUserPageNewActivity.start(mContext, mAdapter.getData().get(position).getBianhao());
        } else {
            OpenVipUnionActivity.start(mContext);
        }
    }

    @Override
    public RecyclerView.LayoutManager getPageLayoutManager() {
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pei_dui;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}

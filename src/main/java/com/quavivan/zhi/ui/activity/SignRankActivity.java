/*
 * Sign-in leaderboard. initData sets up the adapter and the current user's avatar, then asks
 * UserInteractor.signRank for the ranking. The response fills the current user's rank line, the
 * first-place name and avatar, and the list. Tapping a row's follow button sends a follow request
 * and, on success, marks that row as followed and redraws only that row.
 */
package com.quavivan.zhi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.SignRank;
import com.quavivan.zhi.entity.SignRankList;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.SignRankAdapter;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.view.XImageView;

import java.util.List;
import java.util.Locale;

public class SignRankActivity extends BaseActivity<BasePresenter> implements BaseQuickAdapter.OnItemChildClickListener {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SignRankActivity.class));
    }

    @BindView(R.id.rv_rank_list)
    RecyclerView mRvRankList;
    @BindView(R.id.tv_rank_first_name)
    TextView mTvRankFirstMame;
    @BindView(R.id.xiv_rank_first_avatar)
    XImageView mXivRankFirstAvatar;
    @BindView(R.id.xiv_my_avatar)
    XImageView mXivMyAvatar;
    @BindView(R.id.tv_my_rank)
    TextView mTvMyRank;

    private SignRankAdapter mAdapter;


    @Override
    protected void initTop() {
        setTitle("签到排行榜");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sign_rank;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A vertical linear layout manager, so rows stack in the order the adapter holds them.
        mRvRankList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        mAdapter = new SignRankAdapter(this);
        mAdapter.setOnItemChildClickListener(this);
        mRvRankList.setAdapter(mAdapter);
        // The user is read once here; the response callback uses this captured value rather than
        // reading it again.
        final User user = App.getInstance().getUserEntity().getUser();
        if (user != null) {
            mXivMyAvatar.setImageUrl(user.getNick_img());
        }
        InteratorFactory.create(UserInteractor.class).signRank(new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object info) {
                super.onSuccess(info);
                // Assumes the response object is a SignRankList; any other type would throw
                // ClassCastException.
                SignRankList data = (SignRankList) info;
                List<SignRank> dataList = data.getList();
                // today_sign equal to 1 shows the rank number, and any other value shows the
                // not-signed label. With today_sign 1 but no user, the rank line is left
                // unchanged.
                if (data.getToday_sign() == 1) {
                    if (user != null) {
                        // Ranks above 99 are capped: my_rank 42 gives "No.42 name" and my_rank 120
                        // gives "No.99+ name".
                        String myRankCount = data.getMy_rank() <= 99 ? String.valueOf(data.getMy_rank()) : "99+";
                        mTvMyRank.setText(String.format(Locale.getDefault(), "No.%s %s", myRankCount, user.getNick_name()));
                    }
                } else {
                    mTvMyRank.setText("未签到");
                }

                // The first entry is treated as first place; a null or empty list leaves the
                // header views as they were.
                if (dataList != null && !dataList.isEmpty()) {
                    SignRank signRank = dataList.get(0);
                    mTvRankFirstMame.setText(signRank.getUser().getNick_name());
                    mXivRankFirstAvatar.setImageUrl(signRank.getUser().getNick_img());
                }

                // The list is passed as received, including when it is null or empty.
                mAdapter.update(dataList);
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the follow button is handled; other child clicks fall through with no effect.
        if (view.getId() == R.id.tv_focus_on) {
            //请求关注
            final SignRank signRank = mAdapter.getData().get(position);
            InteratorFactory
                    .create(UserInteractor.class)
                    .follow(signRank.getUser().getBianhao(), true, "gz", new HttpResponseListener(this) {
                        @Override
                        public void onSuccess(Object info) {
                            super.onSuccess(info);
                            showMessage("关注成功");
                            // Only the local row state is changed and redrawn; the list is not
                            // reloaded.
                            signRank.setFocusStatus(1);
                            mAdapter.notifyItemChanged(position);
                        }
                    });
        }
    }
}

/*
 * Shows one recommended user as a card: avatar, name, VIP and real-name badges, city, basic info,
 * recommendation reason and an optional horizontal strip of photos. newInstance stores the
 * RecommendUser in the fragment arguments, initBundleData reads it back into mRecommendUser, and
 * initData fills the bound views from that user's info. If no user was read back, or it has no
 * user info, initData leaves the views unfilled and a tap on the card does nothing. Otherwise,
 * tapping the container opens that user's page by their bianhao.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.RecommendUser;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.RecommendImageAdapter;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.XImageView;
import com.quavivan.zhi.widget.RoundImageView;

import java.util.Locale;

public class MeetFriendFragment extends BaseFragment<BasePresenter> {

    @BindView(R.id.fl_container)
    View mFlContainer;
    @BindView(R.id.xiv_avatar)
    XImageView mXivAvatar;
    @BindView(R.id.ll_images)
    View mLlImages;
    @BindView(R.id.rv_images)
    RecyclerView mRvImages;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_member)
    ImageView mIvMember;
    @BindView(R.id.iv_real_name_auth)
    ImageView mIvRealNameAuth;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_basic_info)
    TextView mTvBasicInfo;
    /**
     * Key used by both newInstance and initBundleData; the two must use the same key for the user
     * to be read back.
     */
    private static final String PARAM_USER_DATA = "param_user_data";
    /**
     * Null until initBundleData finds arguments; initData and the click listener both check for
     * null.
     */
    private RecommendUser mRecommendUser;
    @BindView(R.id.tv_recommend_reason)
    TextView mTvRecommendReason;
    @BindView(R.id.head_img)
    RoundImageView ivIcon;

    /**
     * The user is stored as a Serializable argument, so it comes back when the system re-creates
     * the fragment from its arguments.
     */
    public static MeetFriendFragment newInstance(RecommendUser recommendUser) {

        Bundle args = new Bundle();
        args.putSerializable(PARAM_USER_DATA, recommendUser);

        MeetFriendFragment fragment = new MeetFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initBundleData(Bundle bundle) {
        // With no arguments, mRecommendUser stays null and the rest of the fragment falls back to
        // doing nothing.
        if (getArguments() == null) return;
        mRecommendUser = (RecommendUser) getArguments().getSerializable(PARAM_USER_DATA);
    }


    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_meet_friend;
    }

    @Override
    protected void initView() {
        // Horizontal and not reversed, so the photos run left to right in list order.
        mRvImages.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    }

    @Override
    protected void initData() {
        // Without user info there is nothing to show, so every view keeps its layout defaults.
        if (mRecommendUser == null || mRecommendUser.getUser_info() == null) return;
        User user = mRecommendUser.getUser_info();
        mXivAvatar.setImageUrl(user.getNick_img());
        mTvName.setText(user.getNick_name());
        ViewUtils.showVipCate(mIvMember, user.getVip_cate());
        // The badge shows only for the exact string "1"; TextUtils.equals treats null as unequal,
        // so a null value hides it too.
        mIvRealNameAuth.setVisibility(TextUtils.equals(user.getIf_hava_rz(), "1") ? View.VISIBLE : View.GONE);
        mTvCity.setText(ViewUtils.getCityInfoDisplay(user));
        mTvBasicInfo.setText(ViewUtils.getBasicInfoDisplay(user));
        GlideUtils.loadHeadImg(mContext, user.getNick_img(), ivIcon);
        // If the reason is null, %s prints the word "null" after the label.
        mTvRecommendReason.setText(String.format(Locale.getDefault(), "推荐理由：%s", mRecommendUser.getReason()));

        // An empty photo list hides the whole strip rather than showing an empty list; otherwise a
        // fresh adapter is built on each call.
        if (user.getGrzp() == null || user.getGrzp().isEmpty()) {
            mLlImages.setVisibility(View.GONE);
        } else {
            mLlImages.setVisibility(View.VISIBLE);
            RecommendImageAdapter adapter = new RecommendImageAdapter(getContext());
            adapter.setNewData(user.getGrzp());
            mRvImages.setAdapter(adapter);

        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // The screen only displays data it was given, so no presenter is created.
        return null;
    }

    @Override
    protected void initListeners() {
        mFlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time because the listener is attached whether or not the
                // user data loaded.
                if (mRecommendUser == null || mRecommendUser.getUser_info() == null) return;
                OtherUserPageNewActivity.start(getContext(), mRecommendUser.getUser_info().getBianhao());
            }
        });
    }
}

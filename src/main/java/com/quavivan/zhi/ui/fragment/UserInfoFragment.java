/*
 * Shows a read-only profile screen with one user's details and their partner requirements, taken
 * from a UserInfoEntity passed in through the fragment arguments. newInstance stores the entity as
 * a Serializable under EXTRA_ENTITY. initTop reads it back into mUserEntity. initView then copies
 * its fields into the bound TextViews and hands off to initDemandView for the requirement rows. No
 * presenter, data loading or listeners are used, so the shown values stay fixed once the view is
 * filled.
 */
package com.quavivan.zhi.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.DemandEntity;
import com.quavivan.zhi.entity.UserInfoEntity;

/**
 * 用户信息
 */
public class UserInfoFragment extends BaseFragment {
    @BindView(R.id.tv_user_birthday)
    TextView mTvBirthday;

    @BindView(R.id.tv_user_wedding)
    TextView mTvWedding;

    @BindView(R.id.tv_user_friendsType)
    TextView mTvFriendsType;

    @BindView(R.id.tv_user_height)
    TextView mTvHeight;

    @BindView(R.id.tv_user_weight)
    TextView mTvWeight;

    @BindView(R.id.tv_user_car_house)
    TextView mTvCarHouse;

    @BindView(R.id.tv_user_constellation)
    TextView mTvConstellation;

    @BindView(R.id.tv_user_live)
    TextView mTvLive;

    @BindView(R.id.tv_user_birthplace)
    TextView mTvBirthPlace;

    @BindView(R.id.tv_user_career)
    TextView mTvCareer;

    @BindView(R.id.tv_user_education)
    TextView mTvEducation;

    @BindView(R.id.tv_user_income)
    TextView mTvIncome;

    @BindView(R.id.tv_user_introduction)
    TextView mTvIntroduction;

    @BindView(R.id.tv_user_friend_hope)
    TextView mTvFriendHope;

    //=============================择偶标准==========================
    @BindView(R.id.tv_user_age_demand)
    TextView mTvAgeDemand;

    @BindView(R.id.tv_user_height_demand)
    TextView mTvHeightDemand;

    @BindView(R.id.tv_user_area_demand)
    TextView mTvAreaDemand;

    @BindView(R.id.tv_user_income_demand)
    TextView mTvIncomeDemand;

    @BindView(R.id.tv_user_education_demand)
    TextView mTvEducationDemand;

    @BindView(R.id.tv_user_friendType_demand)
    TextView mTvFriendTypeDemand;

    @BindView(R.id.tv_user_wedding_demand)
    TextView mTvWeddingDemand;

    @BindView(R.id.tv_user_car_house_demand)
    TextView mTvCarHouseDemand;

    /**
     * Set only in initTop from the arguments. When it is null, no setText call runs and every row
     * keeps the text it had from the layout.
     */
    private UserInfoEntity mUserEntity;

    /**
     * Bundle key shared by newInstance, which writes it, and initTop, which reads it; both must
     * use this same key.
     */
    private static final String EXTRA_ENTITY = "extra_entity";

    /**
     * Create the fragment here rather than with the bare constructor, because initTop calls
     * getArguments() and expects the Bundle set below. A null entity is stored as it is and makes
     * initView skip all rows.
     */
    public static UserInfoFragment newInstance(UserInfoEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_ENTITY, entity);

        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void initTop() {
        enableTop(false);
        // Reads back the entity stored by newInstance; the cast matches the type written there.
        mUserEntity = (UserInfoEntity) getArguments().getSerializable(EXTRA_ENTITY);
    }

    /**
     * Supplies no presenter, because this screen only displays the passed entity.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Both the entity and its nested user object are checked. A missing user leaves the
        // profile rows unset but still lets the requirement rows below be filled.
        if (mUserEntity != null && mUserEntity.getUser() != null) {
            mTvBirthday.setText(mUserEntity.getUser().getChusheng());
            mTvWedding.setText(mUserEntity.getUser().getHyzt());
            mTvFriendsType.setText(mUserEntity.getUser().getDj_type());
            mTvHeight.setText(mUserEntity.getUser().getSg());
            mTvWeight.setText(mUserEntity.getUser().getTz());
            mTvCarHouse.setText(mUserEntity.getUser().getIf_cf());
            mTvConstellation.setText(mUserEntity.getUser().getXz());
            mTvLive.setText(mUserEntity.getUser().getXjd());
            mTvBirthPlace.setText(mUserEntity.getUser().getJg());
            mTvCareer.setText(mUserEntity.getUser().getZy());
            mTvEducation.setText(mUserEntity.getUser().getXl());
            mTvIncome.setText(mUserEntity.getUser().getYx());
            mTvIntroduction.setText(mUserEntity.getUser().getZwjs());
            mTvFriendHope.setText(mUserEntity.getUser().getLybyq());
        }

        // Runs outside the check above because requirement data comes from getPipei() and is
        // null-checked separately.
        initDemandView();
    }

    /**
     * 配偶要求
     */
    private void initDemandView() {
        // Guards against a missing entity as well as a missing requirement object, so either case
        // leaves every requirement row untouched.
        DemandEntity demandEntity = mUserEntity != null ? mUserEntity.getPipei() : null;
        if (demandEntity != null) {
            // Ranges are built as lower~upper. For example, values 170 and 180 from getDf_sg1 and
            // getDf_sg2 show as 170~180, and an end whose getter returns null prints as the word
            // null through string concatenation.
            mTvAgeDemand.setText(demandEntity.getDf_chusheng1() + "~"
                    + demandEntity.getDf_chusheng2());
            mTvHeightDemand.setText(demandEntity.getDf_sg1() + "~"
                    + demandEntity.getDf_sg2());
            mTvAreaDemand.setText(demandEntity.getDf_dq());
            mTvIncomeDemand.setText(demandEntity.getDf_yx());
            mTvEducationDemand.setText(demandEntity.getDf_xl());
            mTvFriendTypeDemand.setText(demandEntity.getDf_type());
            mTvWeddingDemand.setText(demandEntity.getDf_hyzt());
            mTvCarHouseDemand.setText(demandEntity.getDf_if_cf());
        }
    }

    /**
     * Left empty because all content comes from the arguments, so nothing is fetched.
     */
    @Override
    protected void initData() {

    }

    /**
     * Left empty because no view in this screen gets a listener.
     */
    @Override
    protected void initListeners() {

    }
}

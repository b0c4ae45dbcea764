/*
 * Connects the @BindView fields of UserInfoFragment to views in an inflated layout and later
 * releases them. The constructor looks up each id inside source and assigns the TextView to the
 * matching field of target. unbind clears those same fields and drops the reference to target.
 * Both lists must stay in step with the annotated fields of the fragment, and unbind works only
 * once per binding.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null here marks the binding as already cleared.
     */
    private UserInfoFragment target;

    /**
     * source must be the root of a layout that contains every id listed below, or construction
     * stops at the first missing one.
     */
    public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
        this.target = target;

        // Each lookup passes a description naming its field, so a missing id or a view of another
        // type fails with a message that points at that field. All twenty-two views are required.
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'mTvBirthday'", TextView.class);
        target.mTvWedding = Utils.findRequiredViewAsType(source, R.id.tv_user_wedding, "field 'mTvWedding'", TextView.class);
        target.mTvFriendsType = Utils.findRequiredViewAsType(source, R.id.tv_user_friendsType, "field 'mTvFriendsType'", TextView.class);
        target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_height, "field 'mTvHeight'", TextView.class);
        target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_user_weight, "field 'mTvWeight'", TextView.class);
        target.mTvCarHouse = Utils.findRequiredViewAsType(source, R.id.tv_user_car_house, "field 'mTvCarHouse'", TextView.class);
        target.mTvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_user_constellation, "field 'mTvConstellation'", TextView.class);
        target.mTvLive = Utils.findRequiredViewAsType(source, R.id.tv_user_live, "field 'mTvLive'", TextView.class);
        target.mTvBirthPlace = Utils.findRequiredViewAsType(source, R.id.tv_user_birthplace, "field 'mTvBirthPlace'", TextView.class);
        target.mTvCareer = Utils.findRequiredViewAsType(source, R.id.tv_user_career, "field 'mTvCareer'", TextView.class);
        target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_user_education, "field 'mTvEducation'", TextView.class);
        target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_user_income, "field 'mTvIncome'", TextView.class);
        target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_user_introduction, "field 'mTvIntroduction'", TextView.class);
        target.mTvFriendHope = Utils.findRequiredViewAsType(source, R.id.tv_user_friend_hope, "field 'mTvFriendHope'", TextView.class);
        target.mTvAgeDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_age_demand, "field 'mTvAgeDemand'", TextView.class);
        target.mTvHeightDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_height_demand, "field 'mTvHeightDemand'", TextView.class);
        target.mTvAreaDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_area_demand, "field 'mTvAreaDemand'", TextView.class);
        target.mTvIncomeDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_income_demand, "field 'mTvIncomeDemand'", TextView.class);
        target.mTvEducationDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_education_demand, "field 'mTvEducationDemand'", TextView.class);
        target.mTvFriendTypeDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_friendType_demand, "field 'mTvFriendTypeDemand'", TextView.class);
        target.mTvWeddingDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_wedding_demand, "field 'mTvWeddingDemand'", TextView.class);
        target.mTvCarHouseDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_car_house_demand, "field 'mTvCarHouseDemand'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the clearing below still reaches
        // the fragment. A second call finds null and throws instead of running twice.
        UserInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the view hierarchy be released even if the fragment object
        // lives on. Any later setText on these fields would throw a NullPointerException, so the
        // fragment must not touch them after unbind.
        target.mTvBirthday = null;
        target.mTvWedding = null;
        target.mTvFriendsType = null;
        target.mTvHeight = null;
        target.mTvWeight = null;
        target.mTvCarHouse = null;
        target.mTvConstellation = null;
        target.mTvLive = null;
        target.mTvBirthPlace = null;
        target.mTvCareer = null;
        target.mTvEducation = null;
        target.mTvIncome = null;
        target.mTvIntroduction = null;
        target.mTvFriendHope = null;
        target.mTvAgeDemand = null;
        target.mTvHeightDemand = null;
        target.mTvAreaDemand = null;
        target.mTvIncomeDemand = null;
        target.mTvEducationDemand = null;
        target.mTvFriendTypeDemand = null;
        target.mTvWeddingDemand = null;
        target.mTvCarHouseDemand = null;
    }
}

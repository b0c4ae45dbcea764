/*
 * Connects ShareUserView's annotated fields to the views in its inflated layout. ButterKnife
 * locates this class by the target class name plus the "_ViewBinding" suffix when ShareUserView
 * calls ButterKnife.bind(this). The constructor resolves each id inside the source view and
 * assigns it straight into the target's package-private field. unbind reverses that by nulling the
 * same fields and dropping the reference to the target.
 */
package com.quavivan.zhi.view.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.XImageView;

public class ShareUserView_ViewBinding implements Unbinder {

	/**
	 * Holds the view whose fields were filled. unbind sets it to null, which marks the bindings as
	 * cleared.
	 */
	private ShareUserView target;

	/**
	 * The view serves as its own source, because ShareUserView inflates its layout into itself.
	 */
	public ShareUserView_ViewBinding(ShareUserView target) {
		this(target, target);
	}

	/**
	 * Each findRequiredViewAsType call fails with an exception if its id is missing or the view
	 * has a different type. The quoted field description is what appears in that error message, so
	 * the ids must match the layout inflated in ShareUserView.
	 */
	public ShareUserView_ViewBinding(ShareUserView target, View source) {
		this.target = target;

		target.mSvLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'mSvLayout'", ScrollView.class);
		target.mXivAvatar = Utils.findRequiredViewAsType(source, R.id.xiv_avatar, "field 'mXivAvatar'", XImageView.class);
		target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
		target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
		target.mIvVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'mIvVipLevel'", ImageView.class);
		target.mTvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'mTvBianhao'", TextView.class);
		target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'mTvAge'", TextView.class);
		target.mTvCareer = Utils.findRequiredViewAsType(source, R.id.tv_user_career, "field 'mTvCareer'", TextView.class);
		target.mTvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_user_constellation, "field 'mTvConstellation'", TextView.class);
		target.mTvMarriageState = Utils.findRequiredViewAsType(source, R.id.tv_user_marriage_state, "field 'mTvMarriageState'", TextView.class);
		target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_height, "field 'mTvHeight'", TextView.class);
		target.mTvFriendType = Utils.findRequiredViewAsType(source, R.id.tv_user_friend_type, "field 'mTvFriendType'", TextView.class);
		target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_user_weight, "field 'mTvWeight'", TextView.class);
		target.mTvXjd = Utils.findRequiredViewAsType(source, R.id.tv_user_xjd, "field 'mTvXjd'", TextView.class);
		target.mTvDegree = Utils.findRequiredViewAsType(source, R.id.tv_user_degree, "field 'mTvDegree'", TextView.class);
		target.mTvCarHouse = Utils.findRequiredViewAsType(source, R.id.tv_user_car_house, "field 'mTvCarHouse'", TextView.class);
		target.mTvOriginTV = Utils.findRequiredViewAsType(source, R.id.tv_user_origin, "field 'mTvOriginTV'", TextView.class);
		target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_user_income, "field 'mTvIncome'", TextView.class);
		target.mLlPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'mLlPersonalInfo'", LinearLayout.class);
		target.mTvPersonalInfo = Utils.findRequiredViewAsType(source, R.id.tv_personal_info, "field 'mTvPersonalInfo'", TextView.class);
		target.mLlDemandInfo = Utils.findRequiredViewAsType(source, R.id.ll_demand_info, "field 'mLlDemandInfo'", LinearLayout.class);
		target.mTvDemandInfo = Utils.findRequiredViewAsType(source, R.id.tv_demand_info, "field 'mTvDemandInfo'", TextView.class);
		target.mXivWechatImage = Utils.findRequiredViewAsType(source, R.id.xiv_wechat_image, "field 'mXivWechatImage'", XImageView.class);
	}

	@Override
	public void unbind() {
		ShareUserView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSvLayout = null;
		target.mXivAvatar = null;
		target.mTvNickName = null;
		target.mIvSex = null;
		target.mIvVipLevel = null;
		target.mTvBianhao = null;
		target.mTvAge = null;
		target.mTvCareer = null;
		target.mTvConstellation = null;
		target.mTvMarriageState = null;
		target.mTvHeight = null;
		target.mTvFriendType = null;
		target.mTvWeight = null;
		target.mTvXjd = null;
		target.mTvDegree = null;
		target.mTvCarHouse = null;
		target.mTvOriginTV = null;
		target.mTvIncome = null;
		target.mLlPersonalInfo = null;
		target.mTvPersonalInfo = null;
		target.mLlDemandInfo = null;
		target.mTvDemandInfo = null;
		target.mXivWechatImage = null;
	}
}

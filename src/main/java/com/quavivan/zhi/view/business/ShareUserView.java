/*
 * Inflates a profile-card layout and fills it from the User inside a UserInfoEntity, so the card
 * can later be captured as an image. setData copies the user's text fields into the bound views
 * and hides empty sections. It also records the avatar URL in mImageViewMap and starts
 * mDownloadImgManager with that URL. The manager reports back through onSuccess, which finds the
 * target view by URL and sets the bitmap, and through onFinish, which forwards to the caller's
 * OnViewReadyListener. getScreenShotImagePath captures mSvLayout as it stands when called, so
 * capturing after onReady gives the download callbacks their chance to draw the avatar.
 */
package com.quavivan.zhi.view.business;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.util.DownloadImgManager;
import com.quavivan.zhi.util.ScreenShotUtil;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.XImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShareUserView extends FrameLayout implements DownloadImgManager.OnDownloadListener {

	@BindView(R.id.sv_layout)
	ScrollView mSvLayout;

	@BindView(R.id.xiv_avatar)
	XImageView mXivAvatar;
	@BindView(R.id.tv_nick_name)
	TextView mTvNickName;
	@BindView(R.id.iv_sex)
	ImageView mIvSex;
	@BindView(R.id.iv_vip_level)
	ImageView mIvVipLevel;

	@BindView(R.id.tv_bianhao)
	TextView mTvBianhao;
	@BindView(R.id.tv_user_age)
	TextView mTvAge;
	@BindView(R.id.tv_user_career)
	TextView mTvCareer;
	@BindView(R.id.tv_user_constellation)
	TextView mTvConstellation;
	@BindView(R.id.tv_user_marriage_state)
	TextView mTvMarriageState;
	@BindView(R.id.tv_user_height)
	TextView mTvHeight;
	@BindView(R.id.tv_user_friend_type)
	TextView mTvFriendType;
	@BindView(R.id.tv_user_weight)
	TextView mTvWeight;
	@BindView(R.id.tv_user_xjd)
	TextView mTvXjd;
	@BindView(R.id.tv_user_degree)
	TextView mTvDegree;
	@BindView(R.id.tv_user_car_house)
	TextView mTvCarHouse;
	@BindView(R.id.tv_user_origin)
	TextView mTvOriginTV;
	@BindView(R.id.tv_user_income)
	TextView mTvIncome;
	@BindView(R.id.ll_personal_info)
	LinearLayout mLlPersonalInfo;
	@BindView(R.id.tv_personal_info)
	TextView mTvPersonalInfo;
	@BindView(R.id.ll_demand_info)
	LinearLayout mLlDemandInfo;
	@BindView(R.id.tv_demand_info)
	TextView mTvDemandInfo;
	@BindView(R.id.xiv_wechat_image)
	XImageView mXivWechatImage;

	/**
	 * Passing this as the listener routes the manager's callbacks to onSuccess, onError and
	 * onFinish below.
	 */
	private DownloadImgManager mDownloadImgManager = new DownloadImgManager(this);
	/**
	 * Maps an image URL to the view that should show it. setData fills it before the download
	 * starts and onSuccess reads it. Entries are never removed, and a URL can point to only one
	 * view.
	 */
	private Map<String, ImageView> mImageViewMap = new HashMap<>(4);
	private OnViewReadyListener mOnViewReadyListener;

	public ShareUserView(Context context) {
		this(context, null);
	}

	public ShareUserView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Inflates with this view as the root before binding, because ButterKnife.bind looks up the
	 * child ids the inflate just added.
	 */
	public ShareUserView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.view_share_user_layout, this);
		ButterKnife.bind(this);
	}

	/**
	 * userInfoEntity must be non-null. The listener is stored before the null-user check, so with
	 * a null User it is kept, but the method returns before any download starts and every view
	 * stays as inflated.
	 */
	public void setData(UserInfoEntity userInfoEntity, OnViewReadyListener listener) {
		this.mOnViewReadyListener = listener;
		User mUser = userInfoEntity.getUser();
		if (null == mUser) {
			return;
		}
		// The avatar URL is added only when it is non-empty. start is still called with an empty
		// list.
		List<String> mImageUrls = new ArrayList<>();
		if (!TextUtils.isEmpty(mUser.getNick_img())) {
			mImageViewMap.put(mUser.getNick_img(), mXivAvatar);
			mImageUrls.add(mUser.getNick_img());
		}
		// The download is started before the text fields are filled. Its results come back through
		// onSuccess and onFinish rather than from this call.
		mDownloadImgManager.start(mImageUrls);
		// The placeholder is chosen by an exact match against the literal. Any other value,
		// including null, gets the woman placeholder. A downloaded avatar later replaces this
		// background in onSuccess.
		if (TextUtils.equals(mUser.getSex(), "男")) {
			mXivAvatar.setBackgroundResource(R.drawable.bg_share_avatar_placeholder_man);
		} else {
			mXivAvatar.setBackgroundResource(R.drawable.bg_share_avatar_placeholder_woman);
		}
		mTvNickName.setText(mUser.getNick_name());
		mIvSex.setImageResource(TextUtils.equals(mUser.getSex(), "男") ? R.mipmap.ic_man : R.mipmap.ic_woman);
		ViewUtils.showVipCate(mIvVipLevel, mUser.getVip_cate());
		// For example, a bianhao of "10086" is shown as "ID: 10086".
		mTvBianhao.setText(String.format(Locale.getDefault(), "ID: %s", mUser.getBianhao()));
		mTvAge.setText(mUser.getChusheng());
		mTvCareer.setText(mUser.getZy());
		mTvConstellation.setText(mUser.getXz());
		mTvMarriageState.setText(mUser.getHyzt());
		mTvHeight.setText(mUser.getSg());
		mTvFriendType.setText(mUser.getDj_type());
		mTvWeight.setText(mUser.getTz());
		mTvXjd.setText(mUser.getXjd());
		mTvDegree.setText(mUser.getXl());
		mTvCarHouse.setText(mUser.getIf_cf());
		mTvOriginTV.setText(mUser.getJg());
		mTvIncome.setText(mUser.getNx());
		mTvPersonalInfo.setText(mUser.getZwjs());
		// An empty or null text hides the whole section with GONE, so it takes no space in the
		// captured card.
		mLlPersonalInfo.setVisibility(TextUtils.isEmpty(mUser.getZwjs()) ? GONE : VISIBLE);
		mTvDemandInfo.setText(mUser.getLybyq());
		mLlDemandInfo.setVisibility(TextUtils.isEmpty(mUser.getLybyq()) ? GONE : VISIBLE);
	}

	/**
	 * Returns whatever ScreenShotUtil produces from mSvLayout, so only the scroll view's content
	 * ends up in the image.
	 */
	public String getScreenShotImagePath() {
		return ScreenShotUtil.getScreenshotFile(mSvLayout);
	}

	@Override
	public void onSuccess(String url, Bitmap bitmap) {
		BitmapDrawable mBitmapDrawable = new BitmapDrawable(getResources(), bitmap);
		ImageView mImageView = mImageViewMap.get(url);
		if (mImageView != null) {
			mImageView.setBackground(mBitmapDrawable);
		}
	}

	@Override
	public void onError(String url, String msg) {

	}

	@Override
	public void onFinish() {
		if (null != mOnViewReadyListener) {
			mOnViewReadyListener.onReady();
		}
	}

	public interface OnViewReadyListener {
		public void onReady();
	}
}

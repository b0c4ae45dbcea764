/*
 * Shows a full-screen card with another user's profile and lets the viewer save it as an image or
 * share it to a WeChat chat or timeline. The constructor inflates and binds the layout; setData
 * then stores the entity and fills each bound view from its User. Share buttons render a separate
 * OtherUserView from the stored entity and act on its screenshot path once it is ready. Cancel, or
 * a release above the scroll view, dismisses.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.lib.util.ToastUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.util.AddressUtil;
import com.quavivan.zhi.util.GlideUtil;
import com.quavivan.zhi.util.ShareInstance;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.business.OtherUserView;
import com.quavivan.zhi.widget.RoundImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OtherUserShareDialog extends Dialog {

    @BindView(R.id.sv_layout)
    NestedScrollView mSvLayout;
    @BindView(R.id.xiv_avatar)
    RoundImageView mXivAvatar;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_bianhao)
    TextView mTvBianhao;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_user_height)
    TextView mTvHeight;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_vehicle)
    TextView tvVehicle;
    @BindView(R.id.xiv_wechat_image)
    ImageView mXivWechatImage;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_money_year)
    TextView tvMoneyYear;

    @BindView(R.id.xiv_avatar_bg)
    RoundImageView ivAvatarBg;

    /**
     * Set by setData for the share path; getShareImagePath passes whatever was last stored, so
     * setData has to run before a share button is tapped.
     */
    private UserInfoEntity mUserEntity;

    public OtherUserShareDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.layout_share_other_page, null);

        ButterKnife.bind(this, view);
        setContentView(view);

        setCancelable(true);
        setCanceledOnTouchOutside(true);


        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setGravity(Gravity.CENTER);
        }


        // Consumes touches on the content. A release above mSvLayout's screen top dismisses.
        view.setOnTouchListener(( v,  event) -> {
            // Both values are screen coordinates: location receives the scroll view's on-screen x
            // and y, and getRawY is screen-relative too. With the top at 300, a release at raw y
            // 120 dismisses and one at 450 does not.
            int[] location = new int[2];
            mSvLayout.getLocationOnScreen(location);
            int top = location[1];
            int y = (int) event.getRawY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < top) {
                    dismiss();
                }
            }
            return true;
        });
    }

    /**
     * Age is the current calendar year minus the first four characters read as a year, with month
     * and day ignored, so a prefix 30 below the current year gives "30岁" even before the birthday.
     * An empty string gives "25岁"; a shorter string or a non-numeric prefix throws.
     */
    private String getAge(String chusheng) {
        if (chusheng.length() == 0)
            return "25岁";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        int ret = calendar.get(Calendar.YEAR) - Integer.valueOf(chusheng.substring(0, 4));
        return ret + "岁";
    }

    public void setData(UserInfoEntity data) {
        mUserEntity = data;
        User user = data.getUser();
        if (user != null) {
            // The background gradient is chosen by sex: the value "男" gets one drawable and any
            // other value gets the other.
            if (user.getSex().equals("男")) {
                ivAvatarBg.setBackgroundResource(R.drawable.shape_gradient_0_5d7eb3_100_r_20);

            } else {
                ivAvatarBg.setBackgroundResource(R.drawable.shape_gradient_0_c02c38_100_r_20);
            }
            String img = user.getNick_img();
            // Drops the last five characters of the avatar string before loading it; a string
            // shorter than five characters throws here.
            img = img.substring(0, img.length() - 5);
            GlideUtil.loadPicture(img, mXivAvatar);
            String nick_name = user.getNick_name();
            String chusheng = user.getChusheng();

            mTvNickName.setText(nick_name + " " + getAge(chusheng));

            List<Map<String, String>> bycityMap = AddressUtil.addressResolution(user.getXjd());
            String city = "";
            // Uses the city of the first parsed address entry, passed through
            // ViewUtils.ispeiDuiEmpty; an empty parse result falls back to "杭州市". Hyphens are
            // stripped below, so a value like "A-B" shows as "现居AB".
            if (bycityMap.size() > 0) {
                city = bycityMap.get(0).get("city");
                city = ViewUtils.ispeiDuiEmpty(city);
            } else {
                city = "杭州市";
            }
            tvCurrentAddress.setText("现居" + city.replace("-", ""));

            mTvBianhao.setText(String.format(Locale.getDefault(), "ID: %s", user.getBianhao()));
            tvEducation.setText(ViewUtils.isEmpty(tvEducation, user.getXl()));
            tvWork.setText(user.getZy());
            tvAddress.setText(ViewUtils.isEmpty(tvAddress, user.getJg().replace(" ", "")));
            // Height is shown raw with a cm suffix, while weight goes through ViewUtils.isEmpty
            // first and then gets kg.
            mTvHeight.setText(user.getSg() + "cm");
            tvWeight.setText(ViewUtils.isEmpty(tvWeight, user.getTz()) + "kg");
            tvStar.setText(ViewUtils.isEmpty(tvStar, user.getXz()));
            // Each badge shows only when getIf_cf contains its keyword, "有车" or "有房", and is
            // removed from layout with GONE otherwise; one value may contain both.
            if (user.getIf_cf().contains("有车")) {
                tvVehicle.setText(("已购车"));
                tvVehicle.setVisibility(View.VISIBLE);
            } else {

                tvVehicle.setVisibility(View.GONE);
            }
            if (user.getIf_cf().contains("有房")) {
                tvHouse.setText(("已购房"));
                tvHouse.setVisibility(View.VISIBLE);
            } else {

                tvHouse.setVisibility(View.GONE);
            }
            // Replaces the raw getZy text set above with the ViewUtils.isEmpty result.
            tvWork.setText(ViewUtils.isEmpty(tvWork, user.getZy()));
            tvMoneyYear.setText(ViewUtils.isEmpty(tvMoneyYear, user.getNx()));


        }
    }

    @OnClick({R.id.iv_share_wechat_session, R.id.iv_share_wechat_timeline,
            R.id.iv_share_save_image, R.id.tv_cannel})
    public void clickView(View view) {
        // All three share buttons go through getShareImagePath with their id, so the action is
        // chosen once the image is ready; tv_cannel only dismisses.
        switch (view.getId()) {
            case R.id.iv_share_wechat_session:
            case R.id.iv_share_wechat_timeline:
            case R.id.iv_share_save_image:
                getShareImagePath(view.getId());
                break;
            case R.id.tv_cannel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 分享微信图片
     */
    private void getShareImagePath(int viewId) {
        // A new OtherUserView is built for each tap and filled from mUserEntity; its screenshot
        // path is read only inside onReady.
        OtherUserView mShareUserView = new OtherUserView(getContext());

        mShareUserView.setData(mUserEntity, new OtherUserView.OnViewReadyListener() {
            @Override
            public void onReady() {
                String screenShotImagePath = mShareUserView.getScreenShotImagePath();
                if (viewId == R.id.iv_share_save_image) {
                    //保存到系统相册
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(screenShotImagePath));
                    intent.setData(uri);
                    getContext().sendBroadcast(intent);
                    ToastUtil.show(getContext(), "保存成功");

                    dismiss();
                } else if (viewId == R.id.iv_share_wechat_session) {
                    //分享到微信好友
                    Log.e("shareToSession", screenShotImagePath);
                    ShareInstance.getInstance().shareToSession(screenShotImagePath);
                } else if (viewId == R.id.iv_share_wechat_timeline) {
                    ShareInstance.getInstance().shareToTimeline(screenShotImagePath);
                }

            }
        });
    }

}

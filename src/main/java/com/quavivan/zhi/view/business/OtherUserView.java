/*
 * Builds another user's profile card and exposes it as a screenshot. setData fills the text fields
 * from the user entity and hands the avatar URL to a DownloadImgManager. The manager reports back
 * through onSuccess, which puts each bitmap into the view registered for that URL, and through
 * onFinish, which signals the caller's OnViewReadyListener. mImageViewMap is the shared link
 * between these steps, so a URL must be registered before start is called for its bitmap to reach
 * a view.
 */
package com.quavivan.zhi.view.business;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.util.AddressUtil;
import com.quavivan.zhi.util.DownloadImgManager;
import com.quavivan.zhi.util.ScreenShotUtil;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.widget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OtherUserView extends FrameLayout implements DownloadImgManager.OnDownloadListener {

    @BindView(R.id.sv_layout)
    RelativeLayout mSvLayout;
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
    TextView tvWeight;//体重
    @BindView(R.id.tv_user_height)
    TextView mTvHeight;//身高
    @BindView(R.id.tv_star)
    TextView tvStar;//星座

    @BindView(R.id.tv_vehicle)
    TextView tvVehicle;//有车
    @BindView(R.id.xiv_wechat_image)
    ImageView mXivWechatImage;
    @BindView(R.id.tv_house)
    TextView tvHouse;//有房
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_money_year)
    TextView tvMoneyYear;
    @BindView(R.id.xiv_avatar_bg)
    RoundImageView ivAvatarBg;
    private DownloadImgManager mDownloadImgManager;
    private OnViewReadyListener mOnViewReadyListener;
    /**
     * Keys are the exact URL strings given to the downloader. onSuccess looks up by the URL it
     * receives, so a key that differs from the downloaded URL leaves its view empty.
     */
    private Map<String, RoundImageView> mImageViewMap;
    /**
     * Holds the user from the most recent setData call, or null if the entity carried none.
     */
    private User user;

    public OtherUserView(@NonNull Context context) {
        this(context, null);
    }

    public OtherUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtherUserView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This view is the downloader's listener, so onSuccess, onFinish and onError for every
        // download started here arrive in this class.
        mDownloadImgManager = new DownloadImgManager(this);
        mImageViewMap = new HashMap<>(4);
        LayoutInflater.from(context).inflate(R.layout.view_share_other_user_layout, this);
        // Binding must follow inflation because every bound field is a required lookup among the
        // children just inflated.
        ButterKnife.bind(this);
    }

    /**
     * Only the first four characters of chusheng are read, parsed as a year, and subtracted from
     * the current calendar year. An empty value returns a fixed "25岁" instead of being parsed.
     */
    private String getAge(String chusheng) {
        if (chusheng.length() == 0) {
            return "25岁";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int age = year - Integer.valueOf(chusheng.substring(0, 4));
        return age + "岁";
    }

    /**
     * The listener is stored before any download starts, so onFinish can reach it. When the entity
     * has no user, nothing is updated and no download is started.
     */
    public void setData(UserInfoEntity userInfoEntity, OnViewReadyListener onViewReadyListener) {
        this.mOnViewReadyListener = onViewReadyListener;
        this.user = userInfoEntity.getUser();
        if (user != null) {
            List<String> urlList = new ArrayList<>();
            // Only an avatar URL ending in "/nick" is used, with that 5-character suffix cut off.
            // For example, "a/b.jpg/nick" becomes "a/b.jpg", and that trimmed string is both the
            // map key and the download URL.
            if (!TextUtils.isEmpty(user.getNick_img()) && (user.getNick_img().endsWith("/nick"))) {
                String mXivAvatarURl = user.getNick_img().substring(0, user.getNick_img().length() - 5);
                mImageViewMap.put(mXivAvatarURl, mXivAvatar);
                Log.e("mXivAvatarURl", mXivAvatarURl);
                urlList.add(mXivAvatarURl);
            }
            // start is called even when the list is empty, so whether onReady still fires then
            // depends on the downloader.
            mDownloadImgManager.start(urlList);

            // Exactly "男" selects the first gradient background. Every other value selects the
            // second.
            if (user.getSex().equals("男")) {
                ivAvatarBg.setBackgroundResource(R.drawable.shape_gradient_0_5d7eb3_100_r_20);
            } else {
                ivAvatarBg.setBackgroundResource(R.drawable.shape_gradient_0_c02c38_100_r_20);
            }

            mTvNickName.setText(user.getNick_name() + " " + getAge(user.getChusheng()));
            // Only the "city" entry of the first resolved address is shown. When resolution yields
            // no entries, the fixed city string stays.
            List<Map<String, String>> addresses = AddressUtil.addressResolution(user.getXjd());
            String currentCity = "杭州市";
            if (addresses.size() > 0) {
                currentCity = ViewUtils.ispeiDuiEmpty(addresses.get(0).get("city"));
            }
            // Hyphens are removed from the city before it is prefixed for display.
            tvCurrentAddress.setText("现居" + currentCity.replace("-", ""));
            mTvBianhao.setText(String.format(Locale.getDefault(), "ID: %s", user.getBianhao()));
            tvEducation.setText(ViewUtils.isEmpty(tvEducation, user.getXl()));
            tvWork.setText(user.getZy());
            tvAddress.setText(ViewUtils.isEmpty(tvAddress, user.getJg().replace(" ","")));
            // Height gets "cm" appended to the raw value, while weight first passes through
            // ViewUtils.isEmpty and then gets "kg".
            mTvHeight.setText(user.getSg() + "cm");
            tvWeight.setText(ViewUtils.isEmpty(tvWeight, user.getTz()) + "kg");
            tvStar.setText(ViewUtils.isEmpty(tvStar, user.getXz()));
            // if_cf is matched by substring, so one value can show both the vehicle and the house
            // tag. A tag whose keyword is absent is hidden rather than left with old text.
            if (user.getIf_cf().contains("有车")) {
                tvVehicle.setText("已购车");
                tvVehicle.setVisibility(VISIBLE);
            } else {
                tvVehicle.setVisibility(GONE);
            }
            if (user.getIf_cf().contains("有房")) {
                tvHouse.setText("已购房");
                tvHouse.setVisibility(VISIBLE);
            } else {
                tvHouse.setVisibility(GONE);
            }
            tvWork.setText(ViewUtils.isEmpty(tvWork, user.getZy()));
            tvMoneyYear.setText(ViewUtils.isEmpty(tvMoneyYear, user.getNx()));

        }
    }

    /**
     * Captures only mSvLayout rather than this whole FrameLayout, and returns whatever path string
     * ScreenShotUtil produces.
     */
    public String getScreenShotImagePath() {
        return ScreenShotUtil.getScreenshotFile(mSvLayout);
    }

    @Override
    public void onSuccess(String url, Bitmap bitmap) {
        Log.e("onSuccessURl", url);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        RoundImageView imageView = mImageViewMap.get(url);
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public void onFinish() {
        if (mOnViewReadyListener != null) {
            mOnViewReadyListener.onReady();
        }
    }

    @Override
    public void onError(String url, String msg) {
    }

    /**
     * Callers implement this to learn when the download pass has finished.
     */
    public interface OnViewReadyListener {

        void onReady();

    }
}

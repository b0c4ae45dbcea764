/*
 * Shows a full-screen dialog that previews a user's profile card, with buttons to share it to two
 * targets or save it as an image. The card shows the avatar, nickname, sex, VIP level, ID and
 * profile fields. setData stores the UserInfoEntity and fills the views from its User. clickView
 * sends share and save taps to getShareImagePath, which builds a ShareUserView from the stored
 * entity and acts once that view reports ready. A release on the root above the scroll area closes
 * the dialog. setData has to run before a share button is used.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.lib.util.ToastUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.util.ShareInstance;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.XImageView;
import com.quavivan.zhi.view.business.ShareUserView;

import java.io.File;
import java.util.Locale;

public class ShareUserDialog extends Dialog {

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

    @BindView(R.id.xiv_wechat_image)
    XImageView mXivWechatImage;

    /**
     * Set by setData and handed to ShareUserView. A share tap before setData passes null.
     */
    private UserInfoEntity mUserEntity;

    public ShareUserDialog(@NonNull Context context) {
        super(context);
        initView();

    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the window attributes below, not the root's layout
        // attributes, decide the size.
        View view = inflater.inflate(R.layout.view_dialog_share_user, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }
        // Consumes every touch on the root. A release whose screen y is less than the screen top
        // of mSvLayout dismisses the dialog.
        view.setOnTouchListener((v, event) -> {
            int[] location = new int[2];
            // The top is read on each touch in screen coordinates, the same space as getRawY. For
            // example, a scroll view top at 300 and a release at y 120 dismisses.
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

    public void setData(UserInfoEntity entity) {
        mUserEntity = entity;
        // The entity itself is dereferenced here, so it cannot be null. A null User skips filling
        // and leaves every view as it was.
        User userEntity = entity.getUser();
        if (null != userEntity) {
            mXivAvatar.setImageUrl(userEntity.getNick_img());
            mTvNickName.setText(userEntity.getNick_name());
            // Only the one literal gives ic_man. Every other value, including null, shows
            // ic_woman.
            mIvSex.setImageResource(TextUtils.equals(userEntity.getSex(), "男") ? R.mipmap.ic_man : R.mipmap.ic_woman);
            // Choosing the VIP icon for vip_cate is left to ViewUtils.showVipCate.
            ViewUtils.showVipCate(mIvVipLevel, userEntity.getVip_cate());
            // For bianhao 1024 this shows "ID: 1024". A null value prints "ID: null", because %s
            // formats null as that word.
            mTvBianhao.setText(String.format(Locale.getDefault(), "ID: %s", userEntity.getBianhao()));
            // The profile fields are shown as the raw strings from User, with no formatting or
            // empty checks.
            mTvAge.setText(userEntity.getChusheng());
            mTvCareer.setText(userEntity.getZy());
            mTvConstellation.setText(userEntity.getXz());
            mTvMarriageState.setText(userEntity.getHyzt());
            mTvHeight.setText(userEntity.getSg());
            mTvFriendType.setText(userEntity.getDj_type());
        }
    }

    @OnClick({R.id.iv_share_wechat_timeline, R.id.iv_share_wechat_session, R.id.iv_share_save_image, R.id.tv_cannel})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_cannel:
                dismiss();
                break;
            case R.id.iv_share_wechat_timeline:
            case R.id.iv_share_wechat_session:
            case R.id.iv_share_save_image:
                getShareImagePath(view.getId());
                break;
        }
    }

    /**
     * Works only through the onReady callback. The path is read after ShareUserView reports ready,
     * and the branch is chosen from the id captured at tap time.
     */
    private void getShareImagePath(final int viewId) {
        final ShareUserView shareUserView = new ShareUserView(getContext());
        shareUserView.setData(mUserEntity, new ShareUserView.OnViewReadyListener() {
            @Override
            public void onReady() {
                String path = shareUserView.getScreenShotImagePath();
                if (viewId == R.id.iv_share_save_image) {
                    // The media scanner broadcast makes the saved file visible to gallery apps.
                    // Only the save branch toasts and dismisses; both share branches keep the
                    // dialog open.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(path)));
                    getContext().sendBroadcast(intent);
                    ToastUtil.show(getContext(), "保存成功");
                    dismiss();
                } else if (viewId == R.id.iv_share_wechat_session) {
                    Log.e("shareToSession", path);
                    ShareInstance.getInstance().shareToSession(path);
                } else if (viewId == R.id.iv_share_wechat_timeline) {
                    ShareInstance.getInstance().shareToTimeline(path);
                }
            }
        });
    }
}

/*
 * Shows the user's verification rows (real name, work, education, credit score, house, car and
 * photo), each with either a status label or a button to start that verification. initData fires
 * two independent requests: one fills the education, credit, house and car rows from an
 * AuthEntity, and the other loads the user profile, fills the real-name and work rows, then the
 * photo row. Button clicks go through onViewClick, where work verification needs a completed
 * real-name check and the last four need a pending or completed work check. For the photo row, a
 * gallery or camera image goes through onActivityResult to uploadAvatar, which fetches an upload
 * token, uploads the file, saves the key on the profile and pushes the new image URL to the IM
 * SDK.
 */
package com.quavivan.zhi.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AuthEntity;
import com.quavivan.zhi.entity.HelperInfoBean;
import com.quavivan.zhi.entity.HelperPart;
import com.quavivan.zhi.entity.Identification;
import com.quavivan.zhi.entity.QiNiuTokenBean;
import com.quavivan.zhi.entity.QiNiuTokenEntity;
import com.quavivan.zhi.entity.QiNiuUploadFile;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.manager.QiNiuManager;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.user.CarAuthActivity;
import com.quavivan.zhi.ui.activity.user.EducationAuthActivity;
import com.quavivan.zhi.ui.activity.user.HousreActivity;
import com.quavivan.zhi.ui.activity.user.ZhiMaAuthActivity;
import com.quavivan.zhi.ui.dialog.ApplyPermissionDialog;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的认证
 */
public class MyAuthActivity extends BaseActivity<BasePresenter> {

    /**
     * The camera and gallery codes trigger an avatar upload in onActivityResult; any other
     * successful result, such as these two, reloads the screen through initData.
     */
    private static final int CAMERA_REQUEST = 0x111;
    private static final int PICK_REQUEST = 0x222;
    private static final int REAL_NAME_AUTH_REQUEST = 0x10;
    private static final int WORK_AUTH_REQUEST = 0x11;
    @BindView(R.id.tv_real_name_authed)
    TextView mTvRealNameAuthed;
    @BindView(R.id.tv_real_name_go_auth)
    TextView mTvRealNameGoAuth;
    @BindView(R.id.tv_work_authed)
    TextView mTvWorkAuthed;
    @BindView(R.id.tv_work_go_auth)
    TextView mTvWorkGoAuth;
    @BindView(R.id.tv_education_authed)
    TextView mTvEducationAuthed;
    @BindView(R.id.tv_education_go_auth)
    TextView mTvEducationGoAuth;
    @BindView(R.id.tv_zhima_authed)
    TextView mTvZhiMaAuthed;
    @BindView(R.id.tv_zhima_go_auth)
    TextView mTvZhiMaGoAuth;
    @BindView(R.id.tv_house_authed)
    TextView mTvHouseAuthed;
    @BindView(R.id.tv_house_go_auth)
    TextView mTvHouseGoAuth;
    @BindView(R.id.tv_car_authed)
    TextView mTvCarAuthed;
    @BindView(R.id.tv_car_go_auth)
    TextView mTvCarGoAuth;
    @BindView(R.id.tv_smile_authed)
    TextView mTvSmileAuthed;
    @BindView(R.id.tv_smile_go_auth)
    TextView mTvSmileGoAuth;
    private UserInteractor mUserInteractor = InteratorFactory.create(UserInteractor.class);
    /**
     * Null until the userInfo request in initData succeeds; userAuthImag and the upload callback
     * both dereference it, so they only work after that.
     */
    private UserInfoEntity mUserEntity;
    /**
     * True when the first work identification has status 0 (pending) or 1 (verified). It gates the
     * education, credit, house and car buttons, so a pending work check is already enough.
     */
    private boolean isDisplayShowTipsForWork;
    /**
     * The camera output file, set before the camera opens so onActivityResult can find the photo;
     * it is kept across recreation by onSaveInstanceState and onRestoreInstanceState.
     */
    private File mImageFile;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyAuthActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; every request goes straight through UserInteractor instances.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_auth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Also rerun from onActivityResult after another verification screen returns OK, so both
     * requests reload and every row is redrawn from fresh server data.
     */
    @Override
    protected void initData() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The four sections are filled independently from one response; a missing section shows
        // its go-verify button instead of a label.
        InteratorFactory.create(UserInteractor.class).authUser(App.getInstance().getBianHao(), new HttpResponseListener(MyAuthActivity.this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // A section's status of "1" shows "已认证" (verified), and any other value shows
                // "审核中" (under review), so present-but-unapproved still hides the button.
                if (o instanceof AuthEntity) {
                    AuthEntity entity = (AuthEntity) o;
                    if (entity.getEdu() != null) {
                        String status = entity.getEdu().getStatus();
                        mTvEducationAuthed.setText(status.equals("1") ? "已认证" : "审核中");
                        mTvEducationAuthed.setVisibility(View.VISIBLE);
                        mTvEducationGoAuth.setVisibility(View.GONE);
                    } else {
                        mTvEducationGoAuth.setVisibility(View.VISIBLE);
                        mTvEducationAuthed.setVisibility(View.GONE);
                    }
                    if (entity.getAli() != null) {
                        String status = entity.getAli().getStatus();
                        mTvZhiMaAuthed.setVisibility(View.VISIBLE);
                        mTvZhiMaAuthed.setText(status.equals("1") ? "已认证" : "审核中");
                        mTvZhiMaGoAuth.setVisibility(View.GONE);
                    } else {
                        mTvZhiMaGoAuth.setVisibility(View.VISIBLE);
                        mTvZhiMaAuthed.setVisibility(View.GONE);
                    }
                    if (entity.getHome() != null) {
                        String status = entity.getHome().getStatus();
                        mTvHouseAuthed.setVisibility(View.VISIBLE);
                        mTvHouseAuthed.setText(status.equals("1") ? "已认证" : "审核中");
                        mTvHouseGoAuth.setVisibility(View.GONE);
                    } else {
                        mTvHouseGoAuth.setVisibility(View.VISIBLE);
                        mTvHouseAuthed.setVisibility(View.GONE);
                    }
                    if (entity.getCar() != null) {
                        String status = entity.getCar().getStatus();
                        mTvCarAuthed.setVisibility(View.VISIBLE);
                        mTvCarAuthed.setText(status.equals("1") ? "已认证" : "审核中");
                        mTvCarGoAuth.setVisibility(View.GONE);
                    } else {
                        mTvCarGoAuth.setVisibility(View.VISIBLE);
                        mTvCarAuthed.setVisibility(View.GONE);
                    }
                }
            }
        });
        mUserInteractor.userInfo(new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                mUserEntity = (UserInfoEntity) o;
                // Saved into the App, because the work button's real-name check reads the user
                // from there rather than from mUserEntity.
                App.getInstance().saveUserEntity(mUserEntity);
                // For example, if_hava_rz "1" shows "已认证", "2" shows "审核中", and anything else,
                // including null, hides the label and shows the button.
                boolean isAuthForName = TextUtils.equals("1", mUserEntity.getIf_hava_rz()) || TextUtils.equals("2", mUserEntity.getIf_hava_rz());
                mTvRealNameAuthed.setVisibility(isAuthForName ? View.VISIBLE : View.GONE);
                mTvRealNameAuthed.setText(TextUtils.equals("1", mUserEntity.getIf_hava_rz()) ? "已认证" : "审核中");
                mTvRealNameGoAuth.setVisibility(isAuthForName ? View.GONE : View.VISIBLE);

                // Only the first identification in the list decides the work row; a null or empty
                // list counts as no work verification.
                List<Identification> identification_list = mUserEntity.getIdentification_list();
                Identification identification = null;
                if (identification_list != null && !identification_list.isEmpty()) {
                    identification = identification_list.get(0);
                }
                // Status 1 gives a visible "已认证"; status 0 gives a visible "审核中"; any other
                // status, or no identification, shows the go-verify button.
                isDisplayShowTipsForWork = identification != null && (identification.getStatus() == 0 || identification.getStatus() == 1);
                mTvWorkAuthed.setVisibility(isDisplayShowTipsForWork ? View.VISIBLE : View.GONE);
                mTvWorkAuthed.setText(identification != null && identification.getStatus() == 1 ? "已认证" : "审核中");
                mTvWorkGoAuth.setVisibility(isDisplayShowTipsForWork ? View.GONE : View.VISIBLE);
                // Called here because the photo row reads mUserEntity, which is only set at this
                // point.
                userAuthImag();
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    /**
     * The photo row counts as verified as soon as the user has any non-empty nick_img; no review
     * status is checked for it.
     */
    private void userAuthImag() {
        if (!TextUtils.isEmpty(mUserEntity.getUser().getNick_img())) {
            mTvSmileAuthed.setVisibility(View.VISIBLE);
            mTvSmileAuthed.setText("已认证");
            mTvSmileGoAuth.setVisibility(View.GONE);
        } else {
            mTvSmileAuthed.setVisibility(View.GONE);
            mTvSmileGoAuth.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for the help entry and every go-verify button; each prerequisite check returns
     * early with a message and launches nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.fl_auth_reason, R.id.tv_real_name_go_auth, R.id.tv_work_go_auth,
            R.id.tv_education_go_auth, R.id.tv_zhima_go_auth, R.id.tv_house_go_auth, R.id.tv_car_go_auth, R.id.tv_smile_go_auth})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Builds a three-part help page (why verify, information safety, what verification
            // unlocks) and opens it in HelperInfoActivity.
            case R.id.fl_auth_reason:
                HelperInfoBean helperInfoBean = new HelperInfoBean();
                helperInfoBean.setTitle("为什么要认证");
                List<HelperPart> parts = new ArrayList<>();
                HelperPart part = new HelperPart();
                part.setTitle("为什么要认证");
                part.setContent("有枝平台是一个严肃、真诚的交友平台，拒绝不靠谱，拒绝各种托。\n\n为了保证平台所有用户的真实性，我们要求用户必须完成认证后，才能在平台交友。我们希望与大家一起维护一个真实、安全、优质的交友环境，即便未来我们的另一半不是来自这里，也希望我们能在这里遇到真诚、有趣的朋友。");
                parts.add(part);

                part = new HelperPart();
                part.setTitle("认证信息安全性");
                part.setContent("认证信息仅用于身份审核，所有信息都会自动打码，我们承诺绝对不会将用户资料用于任何第三方场景。");
                parts.add(part);
                part = new HelperPart();
                part.setTitle("认证后我可以做什么");
                part.setContent("1.开启个性化每日推荐服务\n" +
                        "2.申请/收藏你感兴趣的用户\n" +
                        "3.参与星球活动(发布动态、参与话题讨论等)");
                parts.add(part);
                helperInfoBean.setParts(parts);
                HelperInfoActivity.start(this, helperInfoBean);
                break;
            case R.id.tv_real_name_go_auth:
                // Started for a result so that returning with OK reloads the page through the
                // default branch of onActivityResult.
                VerifiedActivity.startForResult(this, REAL_NAME_AUTH_REQUEST);
                break;
            case R.id.tv_work_go_auth:
                // Work verification needs real name status exactly "1"; the under-review value "2"
                // is rejected here, unlike the label logic in initData.
                if (!TextUtils.equals("1", App.getInstance().getUserEntity().getIf_hava_rz())) {
                    showMessage("请先完成实名认证");
                    return;
                }
                WorkAuthActivity.startForResult(this, WORK_AUTH_REQUEST);
                break;
            case R.id.tv_education_go_auth:
                // The same work-status gate is repeated for the education, credit, house and car
                // buttons.
                if (!isDisplayShowTipsForWork) {
                    ToastUtil.show(mContext, "请先完成工作认证");
                    return;
                }
                EducationAuthActivity.start(this);
                break;
            case R.id.tv_zhima_go_auth:
                if (!isDisplayShowTipsForWork) {
                    ToastUtil.show(mContext, "请先完成工作认证");
                    return;
                }
                ZhiMaAuthActivity.start(this);
                break;
            case R.id.tv_house_go_auth:
                if (!isDisplayShowTipsForWork) {
                    ToastUtil.show(mContext, "请先完成工作认证");
                    return;
                }
                HousreActivity.start(this);
                break;
            case R.id.tv_car_go_auth:
                if (!isDisplayShowTipsForWork) {
                    ToastUtil.show(mContext, "请先完成工作认证");
                    return;
                }
                CarAuthActivity.start(this);
                break;
            case R.id.tv_smile_go_auth: {
                // Only the two storage permissions are checked. When both are already granted the
                // picker opens at once; otherwise an explanation dialog comes first and the system
                // request runs only after the user taps its apply button.
                if (checkIsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        checkIsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                ) {
                    showSelectPicDialog();
                } else {
                    ApplyPermissionDialog applyPermissionDialog = new ApplyPermissionDialog(mContext);
                    applyPermissionDialog.show();
                    applyPermissionDialog.setPermissionTitle("存储权限，相机权限");
                    applyPermissionDialog.setPermissionContent("允许应用读取存储卡上的照片、媒体内容和文件，进行有枝会员资料的编辑和动态发布\n" +
                            "允许应用修改或删除存储卡上的照片、媒体内容和文件，进行有枝会员资料的编辑和动态发布\n" +
                            "允许应用拍摄照片和视频，进行有枝会员资料的编辑和动态发布");
                    applyPermissionDialog.setApplyPermissionClick(new ApplyPermissionDialog.ApplyPermissionClick() {
                        @Override
                        public void setApplyPermission() {
                            applyPermissionDialog.cancel();
                            // RxPermissions emits a single true only when every requested
                            // permission is granted, so a partial grant ends in the toast.
                            new RxPermissions(MyAuthActivity.this)
                                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            showSelectPicDialog();
                                        } else {
                                            ToastUtil.show(mContext, "请开启相册访问权限");
                                        }
                                    });
                        }
                    });
                }
            }
            break;
            default:
                break;
        }
    }

    private void showSelectPicDialog() {
        SelectMenuDialog selectMenuDialog = new SelectMenuDialog(mContext);
        // Position 0 is the gallery and every other position is the camera, whose returned File is
        // kept in mImageFile for onActivityResult.
        selectMenuDialog.setMenu(new String[]{"选择相册", "相机"}, (dialog, item, posation) -> {
            dialog.dismiss();
            if (posation != 0) {
                mImageFile = ViewUtils.openCamera(MyAuthActivity.this, CAMERA_REQUEST);
            } else {
                ViewUtils.openGallery(MyAuthActivity.this, PICK_REQUEST);
            }
        });
        selectMenuDialog.show();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no upload happens and the screen is not
        // refreshed.
        if (resultCode == Activity.RESULT_OK) {
            String path = "";
            switch (requestCode) {
                case PICK_REQUEST:
                    // The gallery path is resolved from the returned content URI; data must not be
                    // null here, or getData throws.
                    path = ViewUtils.getAbsolutePath(MyAuthActivity.this, data.getData());
                    String url = data.getData().toString();
                    Intent intent1 = new Intent("com.android.camera.action.CROP");
                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent1.setDataAndType(Uri.parse(url), "image/*");
                    intent1.putExtra("crop", "true");
                    // aspectX aspectY 是宽高的比例
                    intent1.putExtra("aspectX", 1);
                    intent1.putExtra("aspectY", 1);
                    // outputX outputY 是裁剪图片宽高
                    intent1.putExtra("outputX", 300);
                    intent1.putExtra("outputY", 300);

                    break;
                case CAMERA_REQUEST:
                    // If mImageFile was lost, path stays empty and that empty string is still
                    // passed to uploadAvatar below.
                    if (mImageFile != null) {
                        path = mImageFile.getAbsolutePath();
                    }
                    break;
                default:
                    // Any other request code that returns OK (real-name or work verification)
                    // reloads all rows.
                    path = "";
                    initData();
                    break;
            }
            // Only the two image requests upload; the refresh case above left path empty and skips
            // this.
            if (requestCode == CAMERA_REQUEST || requestCode == PICK_REQUEST) {
                //头像的上传
                uploadAvatar(path);
            }
        }
    }

    /**
     * The camera app can push this activity out of memory, so the output path is saved to restore
     * mImageFile when the result comes back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mImageFile != null) {
            outState.putString("image_file", mImageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // No path is stored when no camera file existed, so mImageFile is then left as it is.
        String imagePath = savedInstanceState.getString("image_file");
        if (imagePath != null) {
            mImageFile = new File(imagePath);
        }
    }

    /**
     * Runs in three stages: request one image upload token, upload the file under the token's key,
     * then save that key as nick_img on the profile. A failure in the first two stages hides the
     * loading indicator and shows a message.
     */
    private void uploadAvatar(String imagePath) {
        Map<String, Object> params = new HashMap<>();
        params.put("upload_type", "image");
        params.put("ext", "png");
        // Asks for a single token for one png image, so only the first list entry is used below.
        params.put("num", 1);
        InteratorFactory.create(UserInteractor.class).getQiNiuToken(params, new HttpResponseListener(MyAuthActivity.this) {
            @Override
            public void onStart() {
                showLoading("图片上传中...");
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                showMessage(msg);
            }

            @Override
            public void onError() {
                // A transport error is handled like a failure with empty code and message: the
                // loading indicator is hidden and an empty message is shown.
                onFail("", "");
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (o instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity entity = (QiNiuTokenEntity) o;
                    // An empty or missing token list ends the flow silently, and the loading
                    // indicator from onStart stays up.
                    if (entity.getList() != null && entity.getList().size() > 0) {
                        QiNiuTokenBean qiNiuTokenBean = entity.getList().get(0);
                        QiNiuUploadFile qiNiuUploadFile = new QiNiuUploadFile(imagePath, qiNiuTokenBean.getKey(), qiNiuTokenBean.getToken());
                        QiNiuManager.getInstance().upload(qiNiuUploadFile, new QiNiuManager.SimpleOnUploadListener() {
                            @Override
                            public void onStartUpload() {
                                showLoading("图片上传中...");
                            }

                            @Override
                            public void onUploadFailed(String key, String errorMessage) {
                                hideLoading();
                                showMessage("图片上传失败");
                            }

                            // The profile is updated with the storage key, not the full URL; the
                            // full URL is rebuilt below from the token response's image domain.
                            @Override
                            public void onUploadBlockComplete(String key) {
                                super.onUploadBlockComplete(key);
                                Map<String, Object> params = new HashMap<>();
                                params.put("nick_img", key);
                                InteratorFactory.create(UserInteractor.class).updateUser(params, new HttpResponseListener(MyAuthActivity.this) {
                                    @Override
                                    public void onSuccess(Object o) {
                                        super.onSuccess(o);
                                        showMessage("保存成功");
                                        // The uploaded image's URL is the avatar now (the row
                                        // reads it) and becomes the IM face URL; an IM error is
                                        // ignored.
                                        String url = entity.getImage_domain() + key;
                                        mUserEntity.getUser().setNick_img(url);
                                        userAuthImag();
                                        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                                        v2TIMUserFullInfo.setFaceUrl(url);
                                        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // The UI kit's cached face URL and nickname change
                                                // only after the IM server accepts the new face; on
                                                // error the kit keeps its old values.
                                                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(url);
                                                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(mUserEntity.getUser().getNick_name());
                                            }

                                            @Override
                                            public void onError(int code, String desc) {
                                            }
                                        });
                                    }
                                });
                                // Runs right after the profile update is sent, not when it
                                // finishes, so the indicator closes before "保存成功" appears.
                                hideLoading();
                            }
                        });
                    }
                }
            }

            @Override
            public void onDone() {

            }
        });
    }
}

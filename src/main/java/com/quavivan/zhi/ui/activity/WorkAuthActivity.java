/*
 * Runs the work-verification screen: it loads the verification categories, lets the user pick one,
 * pick or shoot a photo, upload it, type a company name and submit. initData fills
 * mCompanyOptionList and selects its first entry through initOption, which swaps the example
 * image, the tip text and the company-name row. A photo goes through getPhotoPermission,
 * showSelectPicDialog and onActivityResult into uploadAuthImage. That method fetches an upload
 * token, uploads the local file through QiNiuManager and stores the resulting URL in
 * mAuthImageUrl. goAuthed submits only when an uploaded URL and a selected option are present, and
 * also a company name for every category except cate "4".
 */
package com.quavivan.zhi.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.ToastUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CompanyOption;
import com.quavivan.zhi.entity.CompanyOptionsList;
import com.quavivan.zhi.entity.QiNiuTokenBean;
import com.quavivan.zhi.entity.QiNiuTokenEntity;
import com.quavivan.zhi.entity.QiNiuUploadFile;
import com.quavivan.zhi.manager.QiNiuManager;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.dialog.ApplyPermissionDialog;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.XImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkAuthActivity extends BaseActivity<BasePresenter> {

    /**
     * Request codes for the camera and gallery launchers; onActivityResult tells the two results
     * apart by them, so they must differ.
     */
    private static final int CAMERA_REQUEST = 0x111;
    private static final int PICK_REQUEST = 0x222;
    /**
     * Bundle key under which the pending camera output path survives recreation of the activity.
     */
    private static final String STATE_IMAGE_FILE = "state_image_file";

    public static void start(Context context) {
        Intent intent = new Intent(context, WorkAuthActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen so that the caller gets RESULT_OK in its own onActivityResult after
     * goAuthed succeeds.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, WorkAuthActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.tv_select_way)
    TextView mTvSelectWay;
    @BindView(R.id.xiv_example_auth_image)
    XImageView mXivExampleAuthImage;
    @BindView(R.id.tv_example_tip)
    TextView mTvExampleTip;
    @BindView(R.id.ll_upload)
    LinearLayout mLlUpload;
    @BindView(R.id.xiv_user_auth_image)
    XImageView mXivUserAuthImage;
    @BindView(R.id.iv_delete_auth_image)
    ImageView mIvDeleteAuthImage;
    @BindView(R.id.ll_company_name)
    LinearLayout mLlCompanyName;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;


    /**
     * Drawable of the current category's example, shown full size when the example is tapped; it
     * stays 0 until initOption has run.
     */
    private int currentExampleImageResId;

    /**
     * Makes every network call on this screen, since initPresenter supplies no presenter.
     */
    private UserInteractor mUserInteractor = InteratorFactory.create(UserInteractor.class);
    /**
     * Categories from the server in menu order; index 0 becomes the default, and positions in the
     * method menu index straight into this list.
     */
    private final List<CompanyOption> mCompanyOptionList = new ArrayList<>();
    private CompanyOption mSeletedCompanyOption;
    /**
     * Mirrors the company-name field on every edit; it stays null until the user first types.
     */
    private String mCompanyName;
    /**
     * Remote URL of the uploaded proof image, set only after a completed upload; goAuthed requires
     * it, and the delete button resets it to an empty string.
     */
    private String mAuthImageUrl;
    /**
     * Local path of the chosen picture, used both as the upload source and for the full-size
     * preview.
     */
    private String mAuthImageLocalPath;
    /**
     * File the camera writes into; it is kept across recreation so that a CAMERA_REQUEST result
     * can still find it.
     */
    private File mImageFile;


    @Override
    protected void initTop() {
        setTitle("工作认证");
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_auth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // CENTER_INSIDE keeps the whole example image visible without cropping.
        mXivExampleAuthImage.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        // Restores the pending camera file, because the system may destroy this activity while the
        // camera app is open; without it, onActivityResult would find mImageFile null and skip the
        // camera branch.
        if (savedInstanceState != null) {
            String imagePath = savedInstanceState.getString(STATE_IMAGE_FILE);
            if (imagePath != null) {
                mImageFile = new File(imagePath);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mImageFile != null) {
            outState.putString(STATE_IMAGE_FILE, mImageFile.getAbsolutePath());
        }
    }

    @Override
    protected void initListeners() {
        mEtCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the final text is needed, so the other two callbacks stay empty.
                mCompanyName = s.toString();
            }
        });
    }

    @Override
    protected void initData() {
        // Appends the server's categories and selects the first one. If the list is empty or
        // missing, nothing is selected, the method picker does nothing and goAuthed stops at the
        // category check.
        mUserInteractor.getCompanyOptions(new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                CompanyOptionsList optionsList = (CompanyOptionsList) data;
                if (optionsList != null && optionsList.getOptions() != null) {
                    mCompanyOptionList.addAll(optionsList.getOptions());
                }
                if (!mCompanyOptionList.isEmpty()) {
                    mSeletedCompanyOption = mCompanyOptionList.get(0);
                    initOption(mSeletedCompanyOption);
                }
            }
        });
    }

    /**
     * One handler serves all six clickable views; these ids must match the ones wired in
     * WorkAuthActivity_ViewBinding.
     */
    @OnClick({R.id.tv_go_auth, R.id.ll_upload, R.id.iv_delete_auth_image, R.id.ll_auth_way, R.id.xiv_user_auth_image, R.id.xiv_example_auth_image})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_auth:
                goAuthed();
                break;
            case R.id.ll_auth_way:
                // The menu lists titles in list order, so a tapped position indexes
                // mCompanyOptionList directly; e.g. tapping position 1 selects the second option
                // and redraws the example through initOption.
                if (!mCompanyOptionList.isEmpty()) {
                    SelectMenuDialog selectMenuDialog = new SelectMenuDialog(this);
                    selectMenuDialog.setTitle("平台目前支持以下几种工作认证方式");
                    String[] menu = new String[mCompanyOptionList.size()];
                    for (int i = 0; i < mCompanyOptionList.size(); i++) {
                        menu[i] = mCompanyOptionList.get(i).getTitle();
                    }
                    selectMenuDialog.setMenu(menu, new SelectMenuDialog.SelectMenuClickListener() {
                        @Override
                        public void onSelectMenuClick(Dialog dialog, View view, int position) {

                            mSeletedCompanyOption = mCompanyOptionList.get(position);
                            initOption(mSeletedCompanyOption);
                            dialog.dismiss();
                        }
                    });
                    selectMenuDialog.show();
                }
                break;
            case R.id.ll_upload:
                getPhotoPermission();
                break;
            case R.id.iv_delete_auth_image:
                // Clearing the URL makes goAuthed reject submission until a new upload completes,
                // and the views return to the empty upload state.
                mAuthImageUrl = "";
                mLlUpload.setVisibility(View.VISIBLE);
                mIvDeleteAuthImage.setVisibility(View.GONE);
                mXivUserAuthImage.setVisibility(View.GONE);
                break;
            case R.id.xiv_user_auth_image:
                // Previews the local file, not the uploaded URL.
                PreviewImageActivity.start(this, mAuthImageLocalPath, "");
                break;
            case R.id.xiv_example_auth_image:
                PreviewImageActivity.start(this, currentExampleImageResId);
                break;
        }
    }


    private void getPhotoPermission() {
        // Goes straight to the picker only when both storage permissions are already held.
        // Otherwise an explanation dialog appears first, and the system request starts only after
        // the user confirms in it.
        if (checkIsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && checkIsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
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
                    // RxPermissions emits true only when every requested permission is granted, so
                    // one denial shows the toast instead of the picker.
                    new RxPermissions(WorkAuthActivity.this)
                            .request(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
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

    private void showSelectPicDialog() {
        final SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        dialog.setMenu(new String[]{"选择相册", "相机"}, (dialog1, view, position) -> {
            dialog1.dismiss();
            // Position 0 is the gallery and any other position is the camera. Only the camera path
            // records mImageFile, because the gallery result carries its own Uri.
            if (position != 0) {
                mImageFile = ViewUtils.openCamera(WorkAuthActivity.this, CAMERA_REQUEST);
            } else {
                ViewUtils.openGallery(WorkAuthActivity.this, PICK_REQUEST);
            }
        });
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous image and URL stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST) {
                if (mImageFile != null) {
                    mAuthImageLocalPath = mImageFile.getAbsolutePath();
                    mXivUserAuthImage.setImageURI(Uri.parse("file://" + mAuthImageLocalPath));
                }
            } else if (requestCode == PICK_REQUEST) {
                mAuthImageLocalPath = ViewUtils.getAbsolutePath(this, data.getData());
                mXivUserAuthImage.setImageURI(data.getData());
            }
            // Either source ends in an upload of the resolved local path; any other request code
            // reaches only the super call.
            if (requestCode == CAMERA_REQUEST || requestCode == PICK_REQUEST) {
                uploadAuthImage(mAuthImageLocalPath);
            }

        }
    }

    private void uploadAuthImage(String imagePath) {
        // Asks for one token for a single png image; only the first token in the reply is used.
        Map<String, Object> params = new HashMap<>();
        params.put("upload_type", "image");
        params.put("ext", "png");
        params.put("num", 1);
        mUserInteractor.getQiNiuToken(params, new HttpResponseListener(this) {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (data instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity tokenEntity = (QiNiuTokenEntity) data;
                    // The first token bean supplies the storage key and the upload token, and also
                    // the URL that is later stored as mAuthImageUrl.
                    if (tokenEntity.getList() != null && tokenEntity.getList().size() > 0) {
                        QiNiuTokenBean tokenBean = tokenEntity.getList().get(0);
                        QiNiuUploadFile uploadFile = new QiNiuUploadFile(imagePath, tokenBean.getKey(), tokenBean.getToken());
                        QiNiuManager.getInstance().upload(uploadFile, new QiNiuManager.SimpleOnUploadListener() {
                            @Override
                            public void onStartUpload() {
                                showLoading("图片上传中...");
                            }

                            @Override
                            public void onUploadFailed(String key, String errMsg) {
                                hideLoading();
                                showMessage("图片上传失败");
                            }

                            @Override
                            public void onUploadBlockComplete(String imagKey) {
                                // The upload can finish after the user has left the screen;
                                // without this guard the view updates below would touch a
                                // destroyed page.
                                if (isPageDestroyed()) {
                                    return;
                                }
                                // Swaps the upload placeholder for the picture and its delete
                                // button. The URL kept is the one that came with the token, not
                                // anything from the upload callback.
                                mLlUpload.setVisibility(View.GONE);
                                mIvDeleteAuthImage.setVisibility(View.VISIBLE);
                                mXivUserAuthImage.setVisibility(View.VISIBLE);
                                mAuthImageUrl = tokenBean.getUrl();
                                showMessage("上传成功");
                                hideLoading();
                            }
                        });
                    } else {
                        // When no token comes back, this only ends the loading indicator shown in
                        // onStart.
                        hideLoading();
                    }
                }
            }

            @Override
            public void onStart() {
                showLoading("图片上传中...");
            }

            // Left empty; the loading indicator is ended by the upload callbacks or by the failure
            // paths instead.
            @Override
            public void onDone() {

            }

            @Override
            public void onFail(String errorCode, String msg) {
                hideLoading();
                showMessage(msg);
            }

            @Override
            public void onError() {
                // Errors take the same path as failures, with an empty code and message.
                onFail("", "");
            }
        });

    }

    private void goAuthed() {

        // The checks run in a fixed order and stop at the first missing item: uploaded image, then
        // category, then company name.
        if (TextUtils.isEmpty(mAuthImageUrl)) {
            showMessage("请上传图片");
            return;
        }
        if (mSeletedCompanyOption == null) {
            showMessage("请选择认证方式");
            return;
        }
        // Only cate "4", whose name row initOption hides, may submit without a company name; e.g.
        // cate "1" with an empty field is stopped here, while cate "4" goes on.
        if (!TextUtils.equals(mSeletedCompanyOption.getCate(), "4") && TextUtils.isEmpty(mCompanyName)) {
            showMessage("请填写公司名称");
            return;
        }


        // On success, RESULT_OK lets a caller that used startForResult react once this screen
        // finishes.
        mUserInteractor.verifyCompany(
                mSeletedCompanyOption.getCate(), mAuthImageUrl, mCompanyName, new HttpResponseListener(this) {
                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        showMessage("保存成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                }
        );

    }

    private void initOption(CompanyOption option) {

        String cate = option.getCate();

        // Each known cate sets its example drawable, its tip and whether the company-name row
        // shows. An unmatched cate leaves all three unchanged, though the title below still
        // updates.
        switch (cate) {
            case "1":
                currentExampleImageResId = R.drawable.pic_alipay_auth_image;
                mTvExampleTip.setText("需露出您的参保公司和姓名");
                mLlCompanyName.setVisibility(View.VISIBLE);
                break;
            case "2":
                currentExampleImageResId = R.drawable.pic_dingding_or_wechat_auth_image;
                mTvExampleTip.setText("需露出姓名和公司名");
                mLlCompanyName.setVisibility(View.VISIBLE);
                break;
            case "3":
                currentExampleImageResId = R.drawable.pic_work_card_auth_image;
                mTvExampleTip.setText("需露出姓名和公司名");
                mLlCompanyName.setVisibility(View.VISIBLE);
                break;
            case "4":
                currentExampleImageResId = R.drawable.pic_student_auth_image;
                mTvExampleTip.setText("需要有姓名和入学信息");
                mLlCompanyName.setVisibility(View.GONE);
                break;
        }


        mTvSelectWay.setText(option.getTitle());
        // Set after the switch, so it shows whichever drawable the switch last chose.
        mXivExampleAuthImage.setImageResource(currentExampleImageResId);
    }
}

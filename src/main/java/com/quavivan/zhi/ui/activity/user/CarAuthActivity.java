/*
 * Lets a user submit a vehicle-ownership authentication: they enter a brand and attach a photo,
 * and the photo must finish uploading before the form can be sent. Tapping the add image checks
 * storage permissions, asking through ApplyPermissionDialog and RxPermissions if needed, then
 * showSelectPicDialog opens the camera or gallery. onActivityResult turns the result into a local
 * path and calls uploadAuthImage. That method first fetches an upload key and token from
 * UserInteractor, then hands the file to QiNiuManager, and on completion stores the URL from the
 * token bean in imageUrl. The submit button needs both the brand and imageUrl, calls authAdd and
 * finishes with RESULT_OK.
 */
package com.quavivan.zhi.ui.activity.user;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.QiNiuTokenBean;
import com.quavivan.zhi.entity.QiNiuTokenEntity;
import com.quavivan.zhi.entity.QiNiuUploadFile;
import com.quavivan.zhi.manager.QiNiuManager;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.MyAuthActivity;
import com.quavivan.zhi.ui.activity.PreviewImageActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.dialog.ApplyPermissionDialog;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CarAuthActivity extends BaseActivity {

    @BindView(R.id.iv_shili)
    ImageView ivShiLi;
    @BindView(R.id.iv_look_shili)
    ImageView iVShiLi;
    @BindView(R.id.iv_auth_add)
    ImageView ivAuthAdd;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_go_auth)
    TextView tvGoAuth;
    @BindView(R.id.et_score)
    EditText etScore;
    @BindView(R.id.iv_zhima)
    ImageView ivZhiMa;
    /**
     * Camera output file returned by ViewUtils.openCamera; onActivityResult reads it back, and it
     * is saved and restored with the instance state so a camera result can still be located after
     * the activity is recreated.
     */
    private File mImageFile;
    private UserInteractor mUserInteractor;
    /**
     * Request codes that onActivityResult switches on to tell a camera result from a gallery
     * result.
     */
    private static final int CAMERA_REQUEST = 0x0111;
    private static final int PICK_REQUEST = 0x0222;
    /**
     * Stays null until an upload completes; while it is empty, submitting is refused.
     */
    private String imageUrl;

    /**
     * Starts this screen for a result under request code 333, so the caller receives the RESULT_OK
     * set after a successful submit.
     */
    public static void start(MyAuthActivity myAuthActivity) {
        Intent intent = new Intent(myAuthActivity, CarAuthActivity.class);
        myAuthActivity.startActivityForResult(intent, 333);
    }

    {
        // Instance initializer runs at construction, before onCreate, so the interactor exists
        // before any listener uses it.
        mUserInteractor = InteratorFactory.create(UserInteractor.class);
    }


    @Override
    protected void initTop() {
        setTitle("车产认证");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_car_auth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //查看示例
        findViewById(R.id.iv_look_shili).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the sample image bundled with the app, addressed by an android.resource
                // URI built from the package name and a numeric resource id.
                PreviewImageActivity.start(mContext, String.valueOf(Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/2131231600")), "");
            }
        });
        findViewById(R.id.iv_auth_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage permissions must already be granted to go straight to the picker;
                // missing either one shows the explanation dialog first.
                boolean canWriteStorage = checkIsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                boolean canReadStorage = checkIsPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (!(canWriteStorage && canReadStorage)) {
                    ApplyPermissionDialog applyPermissionDialog = new ApplyPermissionDialog(mContext);
                    applyPermissionDialog.show();
                    applyPermissionDialog.setPermissionTitle("存储权限，相机权限");
                    applyPermissionDialog.setPermissionContent("允许应用读取存储卡上的照片、媒体内容和文件，进行有枝会员资料的编辑和动态发布\n" +
                            "允许应用修改或删除存储卡上的照片、媒体内容和文件，进行有枝会员资料的编辑和动态发布\n" +
                            "允许应用拍摄照片和视频，进行有枝会员资料的编辑和动态发布");
                    applyPermissionDialog.setApplyPermissionClick(new ApplyPermissionDialog.ApplyPermissionClick() {
                        @Override
                        public void setApplyPermission() {
                            // Closes the explanation dialog, then requests both permissions
                            // together; RxPermissions emits a single boolean that is true only
                            // when every requested permission is granted.
                            applyPermissionDialog.cancel();
                            RxPermissions rxPermissions = new RxPermissions(CarAuthActivity.this);
                            rxPermissions
                                    .request(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            // 已经获取到了
                                            showSelectPicDialog();
                                        } else {
                                            ToastUtil.show(mContext, "请开启相册访问权限");
                                        }
                                    });
                        }
                    });
                } else {
                    // 已经获取到了
                    showSelectPicDialog();
                }
            }
        });
        // Validates the trimmed brand text and the uploaded image, then submits with 4 as the
        // first argument to authAdd.
        tvGoAuth.setOnClickListener(v -> {
            String shopName = etScore.getText().toString().trim();
            if (TextUtils.isEmpty(shopName)) {
                ToastUtil.show(mContext, "请输入车产品牌");
                return;
            }
            // imageUrl is set only in onUploadBlockComplete, so tapping submit while an upload is
            // still running lands here.
            if (TextUtils.isEmpty(imageUrl)) {
                ToastUtil.show(mContext, "请上传图片");
                return;
            }
            mUserInteractor.authAdd(4, etScore.getText().toString().trim(), imageUrl, new HttpResponseListener(this) {
                @Override
                public void onSuccess(Object obj) {
                    super.onSuccess(obj);
                    showMessage("提交成功");
                    // The caller that used start() sees RESULT_OK under request code 333.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        });
    }

    /**
     * Menu position 0 opens the gallery; any other position opens the camera and keeps the
     * returned File in mImageFile for the result handler.
     */
    private void showSelectPicDialog() {
        SelectMenuDialog sexSelectDialog = new SelectMenuDialog(mContext);
        sexSelectDialog.setMenu(new String[]{"选择相册", "相机"}, (dialog, item, position) -> {
            dialog.dismiss();
            if (position != 0) {
                mImageFile = ViewUtils.openCamera(this, CAMERA_REQUEST);
            } else {
                ViewUtils.openGallery(this, PICK_REQUEST);
            }
        });
        sexSelectDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a different result code, so path is never set and nothing is
        // uploaded.
        if (resultCode == RESULT_OK) {
            String path = "";
            switch (requestCode) {
                case CAMERA_REQUEST: // 相机返回
                    // The camera's result intent is not read; the photo is found only through
                    // mImageFile, and when that is null path stays empty and no upload starts.
                    if (mImageFile != null) {
                        path = mImageFile.getAbsolutePath();
                        ivZhiMa.setImageURI(Uri.parse("file://" + path));
                    }
                    break;
                case PICK_REQUEST:
                    // The gallery path is resolved from the returned content URI; data and its URI
                    // are dereferenced without a null check.
                    path = ViewUtils.getAbsolutePath(this, data.getData());
                    String uri = data.getData().toString();
                    Intent in = new Intent("com.android.camera.action.CROP");
                    in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    in.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    in.setDataAndType(Uri.parse(uri), "image/*");
                    in.putExtra("crop", "true");
                    // aspectX aspectY 是宽高的比例
                    in.putExtra("aspectX", 1);
                    in.putExtra("aspectY", 1);
                    // outputX,outputY 是剪切的图片的宽高
                    in.putExtra("outputX", 300);
                    in.putExtra("outputY", 300);
                    Uri uritempFile = Uri.parse(uri);
                    System.out.println("uritempFile => " + uritempFile);
                    break;
            }
            // Only the two picker codes with a non-empty path start an upload.
            if ((requestCode == CAMERA_REQUEST || requestCode == PICK_REQUEST) && !TextUtils.isEmpty(path)) {
                uploadAuthImage(path);
            }
        }
    }

    /**
     * Writes only the camera file path, under the key "image_file" that onRestoreInstanceState
     * reads.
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
        // The key is absent when no camera file existed, so the null check leaves mImageFile
        // unchanged.
        String imagePath = savedInstanceState.getString("image_file");
        if (imagePath != null) {
            mImageFile = new File(imagePath);
        }
    }

    /** 图片上传 */
    private void uploadAuthImage(String path) {
        // Asks for one png image slot; the first bean of the response list supplies the upload
        // key, the token and the final URL.
        Map<String, Object> requestEntity = new HashMap<>();
        requestEntity.put("upload_type", "image");
        requestEntity.put("ext", "png");
        requestEntity.put("num", 1);
        mUserInteractor.getQiNiuToken(requestEntity, new HttpResponseListener(this) {

            @Override
            public void onStart() {
                // The loading indicator shown here is hidden on failure, on an empty token list,
                // or after the upload completes.
                showLoading("图片上传中...");
            }

            // Overridden with an empty body, so whatever the base listener does here is not run.
            @Override
            public void onDone() {
            }

            @Override
            public void onError() {
                // Errors are routed through onFail with empty strings, so an empty message is
                // shown.
                onFail("", "");
            }

            @Override
            public void onFail(String error, String msg) {
                hideLoading();
                showMessage(msg);
            }

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (obj instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity entity = (QiNiuTokenEntity) obj;
                    // A missing or empty token list hides the loading indicator without uploading
                    // or showing a message.
                    if (entity.getList() != null && entity.getList().size() > 0) {
                        QiNiuTokenBean bean = entity.getList().get(0);
                        QiNiuUploadFile file = new QiNiuUploadFile(path, bean.getKey(), bean.getToken());
                        QiNiuManager.getInstance().upload(file, new QiNiuManager.SimpleOnUploadListener() {

                            @Override
                            public void onStartUpload() {
                                showLoading("图片上传中...");
                            }

                            @Override
                            public void onUploadFailed(String error, String errorState) {
                                hideLoading();
                                showMessage("图片上传失败");
                            }

                            @Override
                            public void onUploadBlockComplete(String key) {

                                // The upload callback may arrive after the screen is destroyed, so
                                // it returns before touching any view.
                                if (isPageDestroyed()) {
                                    return;
                                }
                                // The stored URL comes from the token bean, not from the
                                // callback's key; the preview image replaces the add icon and its
                                // label.
                                imageUrl = bean.getUrl();
                                ivZhiMa.setVisibility(View.VISIBLE);
                                ivAuthAdd.setVisibility(View.GONE);
                                tvAdd.setVisibility(View.GONE);
                                GlideUtils.loadImg(mContext, imageUrl, ivZhiMa);
                                showMessage("上传成功");
                                hideLoading();
                            }
                        });
                    } else {
                        hideLoading();
                    }
                }
            }
        });
    }


    @Override
    protected void initListeners() {

    }

    /**
     * No presenter is used; network calls go directly through mUserInteractor.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

}

/*
 * Collects a score and one uploaded image, submits both through the user interactor, and then
 * returns RESULT_OK to the caller. Tapping the add image checks the storage permissions, shows an
 * explanation dialog and asks for them if needed, and then offers a choice of gallery or camera.
 * onActivityResult turns the result into a file path, asks for one upload token, uploads the file,
 * and keeps the token bean's URL in imageUrl. Submitting is refused until both the trimmed score
 * and imageUrl are non-empty. mImageFile is kept through saved instance state so a camera result
 * can still be found after the activity is recreated.
 */
package com.quavivan.zhi.ui.activity.user;

import android.Manifest;
import android.app.Dialog;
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

public class ZhiMaAuthActivity extends BaseActivity {


    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initTop() {
        setTitle("芝麻信用认证");

    }

    /**
     * These request codes are handed to the gallery and camera intents and matched in
     * onActivityResult to tell the two results apart.
     */
    private static final int CAMERA_REQUEST = 0x111; // 相机
    private static final int PICK_REQUEST = 0x222; // 选择相册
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
     * Set when the camera is opened and read when the CAMERA_REQUEST result arrives. It is saved
     * and restored so the path survives if the activity is recreated while the camera runs.
     */
    private File mImageFile; // 当前编辑的图片文件

    /**
     * One instance serves both the upload-token request and the final submit.
     */
    private UserInteractor mUserInteractor = InteratorFactory.create(UserInteractor.class);

    /**
     * Started with request code 222, so the caller receives RESULT_OK in its onActivityResult
     * after a successful submit.
     */
    public static void start(MyAuthActivity view) {
        Intent intent1 = new Intent(view, ZhiMaAuthActivity.class);
        view.startActivityForResult(intent1, 222);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zhi_ma_auth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        findViewById(R.id.iv_look_shili).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds an android.resource URI from the package name and the drawable id and
                // passes it as a String, with an empty second argument.
                PreviewImageActivity.start(mContext, String.valueOf(Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.drawable.ic_auth_shili)), "");
            }
        });

        findViewById(R.id.iv_auth_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is skipped only when both storage permissions are already granted. If
                // either is missing, the system request runs only after the user taps the dialog's
                // apply button.
                if (!(checkIsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        ||
                        !(checkIsPermission(Manifest.permission.READ_EXTERNAL_STORAGE))) {
                    final ApplyPermissionDialog applyPermissionDialog = new ApplyPermissionDialog(mContext);
                    applyPermissionDialog.show();
                    applyPermissionDialog.setPermissionTitle("存储权限，相机权限");
                    applyPermissionDialog.setPermissionContent("允许应用读取存储卡上的照片、媒体内容和文件，进行有枝会员资料的编辑和动态发布\n" +
                            "允许应用修改或删除存储卡上的照片、媒体内容和文件，进行有枝会员资料的编辑和动态发布\n" +
                            "允许应用拍摄照片和视频，进行有枝会员资料的编辑和动态发布");
                    applyPermissionDialog.setApplyPermissionClick(new ApplyPermissionDialog.ApplyPermissionClick() {
                        @Override
                        public void setApplyPermission() {
                            applyPermissionDialog.cancel();
                            // RxPermissions emits true only when every requested permission is
                            // granted, so a single denial leads to the toast.
                            new RxPermissions(ZhiMaAuthActivity.this)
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
                    return;
                }else{
                    showSelectPicDialog();
                }


            }
        });

        // Checks run in order, score first and then image, so a missing score is reported even
        // when no image has been uploaded either.
        tvGoAuth.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etScore.getText().toString().trim())) {
                ToastUtil.show(mContext, "请输入分数");
                return;
            }
            if (TextUtils.isEmpty(imageUrl)) {
                ToastUtil.show(mContext, "请上传图片");
                return;
            }
            // The literal 1 is passed to authAdd as it is. On success the result is set and the
            // screen closes, which hands RESULT_OK back to the caller of start().
            mUserInteractor.authAdd(1,etScore.getText().toString().trim(), imageUrl, new HttpResponseListener(this) {


                @Override
                public void onSuccess(Object entity) {
                    super.onSuccess(entity);
                    showMessage("提交成功");
                    setResult(RESULT_OK);
                    finish();
                }
            });
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 选择图片来源：相册或相机
     */
    private void showSelectPicDialog() {

        SelectMenuDialog selectMenuDialog = new SelectMenuDialog(mContext);
        selectMenuDialog.setMenu(new String[]{"选择相册", "相机"}, new SelectMenuDialog.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(Dialog menuDialog, String item, int position) {
                menuDialog.dismiss();
                // Position 0 is the gallery entry and any other position is the camera. Only the
                // camera path keeps a File, because a gallery result carries its own URI in the
                // returned Intent.
                if (position == 0) {
                    ViewUtils.openGallery(ZhiMaAuthActivity.this, PICK_REQUEST);
                } else {
                    mImageFile = ViewUtils.openCamera(ZhiMaAuthActivity.this, CAMERA_REQUEST);
                }
            }
        });
        selectMenuDialog.show();
    }



    /**
     * The remote URL of the uploaded image. It stays null until an upload completes, and each
     * later upload overwrites it.
     */
    private String imageUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which leaves imageUrl and the preview as they were.
        if (resultCode == RESULT_OK) {
            String photoPath = "";
            switch (requestCode) {
                case CAMERA_REQUEST:
                    // When mImageFile is null, photoPath stays empty and the check below skips the
                    // upload.
                    if (mImageFile != null) {
                        photoPath = mImageFile.getAbsolutePath();
                        ivZhiMa.setImageURI(Uri.parse("file://" + photoPath));
                    }
                    break;
                case PICK_REQUEST:
                    // Resolves the returned gallery URI to a file path, which is what the upload
                    // takes.
                    photoPath = ViewUtils.getAbsolutePath(ZhiMaAuthActivity.this, data.getData());
                    String selOri = data.getData().toString();

                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(Uri.parse(selOri), "image/*");

                    intent.putExtra("crop", "true");//可裁剪
                    intent.putExtra("aspectX", 1);//宽高的比例
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    Uri uri = Uri.parse(selOri);
                    System.out.println("uritempFile => " + uri);
            }

            // An empty or null photoPath skips the upload, for example when there is no camera
            // file or the gallery URI cannot be resolved.
            if ((requestCode == CAMERA_REQUEST || requestCode == PICK_REQUEST) && !TextUtils.isEmpty(photoPath)) {

                uploadAuthImage(photoPath);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written only when a camera file exists. The restore step treats a missing key as null
        // and leaves mImageFile unchanged.
        if (mImageFile != null) {
            outState.putString("image_file", mImageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String imagePath = savedInstanceState.getString("image_file");
        if (imagePath != null) {
            mImageFile = new File(imagePath);
        }
    }

    /**
     * 上传认证图片
     *
     * @param photoPath
     */
    private void uploadAuthImage(String photoPath) {
        // Asks for exactly one token (num 1), so only the first entry of the returned list is
        // used.
        Map<String, Object> params = new HashMap<>();
        params.put("upload_type", "image");
        params.put("ext", "png");

        // 一次获取一个七牛 token
        params.put("num", 1);
        mUserInteractor.getQiNiuToken(params, new HttpResponseListener(this) {
            @Override
            public void onStart() {
                showLoading("图片上传中...");
            }

            @Override
            public void onFail(String errorCode, String msg) {
                hideLoading();
                showMessage(msg);
            }

            @Override
            public void onError() {
                // Errors go through onFail with an empty code and message, so the loading dialog
                // is still hidden.
                onFail("", "");
            }

            @Override
            public void onSuccess(Object entity) {
                super.onSuccess(entity);
                // A response of any other type leaves the loading dialog showing, and an empty
                // token list hides it without a message.
                if (entity instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity tokenEntity = (QiNiuTokenEntity) entity;
                    if (tokenEntity.getList() != null && tokenEntity.getList().size() > 0) {
                        final QiNiuTokenBean bean = tokenEntity.getList().get(0);
                        QiNiuUploadFile qiNiuUploadFile = new QiNiuUploadFile(photoPath, bean.getKey(), bean.getToken());
                        QiNiuManager.getInstance().upload(qiNiuUploadFile, new QiNiuManager.SimpleOnUploadListener() {
                            @Override
                            public void onStartUpload() {
                                showLoading("图片上传中...");
                            }

                            @Override
                            public void onUploadFailed(String key, String error) {
                                hideLoading();
                                showMessage("图片上传失败");
                            }

                            @Override
                            public void onUploadBlockComplete(String key) {
                                // The upload finishes asynchronously. If the page was destroyed in
                                // the meantime, neither the views nor imageUrl are touched.
                                if (isPageDestroyed()) {
                                    return;
                                }
                                // The stored URL comes from the token bean, not from the upload
                                // callback, so it is the address assigned before the upload began.
                                imageUrl = bean.getUrl();
                                // Replaces the add prompt with the uploaded image so the user sees
                                // what will be submitted.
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

            @Override
            public void onDone() {
            }
        });
    }


}

/*
 * Lets the user submit an education credential made of a text entry and one uploaded photo.
 * Tapping the add image checks storage permissions, asking through an explanatory dialog and
 * RxPermissions if needed, then offers gallery or camera. onActivityResult turns the returned
 * picture into a file path and passes it to uploadAuthImage. That method first requests an upload
 * token and then uploads through QiNiuManager, storing the returned URL in imageUrl and showing
 * the image. The submit button needs non-empty text and imageUrl, calls authAdd, then sets
 * RESULT_OK and finishes. mImageFile is saved and restored so the camera's file path survives if
 * the activity is recreated.
 */
package com.quavivan.zhi.ui.activity.user;

import android.Manifest;
import android.app.Activity;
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

public class EducationAuthActivity extends BaseActivity {
    /**
     * Request codes that tell the gallery result from the camera result in onActivityResult.
     */
    private static final int PICK_REQUEST = 0x222;
    private static final int CAMERA_REQUEST = 0x111;

    /**
     * Launched for a result with request code 222; after a successful submission this activity
     * sets RESULT_OK before finishing.
     */
    public static void start(MyAuthActivity context) {
        Intent intent = new Intent(context, EducationAuthActivity.class);
        context.startActivityForResult(intent, 222);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_education_auth;
    }

    @Override
    protected void initTop() {
        this.setTitle("学历认证");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.findViewById(R.id.iv_look_shili).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the example image in the preview screen, addressed as an android.resource
                // URI inside this app's package.
                PreviewImageActivity.start(mContext, String.valueOf(Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/2131231600")), "");
            }
        });
        this.findViewById(R.id.iv_auth_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when both storage permissions are already held does the picker open at
                // once; otherwise the explanatory dialog comes first, and the system request runs
                // only after the user confirms in it.
                if (checkIsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && checkIsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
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
                            // The dialog is cancelled before the system request. RxPermissions
                            // emits true here only if both requested permissions are granted.
                            applyPermissionDialog.cancel();
                            new RxPermissions(EducationAuthActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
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
        });
        // Submission is refused until the text is non-empty after trimming and imageUrl is set,
        // which happens only after an upload completes.
        this.tvGoAuth.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etScore.getText().toString().trim())) {
                ToastUtil.show(mContext, "请输入学校名称");
                return;
            }
            if (TextUtils.isEmpty(imageUrl)) {
                ToastUtil.show(mContext, "请上传图片");
                return;
            }
            // The trimmed text and the uploaded image URL are sent; on success the result is set
            // and the screen closes, otherwise the screen stays open.
            mUserInteractor.authAdd(2, etScore.getText().toString().trim(), imageUrl, new HttpResponseListener(EducationAuthActivity.this) {
                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    showMessage("提交成功");
                    EducationAuthActivity.this.setResult(Activity.RESULT_OK);
                    EducationAuthActivity.this.finish();
                }
            });
        });
    }

    /**
     * One interactor instance serves both the submission call and the upload-token request.
     */
    private UserInteractor mUserInteractor = InteratorFactory.create(UserInteractor.class);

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
     * File the camera was asked to write to. It is set when the camera opens, read in
     * onActivityResult and carried through onSaveInstanceState.
     */
    private File mImageFile;
    /**
     * Null until an upload completes; each later successful upload replaces it.
     */
    private String imageUrl;

    private void showSelectPicDialog() {

        SelectMenuDialog selectMenuDialog = new SelectMenuDialog(mContext);
        // Position 0 opens the gallery and position 1 opens the camera; the menu is dismissed
        // before either.
        selectMenuDialog.setMenu(new String[]{"选择相册", "相机"}, (dialog, item, position) -> {
            dialog.dismiss();
            switch (position) {
                case 0:// 打开相册
                    ViewUtils.openGallery(EducationAuthActivity.this, PICK_REQUEST);
                    break;
                case 1:// 打开相机
                    // The returned File is kept so the camera result handler can read its path.
                    mImageFile = ViewUtils.openCamera(EducationAuthActivity.this, CAMERA_REQUEST);
                    break;
            }
        });
        selectMenuDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored, so no upload starts.
        if (resultCode == Activity.RESULT_OK) {

            String path = "";

            switch (requestCode) {
                case CAMERA_REQUEST:
                    // If mImageFile is null, path stays empty and the check below skips the
                    // upload. The local preview is set before any upload.
                    if (mImageFile != null) {
                        path = mImageFile.getAbsolutePath();
                        this.ivZhiMa.setImageURI(Uri.parse("file://" + path));
                    }
                    break;

                case PICK_REQUEST:

                    // The gallery result is resolved from its content URI to a file path, and that
                    // path is what gets uploaded.
                    path = ViewUtils.getAbsolutePath(EducationAuthActivity.this, data.getData());

                    String uriF = data.getData().toString();

                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    intent.setDataAndType(Uri.parse(uriF), "image/*");
                    // 设置裁剪
                    intent.putExtra("crop", "true");
                    // aspectX aspectY 是宽高的比例
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    // outputX outputY 是裁剪图片宽高
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);

                    Uri uri=Uri.parse(uriF);

                    System.out.println("uritempFile => " + uri);

                    break;
            }

            // Both sources reach the same upload, and only when a path was resolved.
            if ((requestCode == CAMERA_REQUEST || requestCode == PICK_REQUEST) && !TextUtils.isEmpty(path)) {
                uploadAuthImage(path);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when a camera file exists; the key must match the one read in
        // onRestoreInstanceState.
        if (mImageFile != null) {
            outState.putString("image_file", mImageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key yields null, which leaves mImageFile unchanged.
        String imagePath = savedInstanceState.getString("image_file");
        if (imagePath != null) {
            mImageFile = new File(imagePath);
        }
    }

    /**
     * Two steps: a token request for one png image, then an upload of the local file using the key
     * and token of the first returned entry.
     */
    private void uploadAuthImage(String path) {
        Map<String, Object> params = new HashMap<>();
        params.put("upload_type", "image");
        params.put("ext", "png");
        params.put("num", 1);

        mUserInteractor.getQiNiuToken(params, new HttpResponseListener(EducationAuthActivity.this) {
            @Override
            public void onStart() {
                // The loading indicator stays up through the upload because onDone does nothing;
                // it is hidden only on a failure or on upload completion.
                showLoading("图片上传中...");
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onFail(String errorCode, String message) {
                hideLoading();
                showMessage(message);
            }

            @Override
            public void onError() {
                // Network errors reuse the failure path with empty strings, so loading is hidden
                // and an empty message is shown.
                onFail("", "");
            }

            @Override
            public void onSuccess(Object t) {
                super.onSuccess(t);
                if (t instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity tokenEntity = (QiNiuTokenEntity) t;

                    // A wrong result type or an empty or missing list falls through to the failure
                    // message at the end.
                    if (tokenEntity.getList() != null && tokenEntity.getList().size() > 0) {
                        QiNiuTokenBean qiNiuTokenBean = tokenEntity.getList().get(0);

                        // 构建上传文件实体
                        QiNiuUploadFile uploadFile = new QiNiuUploadFile(path, qiNiuTokenBean.getKey(),
                                qiNiuTokenBean.getToken());

                        // 上传文件
                        QiNiuManager.getInstance().upload(uploadFile, new QiNiuManager.SimpleOnUploadListener() {
                            @Override
                            public void onStartUpload() {
                                showLoading("图片上传中...");
                            }

                            @Override
                            public void onUploadFailed(String message, String key) {
                                hideLoading();
                                showMessage("图片上传失败");
                            }

                            @Override
                            public void onUploadBlockComplete(String key) {
                                // If the page is already destroyed, the UI and imageUrl are left
                                // untouched and the loading indicator is not hidden here.
                                if (isPageDestroyed()) {
                                    return;
                                }

                                // The stored URL comes from the token entry, not from the upload
                                // callback. The placeholder and its label are hidden in favour of
                                // the uploaded image.
                                imageUrl = qiNiuTokenBean.getUrl();
                                ivZhiMa.setVisibility(View.VISIBLE);
                                ivAuthAdd.setVisibility(View.GONE);
                                tvAdd.setVisibility(View.GONE);

                                GlideUtils.loadImg(mContext, imageUrl, ivZhiMa);

                                showMessage("上传成功");
                                hideLoading();
                            }
                        });
                        // Returning here keeps the failure message below from showing while the
                        // upload runs.
                        return;
                    }
                }
                hideLoading();
                showMessage("图片上传失败");
            }
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void initListeners() {

    }
}

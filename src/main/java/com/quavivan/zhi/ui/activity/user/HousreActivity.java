/*
 * Runs a verification form where the user types a text value and attaches one photo, then submits
 * both. Adding a photo checks storage permissions first, then offers gallery or camera, and
 * onActivityResult passes the resulting local path to uploadAuthImage. That method fetches an
 * upload token through UserInteractor and uploads the file with QiNiuManager. On completion it
 * stores the returned URL in imageUrl and swaps the placeholder views for the loaded image.
 * Submitting is refused until both the text and imageUrl are non-empty, and AddAuthListener closes
 * the screen with RESULT_OK once the request succeeds.
 */
package com.quavivan.zhi.ui.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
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

/**
 * 房产认证
 */
public class HousreActivity extends BaseActivity {

    @BindView(R.id.iv_shili)
    ImageView ivShiLi;
    @BindView(R.id.iv_look_shili)
    ImageView iVShiLi;
    //上传认证图片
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
     * Target file returned by ViewUtils.openCamera; it is read back on CAMERA_REQUEST and kept in
     * saved state so the path survives if the activity is recreated while the camera is open.
     */
    private File mImageFile;
    /**
     * The two request codes only need to differ so onActivityResult can tell gallery results from
     * camera results.
     */
    private static final int PICK_REQUEST = 546;
    private static final int CAMERA_REQUEST = 273;
    /**
     * Remote URL of the uploaded image; stays null until an upload completes, and submission is
     * refused while it is empty.
     */
    private String imageUrl;


    private UserInteractor mUserInteractor = InteratorFactory.create(UserInteractor.class);


    /**
     * Opens the screen for a result under request code 444; AddAuthListener's RESULT_OK and finish
     * report a successful submission back to the caller.
     */
    public static void start(MyAuthActivity mContext) {
        mContext.startActivityForResult(new Intent(mContext, HousreActivity.class), 444);
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; network calls go straight through mUserInteractor with listeners
        // bound to this view.
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTop() {
        setTitle("房产认证");
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        //示例图的图片
        String uri = String.valueOf(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + getApplicationContext().getPackageName() + "/2131231600"));

        // Opens the example image in the preview screen using the android.resource URI built
        // above.
        findViewById(R.id.iv_look_shili).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviewImageActivity.start(mContext, uri, "");
            }
        });

        findViewById(R.id.iv_auth_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either storage permission is missing, an explanation dialog is shown first,
                // and the system request is made only after the user confirms it.
                if (!checkIsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        !checkIsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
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
                            // RxPermissions emits a single boolean that is true only when every
                            // requested permission is granted, so a partial grant ends in the
                            // toast.
                            new RxPermissions(HousreActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            //申请成功
                                            showSelectPicDialog();
                                        } else {
                                            ToastUtil.show(mContext, "请开启相册访问权限");
                                        }
                                    });
                        }
                    });
                } else {
                    showSelectPicDialog();
                }
            }
        });

        // Checks the trimmed text first, so whitespace alone is rejected, and then the uploaded
        // image URL; each failure shows a toast and returns before any request is sent.
        tvGoAuth.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etScore.getText().toString().trim())) {
                ToastUtil.show(mContext, "请输入房产品牌");
                return;
            }

            if (TextUtils.isEmpty(imageUrl)) {
                ToastUtil.show(mContext, "请上传图片");
                return;
            }

            // Sends the fixed type value 3 with the trimmed text and the remote URL;
            // AddAuthListener overrides only onSuccess, where it closes the screen.
            mUserInteractor.authAdd(3, etScore.getText().toString().trim(), imageUrl,
                    new AddAuthListener(HousreActivity.this, this));
        });
    }


    private void showSelectPicDialog() {
        SelectMenuDialog selectMenuDialog = new SelectMenuDialog(mContext);
        // Position 0 opens the gallery; any other position opens the camera and keeps the file it
        // will write to, so the camera result can be located later.
        selectMenuDialog.setMenu(new String[]{"选择相册", "相机"}, (dialog, item, position) -> {
            dialog.dismiss();
            if (position == 0) {
                ViewUtils.openGallery(this, PICK_REQUEST);
            } else {
                mImageFile = ViewUtils.openCamera(this, CAMERA_REQUEST);
            }
        });
        selectMenuDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely; path stays empty unless one of the branches
        // below fills it.
        if (resultCode == Activity.RESULT_OK) {
            String path = "";
            if (requestCode == CAMERA_REQUEST) {
                if (mImageFile != null) {
                    path = mImageFile.getAbsolutePath();
                    // Previews the captured photo from its local file at once, before the upload
                    // has finished.
                    ivZhiMa.setImageURI(Uri.parse("file://" + path));
                }
            } else if (requestCode == PICK_REQUEST) {
                //调用相册后返回
                path = ViewUtils.getAbsolutePath(this, data.getData());
                String uri = data.getData().toString();
                //裁剪图片的意图
                Intent intent = new Intent("com.android.camera.action.CROP");
                //临时读写权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(Uri.parse(uri), "image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", 1); // 裁剪框比例
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 300); // 输出图片大小
                intent.putExtra("outputY", 300);
                Uri tempFile = Uri.parse(uri);
                System.out.println("uritempFile => " + tempFile);
            }
            // Uploads only when a non-empty path was obtained; for example, a camera result while
            // mImageFile is null leaves path as "" and nothing is sent.
            if ((requestCode == CAMERA_REQUEST || requestCode == PICK_REQUEST) && !TextUtils.isEmpty(path)) {
                uploadAuthImage(path);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a pending camera file is saved here; imageUrl and the entered text are not written.
        if (mImageFile != null) {
            outState.putString("image_file", mImageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key yields null, which leaves mImageFile unset.
        String imagePath = savedInstanceState.getString("image_file");
        if (imagePath != null) {
            mImageFile = new File(imagePath);
        }
    }

    /**
     * 上传认证图片到七牛
     *
     * @param filePath 文件本地路径
     */
    private void uploadAuthImage(String filePath) {
        // The token request describes one image with a png extension; num 1 matches the single
        // token read from the list below.
        Map<String, Object> params = new HashMap<>();
        params.put("upload_type", "image");
        params.put("ext", "png");
        params.put("num", 1);
        mUserInteractor.getQiNiuToken(params, new HttpResponseListener(this) {
            @Override
            public void onStart() {
                // Loading is shown when the token request starts and again when the file upload
                // starts; it is hidden on failure, on an empty token list, or when the upload
                // completes.
                showLoading("图片上传中...");
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (data instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity tokenEntity = (QiNiuTokenEntity) data;
                    // Only the first bean is used: its key and token authorize the upload, and its
                    // URL becomes imageUrl afterwards.
                    if (tokenEntity.getList() != null && tokenEntity.getList().size() > 0) {
                        QiNiuTokenBean bean = tokenEntity.getList().get(0);
                        QiNiuUploadFile uploadFile = new QiNiuUploadFile(filePath, bean.getKey(), bean.getToken());
                        QiNiuManager.getInstance().upload(uploadFile, new QiNiuManager.SimpleOnUploadListener() {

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
                                // The upload callback can arrive after the activity is gone, so
                                // view and field updates are skipped in that case.
                                if (isPageDestroyed()) return;
                                imageUrl = bean.getUrl();
                                // Hides the add placeholder and its label, shows the image view
                                // and loads the remote URL into it.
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
            public void onFail(String code, String msg) {
                hideLoading();
                showMessage(msg);
            }

            @Override
            public void onError() {
                // Routes errors through onFail so the loading indicator is hidden.
                onFail("", "");
            }

            @Override
            public void onDone() {

            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_housre;
    }
}

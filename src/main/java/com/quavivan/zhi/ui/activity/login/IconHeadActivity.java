/*
 * Takes a nickname and an avatar image, then sends the parameter map gathered on earlier screens
 * through UserInteractor.updateUser. Tapping the avatar or the tip first checks storage
 * permissions, then offers gallery or camera, and onActivityResult gets the image path. Each
 * chosen image is uploaded straight away. getQiNiuToken returns a key and token, QiNiuManager
 * uploads the file under that key, and a separate updateUser call stores the key as "nick_img".
 * The next button only adds "nick_name" to the map and, on success, opens MainActivity and closes
 * this screen.
 */
package com.quavivan.zhi.ui.activity.login;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.QiNiuTokenBean;
import com.quavivan.zhi.entity.QiNiuTokenEntity;
import com.quavivan.zhi.entity.QiNiuUploadFile;
import com.quavivan.zhi.event.UserInfoEvent;
import com.quavivan.zhi.manager.QiNiuManager;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.dialog.ApplyPermissionDialog;
import com.quavivan.zhi.ui.user_module.UserCenterFragment;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.widget.RoundImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class IconHeadActivity extends BaseActivity {
    /**
     * Request code for camera results. It must differ from PICK_REQUEST so onActivityResult can
     * tell the two apart.
     */
    private static final int CAMERA_REQUEST = 273;
    private static final int PICK_REQUEST = 546;
    /**
     * Shows the chosen image, either from a file URI or the gallery URI.
     */
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.edit_nickName)
    EditText etNickName;
    @BindView(R.id.tv_head_tip)
    TextView tvAddressTip;

    /**
     * Map from the earlier screens. doSaveRequest adds the nickname before sending it.
     */
    private HashMap mParams;
    /**
     * Camera target file. It changes when the camera opens or when saved state holds a path, and
     * the camera branch of onActivityResult reads it.
     */
    private File mImageFile;
    /**
     * Path of the latest shot or picked image. Empty until a result arrives.
     */
    private String imagePath = "";
    private Uri uritempFile;

    @Override
    protected void initTop() {
        enableTop(false);
    }


    public static void start(Context context, HashMap mParams) {
        Intent intent = new Intent(context, IconHeadActivity.class);
        intent.putExtra("mParams", mParams);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Built from an android.resource URI string, not a file system path, until the camera or
        // saved state replaces it.
        mImageFile = new File(getResourcesUri(R.drawable.icon_register_head));
        // A camera file saved before the activity was recreated is taken back.
        if (savedInstanceState != null && savedInstanceState.getString("image_file") != null) {
            mImageFile = new File(savedInstanceState.getString("image_file"));
        }
        //富文本显示
        tvAddressTip.setText(Html.fromHtml(getString(R.string.register_head_tip_content)));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera file path so a recreated activity can still find the shot when the
        // result comes back.
        outState.putString("image_file", mImageFile.getAbsolutePath());
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        mParams = (HashMap) getIntent().getSerializableExtra("mParams");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_icon_head;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.iv_head, R.id.tv_nick_tip, R.id.tv_register_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_nick_tip:
                getPhotoPermission();
                break;
            case R.id.tv_register_next:
                doSaveRequest();
                break;
        }
    }

    private void getPhotoPermission() {
        // If both storage permissions are already held, the picker opens at once. Otherwise an
        // explanation dialog is shown, and the request runs only after its apply button is
        // pressed.
        if (checkIsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && checkIsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showSelectPicDialog();
            return;
        }
        ApplyPermissionDialog permissionDialog = new ApplyPermissionDialog(mContext);
        permissionDialog.show();
        permissionDialog.setPermissionTitle("存储权限，相机权限");
        permissionDialog.setPermissionContent("允许应用读取存储卡上的照片、媒体内容和文件，进行有枝会员资料的编辑和动态发布\n"
                + "允许应用修改或删除存储卡上的照片、媒体内容和文件，进行有枝会员资料的编辑和动态发布" +
                "\n允许应用拍摄照片和视频，进行有枝会员资料的编辑和动态发布");
        permissionDialog.setApplyPermissionClick(() -> {
            permissionDialog.cancel();
            RxPermissions rxPermission = new RxPermissions(IconHeadActivity.this);
            // RxPermissions emits one boolean that is true only when every requested permission is
            // granted.
            rxPermission.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            showSelectPicDialog();
                        } else {
                            ToastUtil.show(mContext, "请开启相册访问权限");
                        }
                    });
        });
    }

    /**
     * 显示选择图片对话框
     */
    private void showSelectPicDialog() {
        SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        // Position 0 is the gallery. Any other position opens the camera and keeps the returned
        // file so the result can be read from it.
        dialog.setMenu(new String[]{"选择相册", "相机"}, (menuDialog, item, position) -> {
            menuDialog.dismiss();
            if (position != 0) {
                mImageFile = ViewUtils.openCamera(this, CAMERA_REQUEST);
            } else {
                ViewUtils.openGallery(this, PICK_REQUEST);
            }
        });
        dialog.show();
    }

    private void doSaveRequest() {
        if (etNickName.getText().toString().trim().isEmpty()) {
            ToastUtil.show(mContext, "请填写昵称");
            return;
        }
        // If the map is empty, nothing is sent and no message is shown.
        if (!mParams.isEmpty()) {
            mParams.put("nick_name", etNickName.getText().toString().trim());
            // On success MainActivity opens and this screen closes. Other outcomes are left to
            // HttpResponseListener's defaults.
            InteratorFactory.create(UserInteractor.class).updateUser(mParams, new HttpResponseListener(this) {
                @Override
                public void onSuccess(Object object) {
                    super.onSuccess(object);
                    showMessage("注册成功");
                    MainActivity.start(mContext);
                    IconHeadActivity.this.finish();
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns early, leaving the previous image and imagePath
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAMERA_REQUEST:
                if (mImageFile != null) {
                    // The camera writes into mImageFile, so the path comes from that file and not
                    // from data.
                    imagePath = mImageFile.getAbsolutePath();
                    ivHead.setImageURI(Uri.parse("file://" + imagePath));
                }
                if (requestCode == CAMERA_REQUEST || requestCode == PICK_REQUEST) {
                    uploadAvatar(imagePath);
                }
                break;
            case PICK_REQUEST:
                // A gallery result turns the content URI into a file path for the upload, while
                // the view shows the URI itself.
                imagePath = ViewUtils.getAbsolutePath(this, data.getData());
                String res = data.getData().toString();
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(Uri.parse(res), "image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 300);
                intent.putExtra("outputY", 300);
                uritempFile = Uri.parse(res);
                System.out.println("uritempFile => " + uritempFile);
                ivHead.setImageURI(uritempFile);
                if (requestCode == CAMERA_REQUEST || requestCode == PICK_REQUEST) {
                    uploadAvatar(imagePath);
                }
                break;
        }
    }

    private void uploadAvatar(String imagePath) {
        // Asks for one token for a png image.
        Map<String, Object> fileValues = new HashMap<>();
        fileValues.put("upload_type", "image");
        fileValues.put("ext", "png");
        fileValues.put("num", 1);
        InteratorFactory.create(UserInteractor.class).getQiNiuToken(fileValues, new HttpResponseListener(this) {
            @Override
            public void onStart() {
                showLoading("图片上传中...");
            }

            @Override
            public void onFail(String code, String message) {
                hideLoading();
                showMessage(message);
            }

            @Override
            public void onError() {
                // Errors reuse the failure path with an empty code and message.
                onFail("", "");
            }

            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                // Only the first entry of a non-empty token list is used. Its key names the stored
                // file and its token authorizes the upload.
                if (object instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity qiNiuTokenEntity = (QiNiuTokenEntity) object;
                    if (qiNiuTokenEntity.getList() != null && qiNiuTokenEntity.getList().size() > 0) {
                        QiNiuTokenBean qiNiuTokenBean = qiNiuTokenEntity.getList().get(0);
                        QiNiuUploadFile uploadFile = new QiNiuUploadFile(imagePath, qiNiuTokenBean.getKey(),
                                qiNiuTokenBean.getToken());
                        QiNiuManager.getInstance().upload(uploadFile, new QiNiuManager.SimpleOnUploadListener() {
                            @Override
                            public void onStartUpload() {
                                showLoading("图片上传中...");
                            }

                            @Override
                            public void onUploadFailed(String key, String s1) {
                                hideLoading();
                                showMessage("图片上传失败");
                            }

                            @Override
                            public void onUploadBlockComplete(String key) {
                                super.onUploadBlockComplete(key);
                                // This new local map holds only "nick_img" and hides the field, so
                                // the screen's parameter map is not changed. The clear on success
                                // only empties this local map.
                                Map mParams = new HashMap<>();
                                mParams.put("nick_img", key);
                                InteratorFactory.create(UserInteractor.class).updateUser(mParams, new HttpResponseListener(IconHeadActivity.this) {
                                    @Override
                                    public void onSuccess(Object object) {
                                        super.onSuccess(object);
                                        showMessage("保存成功");
                                        mParams.clear();
                                        // After the saved message, the user center is refreshed
                                        // and a UserInfoEvent is posted.
                                        UserCenterFragment.refresh();
                                        UserInfoEvent.post();
                                    }
                                });
                                // Runs as soon as updateUser is started, before its reply arrives.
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

    /**
     * 获取资源文件的uri
     *
     * @param id 资源文件id
     * @return uri
     */
    private String getResourcesUri(int id) {
        Resources resources = this.getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(id) + "/" +
                resources.getResourceTypeName(id) + "/" +
                resources.getResourceEntryName(id);
        return uriPath;
    }
}

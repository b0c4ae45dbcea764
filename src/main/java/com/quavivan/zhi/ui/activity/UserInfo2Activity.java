/*
 * Lets a user fill up to four album photo slots, upload each chosen image, and save the resulting
 * list to the user profile. A tap on a slot records its index, asks for storage permission, then
 * offers gallery or camera. The returned file path goes through a token request and an upload, and
 * the uploaded key is written into albumList at that index before the slots are redrawn. Changes
 * are found by comparing albumList's string form with a snapshot taken on first load. The next
 * button submits the list only when it differs, while back and skip ask before leaving with
 * unsaved changes.
 */
package com.quavivan.zhi.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.MaterialDialogUtils;
import com.base.lib.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.QiNiuTokenEntity;
import com.quavivan.zhi.entity.QiNiuUploadFile;
import com.quavivan.zhi.manager.QiNiuManager;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.user_module.UserCenterFragment;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.XImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo2Activity extends BaseActivity {

    private static final String TAG = "上传照片";

    /**
     * File created for the camera shot; kept here because the camera result carries no path, and
     * saved across recreation in onSaveInstanceState.
     */
    private File mImageFile;
    private Uri mImageUri;
    /**
     * Request codes that onActivityResult uses to tell gallery picks from camera shots.
     */
    private static final int PICK_REQUEST = 0x222;
    private static final int CAMERA_REQUEST = 0x111;
    private boolean mIsFirst;       //第一次注册
    /**
     * Slot index 0 to 3 of the last tapped photo; set before the asynchronous permission, picker
     * and upload steps and read only when the upload finishes.
     */
    private int mPosition;

    @BindView(R.id.iv_photo1)
    XImageView mIvPhoto1;
    @BindView(R.id.iv_photo2)
    XImageView mIvPhoto2;
    @BindView(R.id.iv_photo3)
    XImageView mIvPhoto3;
    @BindView(R.id.iv_photo4)
    XImageView mIvPhoto4;

    /**
     * Photo entries in slot order; holds either full http URLs from the profile or bare upload
     * keys added on this screen.
     */
    private List<String> albumList = new ArrayList<>();
    /**
     * Snapshot of albumList.toString() taken at first load; isAlbumChanged compares against it, so
     * an empty album gives "[]".
     */
    private String mOriginData;
    /**
     * Image domain from the last token response, put in front of entries that do not start with
     * http when they are displayed or cached.
     */
    private String domain = "";


    public static void start(Context context) {
        start(context, false);
    }

    /**
     * Puts the flag that initIntent reads back into mIsFirst; the one-argument start passes false.
     */
    public static void start(Context context, boolean isFirst) {
        Intent intent = new Intent(context, UserInfo2Activity.class);
        intent.putExtra("isFirst", isFirst);
        context.startActivity(intent);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        mIsFirst = intent.getBooleanExtra("isFirst", false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_info2;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initTop() {
        setTitle("上传照片");
        // The skip action exists only in the first-time flow; it opens MainActivity at once when
        // nothing changed, otherwise only after the user confirms the dialog.
        if (mIsFirst) {
            enableRight("跳过", v -> {
                if (isAlbumChanged()) {
                    MaterialDialogUtils.show(mContext, "当前信息未保存，是否跳过？",
                            (dialog, which) -> MainActivity.start(mContext));
                } else {
                    MainActivity.start(mContext);
                }
            });
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Loads the profile album only while the list is empty, so re-running initView after an
        // upload redraws the slots without overwriting new entries or retaking the mOriginData
        // snapshot.
        if (albumList.isEmpty()) {
            if (App.getInstance().getUserEntity().getUser() != null) {
                List<String> grzp = App.getInstance().getUserEntity().getUser().getGrzp();
                if (grzp != null) {
                    albumList.addAll(grzp);
                }
            }
            mOriginData = albumList.toString();
        }

        // Each slot is filled only if the list reaches that index; with two entries, slots 3 and 4
        // keep whatever they already showed. Entries starting with http are shown as they are,
        // others get the domain prefix.
        if (albumList.size() > 0) {
            if (albumList.get(0).startsWith("http")) {
                mIvPhoto1.setImageUrl(albumList.get(0));
            } else {
                mIvPhoto1.setImageUrl(domain + albumList.get(0));
            }
        }
        if (albumList.size() > 1) {
            if (albumList.get(1).startsWith("http")) {
                mIvPhoto2.setImageUrl(albumList.get(1));
            } else {
                mIvPhoto2.setImageUrl(domain + albumList.get(1));
            }
        }
        if (albumList.size() > 2) {
            if (albumList.get(2).startsWith("http")) {
                mIvPhoto3.setImageUrl(albumList.get(2));
            } else {
                mIvPhoto3.setImageUrl(domain + albumList.get(2));
            }
        }
        if (albumList.size() > 3) {
            if (albumList.get(3).startsWith("http")) {
                mIvPhoto4.setImageUrl(albumList.get(3));
            } else {
                mIvPhoto4.setImageUrl(domain + albumList.get(3));
            }
        }
    }

    /**
     * The request emits one boolean that is true only when both storage permissions are granted;
     * only then is the gallery or camera menu shown.
     */
    private void getPhotoPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                showSelectPicDialog();
            } else {
                ToastUtil.show(mContext, "请开启相册访问权限");
            }
        });
    }

    @OnClick({R.id.iv_photo1, R.id.iv_photo2, R.id.iv_photo3, R.id.iv_photo4, R.id.btn_register2_next})
    public void onViewClick(View view) {
        // Photo slots store their index before the permission flow so the later upload result
        // knows which entry to fill.
        switch (view.getId()) {
            case R.id.iv_photo1:
                mPosition = 0;
                getPhotoPermission();
                break;
            case R.id.iv_photo2:
                mPosition = 1;
                getPhotoPermission();
                break;
            case R.id.iv_photo3:
                mPosition = 2;
                getPhotoPermission();
                break;
            case R.id.iv_photo4:
                mPosition = 3;
                getPhotoPermission();
                break;
            // An unchanged album closes the screen without a request; a changed album whose
            // entries are all null or empty shows a message instead of submitting.
            case R.id.btn_register2_next:
                if (isAlbumChanged()) {
                    if (isEmpty()) {
                        this.showMessage("请先上传图片");
                    } else {
                        onSubmit();
                    }
                } else {
                    this.finish();
                }
                break;
        }
    }

    /**
     * True for an empty list or when every entry is null or empty by TextUtils; a single non-empty
     * entry makes it false.
     */
    private boolean isEmpty() {
        boolean isEmpty = true;
        for (String s : albumList) {
            if (!TextUtils.isEmpty(s)) {
                isEmpty = false;
            }
        }
        return isEmpty;
    }

    private void showSelectPicDialog() {
        SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        dialog.setMenu(new String[]{"选择相册", "相机"}, (dialog1, item, position) -> {
            dialog1.dismiss();
            // Menu position 0 opens the gallery; any other position opens the camera, and the File
            // it returns is kept for the CAMERA_REQUEST result.
            if (position != 0) {
                mImageFile = ViewUtils.openCamera(this, CAMERA_REQUEST);
            } else {
                ViewUtils.openGallery(this, PICK_REQUEST);
            }
        });
        dialog.show();
    }


    /**
     * Asks the server for one upload token; on success stores the image domain and passes the
     * token response to doUpload. Responses that are not a QiNiuTokenEntity are ignored, so
     * nothing is uploaded.
     */
    private void uploadAvatar(final String imagePath) {
        Map<String, Object> map = new HashMap<>();
        map.put("upload_type", "image");
        map.put("ext", "png");
        map.put("num", 1);          //上传一张
        InteratorFactory.create(UserInteractor.class).getQiNiuToken(map, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                if (response instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity entity = (QiNiuTokenEntity) response;
                    domain = entity.getImage_domain();              //文件存放前缀
                    doUpload(imagePath, entity);
                }
            }
        });
    }

    /**
     * 上传图片至七牛
     */
    private void doUpload(String imagePath, QiNiuTokenEntity bean) {
        // Only the first key and token in the response are used; an empty list skips the upload
        // with no loading shown and no message.
        if (bean.getList().size() > 0) {
            QiNiuUploadFile file = new QiNiuUploadFile(imagePath, bean.getList().get(0).getKey(), bean.getList().get(0).getToken());
            QiNiuManager.getInstance().upload(file, new QiNiuManager.SimpleOnUploadListener() {
                @Override
                public void onStartUpload() {
                    showLoading("图片上传中...");
                }

                @Override
                public void onUploadBlockComplete(String key) {
                    super.onUploadBlockComplete(key);
                    // The stored value is the bare key, not a URL; it replaces the entry at the
                    // tapped slot when that index exists and is appended otherwise, then initView
                    // redraws all four slots.
                    hideLoading();
                    if (mPosition < albumList.size()) {
                        albumList.set(mPosition, key);
                    } else {
                        albumList.add(key);
                    }
                    initView(null);
                }

                @Override
                public void onUploadFailed(String key, String error) {
                    hideLoading();
                    showMessage("上传照片失败");
                }
            });
        }
    }

    private boolean isAlbumChanged() {
        // Example: a snapshot of "[a, b]" and a list changed to [a, c] gives "[a, c]", so the
        // album counts as changed; uploading back to the same keys in the same order counts as
        // unchanged.
        return !albumList.toString().equals(mOriginData);
    }

    private void onSubmit() {
        Map<String, Object> map = new HashMap<>();
        // Sends the entries joined by a comma and a space with the brackets stripped, so a list of
        // k1 and k2 becomes "k1, k2".
        map.put("grzp", albumList.toString().replace("[", "").replace("]", ""));
        InteratorFactory.create(UserInteractor.class).updateUser(map, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // After a successful save the first-time flow moves on to MainActivity; the cached
                // user's album is then rebuilt with full URLs by prefixing domain to bare keys,
                // the user center is refreshed and this screen closes.
                if (mIsFirst) {
                    MainActivity.start(UserInfo2Activity.this.mContext);
                }
                if (App.getInstance().getUserEntity().getUser() != null) {
                    List<String> urls = new ArrayList<>();
                    for (String s : albumList) {
                        urls.add(s.startsWith("http") ? s : domain + s);
                    }
                    App.getInstance().getUserEntity().getUser().setGrzp(urls);
                }
                UserCenterFragment.refresh();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // path stays empty when the result is not OK, the request code is neither known code, the
        // camera file is missing or the gallery URI cannot be resolved; an empty path skips the
        // upload.
        String path = "";
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST:
                    if (mImageFile != null) {
                        path = mImageFile.getAbsolutePath();
                    }
                    break;
                case PICK_REQUEST:
                    mImageUri = data.getData();
                    path = ViewUtils.getAbsolutePath(this, mImageUri);
                    break;
            }
            if (!TextUtils.isEmpty(path)) {
                uploadAvatar(path);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // A changed, unsaved album needs confirmation before leaving; confirming calls finish
        // instead of the default back handling.
        if (isAlbumChanged()) {
            MaterialDialogUtils.show(mContext, "更改的信息未保存，是否退出？",
                    (dialog, which) -> finish());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file path across activity recreation, which can happen while the camera
        // app is in front; without it mImageFile would be null on return and the shot would be
        // ignored.
        if (mImageFile != null) {
            outState.putString("image_file", mImageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Rebuilds mImageFile from the saved path so the CAMERA_REQUEST branch in onActivityResult
        // can find the shot.
        String imagePath = savedInstanceState.getString("image_file");
        if (imagePath != null) {
            mImageFile = new File(imagePath);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}

/*
 * Shows the user's life photos as a vertical list ending in a fixed "add" row, and keeps that list
 * in step with the server. initData loads the user profile, and showUserInfoData fills the adapter
 * with the photo URLs plus the add row. Tapping the add row checks storage permission and offers
 * gallery or camera. onActivityResult turns the result into a file path, uploadAvatar gets an
 * upload token and doUpload uploads the file and inserts the new URL above the add row. Each
 * upload or delete then calls saveOtherImgToServer, which posts the full URL list and updates the
 * cached user. Fields shared across these steps are domain, set from the token reply, and
 * mImageFile, set when the camera opens.
 */
package com.quavivan.zhi.ui.activity.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.QiNiuTokenEntity;
import com.quavivan.zhi.entity.QiNiuUploadFile;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.manager.QiNiuManager;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.net.req.UpdateUserReq;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.viewholderhelper.MineLifeAdapter;
import com.quavivan.zhi.ui.dialog.ApplyPermissionDialog;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.util.Xutils;
import com.quavivan.zhi.util.XutilsCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MIneLifeActivity extends BaseActivity {
    private static final String TAG = "MIneLifeActivity";
    /**
     * Key under which start stores the id it is given.
     */
    private static final String EXTRA_BIANHAO = "extra_bianhao";
    /**
     * Request codes that onActivityResult uses to tell a gallery result from a camera result.
     */
    private static final int CAMERA_REQUEST = 0x111;
    private static final int PICK_REQUEST = 0x222;

    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    /**
     * URL prefix from the token reply, placed before each uploaded key; empty until a token reply
     * arrives.
     */
    private String domain = "";
    /**
     * File that openCamera returns, read back when CAMERA_REQUEST completes; it is saved in the
     * instance state so it survives the activity being recreated while the camera is open.
     */
    private File mImageFile;
    private Uri mImageUri;
    private UserInfoEntity mUserEntity;
    private MineLifeAdapter mineLifeAdapter;
    /**
     * Photo URLs from the user entity, with the add row appended as the last item.
     */
    private List<String> list;
    boolean canload = true;

    /**
     * Opens this screen, putting the given id into the intent under EXTRA_BIANHAO.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, MIneLifeActivity.class);
        intent.putExtra(EXTRA_BIANHAO, orderId);
        context.startActivity(intent);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_m_ine_life;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initTop() {
        setTitle("我的生活");
        // Back sets result code 2 with the launching intent, so the caller can see that this
        // screen closed this way.
        enableBack(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mineLifeAdapter = new MineLifeAdapter(mContext);
        rvImages.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvImages.setAdapter(mineLifeAdapter);

        // A delete removes the row and saves straight away, so the server list drops the photo
        // with no separate save step.
        mineLifeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    mineLifeAdapter.remove(position);
                    saveOtherImgToServer();
                }
            }
        });

        mineLifeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add row reacts to a tap; taps on real photo rows do nothing.
                if (mineLifeAdapter.getData().get(position).equals("this is add url")) {
                    // The size includes the add row, so below 9 means fewer than 8 photos. For
                    // example, 7 photos plus the add row is 8, which is allowed; 8 photos plus the
                    // add row is 9, which shows the limit toast.
                    if (mineLifeAdapter.getData().size() < 9) {
                        getPhotoPermission();
                    } else {
                        ToastUtil.show(mContext, "最多只能上传8张生活照片");
                    }
                }
            }
        });
    }

    private void getPhotoPermission() {

        // Both storage permissions must already be granted to go straight to the menu; otherwise
        // an explanation dialog appears first.
        if (checkIsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                checkIsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showSelectPicDialog();
        } else {
            ApplyPermissionDialog applyPermissionDialog = new ApplyPermissionDialog(mContext);
            applyPermissionDialog.show();
            applyPermissionDialog.setPermissionTitle("存储权限，相机权限");
            applyPermissionDialog.setPermissionContent("允许应用读取存储卡上的照片、媒体内容和文件，进行青禾会员资料的编辑和动态发布\n" +
                    "允许应用修改或删除存储卡上的照片、媒体内容和文件，进行青禾会员资料的编辑和动态发布\n" +
                    "允许应用拍摄照片和视频，进行青禾会员资料的编辑和动态发布");
            applyPermissionDialog.setApplyPermissionClick(new ApplyPermissionDialog.ApplyPermissionClick() {
                @Override
                public void setApplyPermission() {
                    // The explanation dialog closes before the system prompt; the request emits
                    // true only when both permissions are granted.
                    applyPermissionDialog.cancel();
                    RxPermissions rxPermission = new RxPermissions(MIneLifeActivity.this);
                    //申请存储权限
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
                    return;
                }
            });
        }
    }

    @Override
    protected void initData() {
        requestUserInfo();
    }

    private void requestUserInfo() {
        // On success the entity is cached app-wide and rendered; a reply of any other type is
        // ignored.
        InteratorFactory.create(UserInteractor.class).userInfo(new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                if (object instanceof UserInfoEntity) {
                    mUserEntity = (UserInfoEntity) object;

                    App.getInstance().saveUserEntity(mUserEntity);

                    showUserInfoData(mUserEntity);
                }
            }
        });
    }

    private void showUserInfoData(UserInfoEntity entity) {

        // The count is taken before the add row is appended, so the label counts only photos; 3
        // URLs give "3/8".
        String imagesNo = "0";
        if (entity.getUser().getGrzp() != null && entity.getUser().getGrzp().size() > 0) {
            imagesNo = "" + entity.getUser().getGrzp().size();
        }
        list = entity.getUser().getGrzp();
        if (list == null) {
            list = new ArrayList<>();
        }
        tvSum.setText("展示我的生活（" + imagesNo + "/8)");

        // The add row goes last so it stays at the bottom; doUpload inserts new photos just above
        // it.
        list.add("this is add url");
        mineLifeAdapter.setNewData(list);
    }

    private void showSelectPicDialog() {
        SelectMenuDialog selectMenuDialog = new SelectMenuDialog(mContext);
        selectMenuDialog.setMenu(new String[]{"选择相册", "相机"}, (dialog, item, position) -> {
            dialog.dismiss();
            // Position 0 opens the gallery; any other position opens the camera and keeps the
            // target file in mImageFile.
            switch (position) {
                case 0:
                    canload = false;
                    ViewUtils.openGallery(MIneLifeActivity.this, PICK_REQUEST);
                    break;
                default:
                    canload = false;
                    //相机
                    mImageFile = ViewUtils.openCamera(MIneLifeActivity.this,
                            CAMERA_REQUEST);
            }
        });
        selectMenuDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are skipped, and an empty path, such as a camera result with no
        // remembered file, starts no upload.
        if (resultCode == RESULT_OK) {
            String imgPath = "";
            switch (requestCode) {
                case PICK_REQUEST:
                    //相册选择
                    mImageUri = data.getData();
                    // The gallery content URI is turned into a filesystem path, because the upload
                    // takes a path.
                    imgPath = ViewUtils.getAbsolutePath(this, mImageUri);
                    break;
                case CAMERA_REQUEST:
                    if (mImageFile != null) {
                        //相机拍照
                        imgPath = mImageFile.getAbsolutePath();
                    }
                    break;
            }
            if (!TextUtils.isEmpty(imgPath)) {
                uploadAvatar(imgPath);
            }
        }
    }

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
        String imagePath = savedInstanceState.getString("image_file");
        if (imagePath != null) {
            mImageFile = new File(imagePath);
        }
    }

    /**
     * Asks for one png upload slot; the reply's domain is stored before doUpload runs so the final
     * URL can be built.
     */
    private void uploadAvatar(final String imgPath) {

        Map<String, Object> map = new HashMap<>();
        map.put("upload_type", "image");
        map.put("ext", "png");
        map.put("num", 1);
        InteratorFactory.create(UserInteractor.class).getQiNiuToken(map, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                if (object instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity entity = (QiNiuTokenEntity) object;
                    domain = entity.getImage_domain();
                    doUpload(imgPath, entity);
                }
            }
        });
    }

    private void doUpload(String imgPath, QiNiuTokenEntity mQiNiuTokenEntity) {

        // Only the first key and token are used; an empty list means nothing is uploaded and no
        // message is shown.
        if (mQiNiuTokenEntity.getList().size() > 0) {
            QiNiuUploadFile qnFile = new QiNiuUploadFile(imgPath,
                    mQiNiuTokenEntity.getList().get(0).getKey(), mQiNiuTokenEntity.getList().get(0).getToken());
            QiNiuManager.getInstance().upload(qnFile, new QiNiuManager.SimpleOnUploadListener() {

                @Override
                public void onStartUpload() {
                    showLoading("图片上传中...");
                }

                @Override
                public void onUploadBlockComplete(String key) {
                    super.onUploadBlockComplete(key);

                    hideLoading();

                    Log.e(TAG, "上传后的图片  " + key);
                    // The stored URL is the domain followed by the key; domain "D/" and key "k1"
                    // give "D/k1".
                    String mUrl = domain + key;
                    // Inserting at size minus one puts the URL just above the add row; data [u1,
                    // add] has size 2, so the insert at index 1 gives [u1, new, add].
                    mineLifeAdapter.addData(mineLifeAdapter.getData().size() - 1, mUrl);
                    saveOtherImgToServer();
                }

                @Override
                public void onUploadFailed(String key, String error) {
                    hideLoading();
                    showMessage("上传照片失败");
                }
            });
        }
    }

    /**
     * Only entries containing "http" are sent, so the add row and any empty entries are left out.
     */
    void saveOtherImgToServer() {
        // 保存生活照片到服务器
        final List<String> allstr = new ArrayList<>();
        for (String str : mineLifeAdapter.getData()) {
            if (!TextUtils.isEmpty(str) && str.contains("http")) {
                allstr.add(str);
            }
        }
        Map<String, Object> map = new HashMap<>();
        // List.toString gives "[a, b]"; removing the brackets leaves "a, b", comma-and-space
        // separated, and an empty list becomes an empty string.
        map.put("grzp", allstr.toString().replace("[", "").replace("]", ""));

        showLoading();
        Xutils.post(new UpdateUserReq(map), new XutilsCallBack() {

            @Override
            public void Result(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Code 200 updates both the app-wide cached user and this screen's entity
                        // with the saved list, then refreshes the label; 2 saved URLs give "2/8".
                        if (jsonObject.getInt("code") == 200) {
                            if (App.getInstance().getUserEntity().getUser() != null) {
                                App.getInstance().getUserEntity().getUser().setGrzp(allstr);
                                mUserEntity.getUser().setGrzp(allstr);
                                tvSum.setText("展示我的生活（" + mUserEntity.getUser().getGrzp().size() + "/8)");
                                ToastUtil.show(MIneLifeActivity.this, "保存成功");
                            }
                            hideLoading();
                        } else {
                            ToastUtil.show(MIneLifeActivity.this, "保存服务器失败");
                            hideLoading();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.show(MIneLifeActivity.this, "保存服务器失败");
                        hideLoading();
                    }
                }
            }
        });
    }
}

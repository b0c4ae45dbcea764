/*
 * Collects a new user's profile on a first-run screen and sends it to the server. Each row opens a
 * picker whose callback does two things: it shows the choice in the row's TextView and it stores a
 * server key in mParams. Submit reads the TextViews to make sure every row is filled, adds the
 * typed name to mParams, calls updateUser and moves on to the second info screen. An avatar taken
 * from the camera or the gallery comes back through onActivityResult. It is then uploaded in two
 * steps, first fetching a token and then uploading the file, and the resulting key is stored under
 * nick_img.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.MaterialDialogUtils;
import com.base.lib.util.StringUtils;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.QiNiuTokenBean;
import com.quavivan.zhi.entity.QiNiuTokenEntity;
import com.quavivan.zhi.entity.QiNiuUploadFile;
import com.quavivan.zhi.manager.QiNiuManager;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.XImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户信息页 1
 */
public class UserInfo1Activity extends BaseActivity {
    private static final String TAG = "个人资料上传";
    @BindView(R.id.iv_user_avatar)
    XImageView mIvAvatar;
    @BindView(R.id.tv_user_id)
    TextView mTvUserId;
    @BindView(R.id.edit_name)
    EditText mEdtName;
    @BindView(R.id.tv_user_sex)
    TextView mTvSex;
    @BindView(R.id.tv_user_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_user_wedding)
    TextView mTvWedding;
    @BindView(R.id.tv_user_live)
    TextView mTvLive;
    @BindView(R.id.tv_user_birthPlace)
    TextView mTvBirthPlace;
    @BindView(R.id.tv_user_type)
    TextView mTvType;

    /**
     * These are the fields sent to updateUser: sex, chusheng, hyzt, user_type, xjd, jg and
     * nick_img, and nick_name from the name field on submit. A key is added only when the user
     * picks a value, so an empty map means nothing was entered. Skip and back rely on that to
     * decide whether to ask before leaving.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * Set when the camera is launched and read in onActivityResult, because the camera branch
     * there takes the photo path only from this field and not from the result Intent. It is saved
     * and restored under "image_file" so the path survives if the activity is recreated while the
     * camera is open.
     */
    private File mImageFile;

    /**
     * Opens the screen with a plain Intent that carries no extras.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, UserInfo1Activity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_info1;
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen has no presenter, so both network calls go straight through
        // InteratorFactory.
        return null;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initTop() {
        setTitle("个人资料填写");
        // Skip goes to the main screen at once when nothing has been picked; otherwise it asks
        // first.
        enableRight("跳过", (listener -> {
            if (mParams.isEmpty()) {
                MainActivity.start(mContext);
            } else {
                MaterialDialogUtils.show(mContext, "当前信息未保存，是否跳过？",
                        (dialog, which) -> MainActivity.start(mContext));
            }
        }));
    }

    @Override
    protected void initData() {
        mIvAvatar.setImageResource(R.mipmap.ic_avatar);
        // The user entity and its user must already be set on App, or this throws a
        // NullPointerException.
        mTvUserId.setText("ID:" + App.getInstance().getUserEntity().getUser().getBianhao());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.fl_user_avatar, R.id.ll_user_sex, R.id.ll_user_birthday, R.id.ll_user_wedding, R.id.ll_user_live,
            R.id.ll_user_birthPlace, R.id.ll_user_type, R.id.btn_user1_submit})
    public void onViewClick(View view) {
        // Every id handled here is one the binding class wires to this method; any other id falls
        // through to default and is ignored.
        switch (view.getId()) {
            case R.id.fl_user_avatar:
                showSelectPicDialog();
                break;
            case R.id.ll_user_sex:
                showSexDialog();
                break;
            case R.id.ll_user_birthday:
                showBirthdayPicker();
                break;
            case R.id.ll_user_wedding:
                showWeddingDialog();
                break;
            case R.id.ll_user_live:
                showLiveDialog();
                break;
            case R.id.ll_user_birthPlace:
                showBirthPlaceDialog();
                break;
            case R.id.ll_user_type:
                showTypeDialog();
                break;
            case R.id.btn_user1_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void showSelectPicDialog() {
        SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        // Position 0 opens the gallery; any other position, including 1, opens the camera.
        dialog.setMenu(new String[]{"选择相册", "相机"}, (dialog1, item, position) -> {
            dialog1.dismiss();
            switch (position) {
                case 0:
                    ViewUtils.openGallery(UserInfo1Activity.this, PICK_REQUEST);
                    break;
                case 1:
                default:
                    mImageFile = ViewUtils.openCamera(UserInfo1Activity.this, CAMERA_REQUEST);
                    break;
            }
        });
        dialog.show();
    }

    private void showSexDialog() {
        final String[] sexItems = new String[]{"男", "女"};
        SelectMenuDialog sexDialog = new SelectMenuDialog(mContext);
        sexDialog.setMenu(sexItems, (dialog, item, position) -> {
            // The stored value is the label itself, so picking position 1 puts the second label
            // under "sex", exactly as the row displays it.
            mParams.put("sex", sexItems[position]);
            mTvSex.setText(sexItems[position]);
            dialog.dismiss();
        });
        sexDialog.show();
    }

    private void showBirthdayPicker() {
        //时间选择器
        final Calendar selectedDate = Calendar.getInstance();
        // Calendar months start at 0, so this sets the preselected date to 1 January 1990. Only
        // year, month and day are set, so the time of day stays at the current time.
        selectedDate.set(1990, 0, 1);
        final Calendar minDate = Calendar.getInstance();
        // Calendar is lenient by default, so day 0 rolls back to the last day of the month before:
        // month 8 (September) with day 0 becomes 31 August 1970.
        minDate.set(1970, 8, 0);
        final Calendar maxDate = Calendar.getInstance();
        // By the same day-0 rollback, the latest selectable date becomes 31 December 2018.
        maxDate.set(2019, 0, 0);

        ViewUtils.showSelectDatePicker(mContext, minDate, maxDate, selectedDate, (date, v) -> {
            // The date is formatted as "yyyy-MM-dd", so the default date is sent and shown as
            // "1990-01-01".
            String formatDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
            mParams.put("chusheng", formatDate);
            mTvBirthday.setText(formatDate);
        });
    }

    /**
     * 婚姻状态选择器
     */
    private void showWeddingDialog() {
        final String[] weddingItems = new String[]{"未婚", "离异"};
        SelectMenuDialog weddingDialog = new SelectMenuDialog(mContext);
        weddingDialog.setMenu(weddingItems, (dialog, item, position) -> {
            mParams.put("hyzt", weddingItems[position]);
            mTvWedding.setText(weddingItems[position]);
            dialog.dismiss();
        });
        weddingDialog.show();
    }

    private void showTypeDialog() {
        final String[] userTypes = new String[]{"自己", "父母"};
        SelectMenuDialog userTypeDialog = new SelectMenuDialog(mContext);
        userTypeDialog.setMenu(userTypes, (dialog, item, position) -> {
            mParams.put("user_type", userTypes[position]);
            mTvType.setText(userTypes[position]);
            dialog.dismiss();
        });
        userTypeDialog.show();
    }

    private void showLiveDialog() {
        ViewUtils.showSelectAreaDialog(mContext, (province, city, county, street) -> {
            // The value is built as province-city-county joined by "-". A null level or a null
            // name becomes an empty segment, so a province alone gives "Name--", and the street
            // argument is never used. Because even "--" is not empty, it passes the check in
            // submit.
            String live = ((province != null) ? StringUtils.nullStrToEmpty(province.name) : "") + "-" +
                    ((city != null) ? StringUtils.nullStrToEmpty(city.name) : "") + "-" +
                    ((county != null) ? StringUtils.nullStrToEmpty(county.name) : "");
            mParams.put("xjd", live);
            mTvLive.setText(live);
        });
    }

    private void showBirthPlaceDialog() {
        ViewUtils.showSelectAreaDialog(mContext, (province, city, county, street) -> {
            String birthplace = ((province != null) ? StringUtils.nullStrToEmpty(province.name) : "") + "-" +
                    ((city != null) ? StringUtils.nullStrToEmpty(city.name) : "") + "-" +
                    ((county != null) ? StringUtils.nullStrToEmpty(county.name) : "");
            // Uses the same province-city-county format as the current residence, but stores it
            // under "jg".
            mParams.put("jg", birthplace);
            mTvBirthPlace.setText(birthplace);
        });
    }

    /**
     * 填写完毕，点击提交
     */
    private void submit() {
        // The checks read the displayed text, not mParams. They run in screen order and report
        // only the first empty field.
        if (TextUtils.isEmpty(mEdtName.getText().toString().trim())) {
            showMessage("请输入用户名");
            return;
        } else if (TextUtils.isEmpty(mTvSex.getText().toString().trim())) {
            showMessage("请选择性别");
            return;
        } else if (TextUtils.isEmpty(mTvBirthday.getText().toString().trim())) {
            showMessage("请选择生日");
            return;
        } else if (TextUtils.isEmpty(mTvWedding.getText().toString().trim())) {
            showMessage("请选择婚姻状态");
            return;
        } else if (TextUtils.isEmpty(mTvLive.getText().toString().trim())) {
            showMessage("请选择现居地");
            return;
        } else if (TextUtils.isEmpty(mTvBirthPlace.getText().toString().trim())) {
            showMessage("请选择籍贯");
            return;
        } else if (TextUtils.isEmpty(mTvType.getText().toString().trim())) {
            showMessage("请选择用户类型");
            return;
        }
        // The name is added only after every check has passed, so a rejected submit leaves mParams
        // as the pickers left it. nick_img is sent only if an avatar upload finished before this
        // point.
        mParams.put("nick_name", mEdtName.getText().toString().trim());
        // Only onSuccess is overridden here; every other outcome is left to HttpResponseListener's
        // own handling.
        InteratorFactory.create(UserInteractor.class).updateUser(mParams, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object model) {
                super.onSuccess(model);
                UserInfo2Activity.start(mContext, true); //进入信息页2
                finish();
            }
        });
    }

    /**
     * 处理完照片后，上传到七牛
     *
     * @param path 本地图片路径
     */
    private void uploadAvatar(String path) {
        // Asks for one token for a single png image. The success branch uses only the first token
        // returned, which matches num = 1.
        final Map<String, Object> params = new HashMap<>();
        params.put("upload_type", "image");
        params.put("ext", "png");
        params.put("num", 1);
        InteratorFactory.create(UserInteractor.class).getQiNiuToken(params, new HttpResponseListener(this) {
            @Override
            public void onStart() {
                showLoading("图片上传中...");
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onFail(String error, String msg) {
                // Touches the UI only while the activity is not finishing.
                if (!isFinishing()) {
                    hideLoading();
                    showMessage(msg);
                }
            }

            @Override
            public void onError() {
                // Routes a transport error through onFail with empty strings, so the loading
                // indicator is hidden and an empty message is shown.
                onFail("", "");
            }

            @Override
            public void onSuccess(Object model) {
                super.onSuccess(model);
                if (model instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity tokenEntity = (QiNiuTokenEntity) model;
                    // With a missing or empty token list, nothing is uploaded and nick_img stays
                    // unset.
                    if (tokenEntity.getList() != null && tokenEntity.getList().size() > 0) {
                        final QiNiuTokenBean tokenBean = tokenEntity.getList().get(0);
                        QiNiuUploadFile qiNiuUploadFile = new QiNiuUploadFile(path, tokenBean.getKey(), tokenBean
                                .getToken());
                        QiNiuManager.getInstance().upload(qiNiuUploadFile, new QiNiuManager.SimpleOnUploadListener() {
                            @Override
                            public void onStartUpload() {
                                showLoading("图片上传中...");
                            }

                            @Override
                            public void onUploadFailed(String key, String e) {
                                hideLoading();
                                showMessage("图片上传失败");
                            }

                            @Override
                            public void onUploadBlockComplete(String key) {
                                super.onUploadBlockComplete(key);
                                // Storing the key also makes mParams non-empty, so from now on
                                // skip and back will ask before leaving.
                                mParams.put("nick_img", key);
                                hideLoading();
                            }
                        });
                    }
                }
            }

        });
    }

    /**
     * Request codes that tell onActivityResult whether a result came from the camera or from the
     * gallery.
     */
    private static final int CAMERA_REQUEST = 0x111;
    private static final int PICK_REQUEST = 0x222;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // For any other request code the path stays empty and no upload starts.
            String path = "";
            switch (requestCode) {
                case CAMERA_REQUEST:
                    // Relies on mImageFile, which was set when the camera was opened or restored
                    // in onRestoreInstanceState.
                    path = mImageFile.getAbsolutePath();
                    mIvAvatar.setImageURI(Uri.parse("file://" + path));
                    break;
                case PICK_REQUEST:
                    Uri uri = data.getData();
                    // If ViewUtils cannot resolve the Uri to a path, the preview still shows the
                    // image but no upload runs.
                    path = ViewUtils.getAbsolutePath(this, uri);
                    mIvAvatar.setImageURI(data.getData());
                    break;
            }

            if (!TextUtils.isEmpty(path)) {
                uploadAvatar(path);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mImageFile != null) {
            // Nothing is saved until the camera has been opened at least once.
            outState.putString("image_file", mImageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key is present only when a camera file path was saved before recreation.
        String imagePath = savedInstanceState.getString("image_file");
        if (imagePath != null) {
            mImageFile = new File(imagePath);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back leaves right away only when nothing has been picked; otherwise it asks first and
        // finishes on confirm.
        if (mParams.isEmpty()) {
            super.onBackPressed();
        } else {
            MaterialDialogUtils.show(mContext, "当前信息未保存，是否退出？",
                    (dialog, which) -> finish());
        }
    }
}

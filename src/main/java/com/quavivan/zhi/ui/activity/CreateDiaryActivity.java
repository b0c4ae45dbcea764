/*
 * Lets the user compose and publish a diary entry: a title, rich text content with @-mentions,
 * either up to nine pictures or one video, a mood, a visibility setting, today's date and a city
 * found by location. Picked or captured media come back through onActivityResult into
 * mAlbumEntities, which is also the add-picture adapter's data list. The publish button checks
 * title and content, then asks the presenter to upload pending pictures or the video. The upload
 * success callbacks store the returned keys and call postDiary, and getParams_2 builds the request
 * map from the screen's state. Location starts only after a permission check.
 */
package com.quavivan.zhi.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.JSONUtils;
import com.base.lib.util.MaterialDialogUtils;
import com.base.lib.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.pickerimage.PickImageActivity;
import com.quavivan.zhi.chat.pickerimage.model.PhotoInfo;
import com.quavivan.zhi.chat.pickerimage.model.PickerContract;
import com.quavivan.zhi.chat.pickerimage.utils.StorageType;
import com.quavivan.zhi.chat.pickerimage.utils.StorageUtil;
import com.quavivan.zhi.chat.pickerimage.utils.StringUtil;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.entity.CirclePubRelData;
import com.quavivan.zhi.entity.MoodEntity;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.mvp.contract.CreateTopicContract;
import com.quavivan.zhi.mvp.presenter.CreateTopicPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.AddPicAdapter;
import com.quavivan.zhi.ui.adapter.MoodAdapter;
import com.quavivan.zhi.ui.dialog.ApplyPermissionDialog;
import com.quavivan.zhi.util.LocationManager;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.GridSpacingItemDecoration;
import com.quavivan.zhi.view.textutillib.RichEditBuilder;
import com.quavivan.zhi.view.textutillib.RichEditText;
import com.quavivan.zhi.view.textutillib.model.UserModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 发布日记
 */
public class CreateDiaryActivity extends BaseActivity<CreateTopicPresenter> implements CreateTopicContract.View {

    private static final String TAG = "发布日记";
    /**
     * Request codes checked in onActivityResult. The picture picker uses the literal 4, so these
     * three values must stay different from 4 and from each other.
     */
    private static final int CAMERA_REQUEST = 0x111;
    private static final int PICK_VIDEO_REQUEST = 0x223;
    private static final int AT_REQUEST = 0x333;
    @BindView(R.id.tv_title)
    EditText titleET;
    @BindView(R.id.edt_create_diary_content)
    RichEditText mEdtContent;
    @BindView(R.id.rcv_create_topic_img)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_location)
    TextView locationTV;
    @BindView(R.id.tv_time)
    TextView timeTV;
    @BindView(R.id.mood_rcv)
    RecyclerView moodRecyclerView;
    @BindView(R.id.permission_group)
    RadioGroup permissionGroup;

    /**
     * Selected media in display order. mPicAdapter is built on this same list, so adding or
     * clearing here and then calling notifyDataSetChanged updates the grid. Entries hold a local
     * path before upload and only a key after showUploadSuccess.
     */
    private List<AlbumEntity> mAlbumEntities = new ArrayList<>();
    private AddPicAdapter mPicAdapter;
    private MoodAdapter moodAdapter;
    private List<MoodEntity> moodEntityList = new ArrayList<>();
    /**
     * Users chosen for @-mention. onActivityResult caps the list at three, and getParams_2 sends
     * it as JSON under "at".
     */
    private List<User> mAtUserEntities = new ArrayList<>();

    /**
     * Output file of the last camera launch. It is saved and restored through the instance state
     * so a camera result can still find it after the activity is recreated.
     */
    private File mImageFile;
    /**
     * Local path of the chosen or recorded video, passed to uploadVideo on publish.
     */
    private String videoPath;
    private String uploadedVideoKey;
    /**
     * True when the current media is a video. It selects the one-item adapter, the upload call on
     * publish and whether getParams_2 sends "video" or "imgs".
     */
    private boolean isVideo;
    /**
     * Stays 0 until the radio group changes. permission_all sets 1 and permission_only sets 0.
     */
    private int power = 0;//设置权限0,1
    /**
     * getParams_2 overwrites this with the first selected mood's id. If no mood is selected, the
     * last value is kept.
     */
    private int mood = 1;//心情：1-14，默认1
    private LocationManager locationManager;


    /**
     * Plain launcher with no extras. The screen starts empty apart from today's date.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CreateDiaryActivity.class));
    }


    @OnClick({R.id.iv_create_topic_pic, R.id.iv_create_topic_at, R.id.btn_delete_address})
    public void onViewClick(View view) {
        // The limits compare the adapter size for equality. Nine pictures, or one video entry,
        // block another pick. Otherwise the permission path leads to the media chooser dialog.
        switch (view.getId()) {
            case R.id.iv_create_topic_pic:
                if (!isVideo && mPicAdapter.getData().size() == 9) {
                    ToastUtil.show(mContext, "最多只能选择9张图片");
                } else if (isVideo && mPicAdapter.getData().size() == 1) {
                    ToastUtil.show(mContext, "最多只能选择1个视频");
                } else {
                    getPhotoPermission();
                }
                break;
            case R.id.iv_create_topic_at:
                FollowsActivity.start(this, AT_REQUEST);
                break;
            case R.id.btn_delete_address:
                // Clearing the city text makes getParams_2 send an empty "site".
                locationTV.setText("");
                break;
        }
    }

    @Override
    protected void initTop() {
        // Styles the right-hand title button and makes it the publish action.
        mTvRight.setTextColor(ContextCompat.getColor(mContext, R.color.red_F54057));
        mTvRight.setTextSize(18);
        enableRight("发布", (v) -> {
            hideSoftKeyboard();
            String content = getEdtContent();
            // Checks run in order: title, then content, then upload or post. Both values are
            // trimmed, so whitespace-only input counts as empty.
            if (TextUtils.isEmpty(getEdtTitle())) {
                showMessage("请输入标题");
            } else if (TextUtils.isEmpty(content)) {
                showMessage("请输入正文");
            } else if (!isVideo && isNeedUpload()) {
                mPresenter.uploadPic(mAlbumEntities);
            } else if (isVideo) {
                // The video is uploaded again on every press. uploadVideoSuccess then posts.
                mPresenter.uploadVideo(videoPath);
            } else {
                mPresenter.postDiary();
            }
        });
    }

    /**
     * Returns true at the first entry with an empty key. An empty list returns false.
     */
    private boolean isNeedUpload() {
        for (AlbumEntity item : mAlbumEntities) {
            if (TextUtils.isEmpty(item.getKey())) {
                return true;
            }
        }
        return false;
    }

    private String getEdtTitle() {
        return titleET.getText().toString().trim();
    }

    private String getEdtContent() {
        return mEdtContent.getText().toString().trim();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the highlight colour for mentions and topics and starts with empty model lists.
        // Mentions are inserted later through resolveAtResultByEnterAt.
        final RichEditBuilder richEditBuilder = new RichEditBuilder();
        richEditBuilder.setEditText(mEdtContent).setColorAtUser("#fb946f").setColorTopic("#fb946f")
                .setTopicModels(new ArrayList<>()).setUserModels(new ArrayList<>()).builder();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Shares mAlbumEntities rather than copying it. onActivityResult and showUploadSuccess
        // change that list and then notify this adapter.
        mPicAdapter = new AddPicAdapter.Builder().isAddPicture(true).isShowDelete(true).setData(mAlbumEntities).build();
        mRecyclerView.setAdapter(mPicAdapter);

        // Seven columns, so the fourteen moods from initMoodData fill two rows.
        moodRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        moodRecyclerView.addItemDecoration(new GridSpacingItemDecoration(7, ViewUtils.dp2px(this, 2), false));
        moodAdapter = new MoodAdapter(this);
        moodRecyclerView.setAdapter(moodAdapter);

        permissionGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.permission_all:
                    power = 1;
                    break;
                case R.id.permission_only:
                    power = 0;
                    break;
            }
        });

        // Today's date in year-month-day form. getParams_2 sends this text as "date".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        timeTV.setText(sdf.format(curDate));

        initLocation();
    }

    private void initLocation() {
        // A result with error code 0 fills the city text. Any other code shows a toast and logs
        // the code and message. A null result is ignored.
        locationManager = new LocationManager(this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        locationTV.setText(aMapLocation.getCity());
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        ToastUtil.show(mContext, "获取位置信息失败");
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }

                }
            }
        });
        // Registers the manager as a lifecycle observer of this activity. getLocation also calls
        // its onStart directly once permission is granted.
        getLifecycle().addObserver(locationManager);
    }


    @Override
    protected void initListeners() {
        // Only taps on the picture view react. A position equal to the data size lies past the
        // last entry, which is the add cell, and opens the permission and chooser path. Any other
        // position previews all entry paths starting at the tapped one.
        mPicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_item_pic) {
                if (position == adapter.getData().size()) {
                    getPhotoPermission();
                } else {
                    List<String> strings = new ArrayList<>();
                    for (AlbumEntity albumEntity : mPicAdapter.getData()) {
                        strings.add(albumEntity.getPath());
                    }
                    PreviewImageActivity.start(mContext, strings, position, "Chat");
                }
            }
        });
    }

    /**
     * Both storage permissions must already be granted to go straight to the chooser. Otherwise an
     * explanatory dialog appears first, and its button triggers the runtime request.
     */
    private void getPhotoPermission() {
        if (checkIsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && checkIsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showSelectPicDialog();
        } else {//未授权，显示授权dialog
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
                    // RxPermissions emits one boolean for the whole request, and it is true only
                    // if every listed permission is granted.
                    new RxPermissions(CreateDiaryActivity.this)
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

    private void showSelectPicDialog() {
        SelectMenuDialog selectMenuDialog = new SelectMenuDialog(mContext);
        // Menu positions: 0 picks a gallery video, 1 picks photos, 2 records a video, and 3 (the
        // default branch) takes a photo.
        selectMenuDialog.setMenu(new String[]{"选择视频", "选择照片", "拍视频", "拍照片"}, (dialog, item, position) -> {
            dialog.dismiss();
            switch (position) {
                case 0:
                    // isVideo is set only when a video comes back, so a cancelled pick leaves it
                    // as it was. onActivityResult and getParams_2 both read it to choose between
                    // video and pictures.
                    ViewUtils.openGalleryVideo(CreateDiaryActivity.this, PICK_VIDEO_REQUEST);
                    break;
                case 1:
                    isVideo = false;
                    if (ContextCompat.checkSelfPermission(CreateDiaryActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.show(CreateDiaryActivity.this, "请在应用管理中打开“读写存储”访问权限！");
                    } else if (mAlbumEntities.size() < 9) {
                        // Opens the picker with request code 4 and a fresh temp file path. The
                        // remaining slot count is 9 minus the current size, so with six pictures
                        // already chosen at most three more can be picked.
                        PickImageActivity.start(this, 4, PickImageActivity.FROM_LOCAL, tempFile(), true, 9 - mAlbumEntities.size(), true, false, 0, 0);
                    }
                    break;
                case 2:
                    // Keeps the returned output file. isVideo is set from its suffix only when the
                    // result comes back.
                    mImageFile = ViewUtils.openVideo(CreateDiaryActivity.this, CAMERA_REQUEST);
                    break;
                default:
                    isVideo = false;
                    mImageFile = ViewUtils.openCamera(CreateDiaryActivity.this, CAMERA_REQUEST);
                    break;
            }

        });
        selectMenuDialog.show();
    }

    /**
     * Builds a random 32-character UUID name with a .jpg suffix inside the temp storage directory.
     */
    private String tempFile() {
        String filename = StringUtil.get32UUID() + ".jpg";
        return StorageUtil.getWritePath(filename, StorageType.TYPE_TEMP);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            String filePath = "";
            switch (requestCode) {
                // Both "拍视频" and "拍照片" use CAMERA_REQUEST. mImageFile holds the output file
                // from that launch, and its .mp4 suffix (from openVideo) marks a video.
                case CAMERA_REQUEST:
                    if (null != mImageFile) {
                        filePath = mImageFile.getAbsolutePath();
                        isVideo = filePath.endsWith(".mp4");
                        if (isVideo) {
                            videoPath = filePath;
                        }
                    }
                    break;
                case PICK_VIDEO_REQUEST:
                    // Resolves the returned content Uri to a file path. If the path is empty,
                    // isVideo becomes false and no entry is added.
                    filePath = ViewUtils.getAbsolutePath(this, data.getData());
                    isVideo = !TextUtils.isEmpty(filePath);
                    if (isVideo) {
                        videoPath = filePath;
                    }
                    break;
                case AT_REQUEST:
                    // With three mentions already stored, the new result is dropped and a message
                    // is shown.
                    if (mAtUserEntities.size() >= 3) {
                        showMessage("最多只能@3人");
                    } else {
                        mEdtContent.requestFocus();
                        User user = FollowsActivity.onActivityForResult(data);
                        if (user != null) {
                            mAtUserEntities.add(user);
                            // Records the user and inserts a highlighted mention built from the
                            // nick name and bianhao into the content field.
                            mEdtContent.resolveAtResultByEnterAt(new UserModel(user.getNick_name(), user.getBianhao()));
                        }
                    }
                    break;
                case 4:
                    // Picker results are appended to the existing entries, and each one holds only
                    // a local path.
                    isVideo = false;
                    for (PhotoInfo photoInfo : PickerContract.getPhotos(data)) {
                        AlbumEntity albumEntity = new AlbumEntity();
                        albumEntity.setPath(photoInfo.getAbsolutePath());
                        mAlbumEntities.add(albumEntity);
                    }
                    mPicAdapter.notifyDataSetChanged();
                    break;
            }

            if (isVideo) {
                // A video gets a new adapter limited to one item over the same list. initListeners
                // must run again because the tap listener was set on the old adapter.
                mPicAdapter = new AddPicAdapter.Builder().isAddPicture(true).isShowDelete(true).setMaxCount(1).setData(mAlbumEntities).build();
                mRecyclerView.setAdapter(mPicAdapter);
                initListeners();
            }
            // filePath is only set by the two camera cases and the gallery video case. The taken
            // photo path is appended as one more entry, a video path replaces all entries, and
            // either is shown in the grid. Picker results (case 4) leave it empty because they add
            // their own entries.
            if (!TextUtils.isEmpty(filePath)) {
                if (isVideo) {
                    mAlbumEntities.clear();
                }
                AlbumEntity albumEntity = new AlbumEntity();
                albumEntity.setPath(filePath);
                mAlbumEntities.add(albumEntity);
                mPicAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // The presenter receives this view and calls back showUploadSuccess, uploadVideoSuccess
        // and showCreateSuccess.
        return new CreateTopicPresenter(this);
    }

    @Override
    protected void initData() {
        // Relies on moodAdapter and locationManager, which initView creates.
        initMoodData();
        requestPermission();
    }

    private void initMoodData() {
        // Fourteen moods with ids 1 to 14. Only the first starts selected, so a mood is always
        // chosen by default.
        moodEntityList.add(new MoodEntity(1, R.mipmap.icon_mood_1, true));
        moodEntityList.add(new MoodEntity(2, R.mipmap.icon_mood_2, false));
        moodEntityList.add(new MoodEntity(3, R.mipmap.icon_mood_3, false));
        moodEntityList.add(new MoodEntity(4, R.mipmap.icon_mood_4, false));
        moodEntityList.add(new MoodEntity(5, R.mipmap.icon_mood_5, false));
        moodEntityList.add(new MoodEntity(6, R.mipmap.icon_mood_6, false));
        moodEntityList.add(new MoodEntity(7, R.mipmap.icon_mood_7, false));
        moodEntityList.add(new MoodEntity(8, R.mipmap.icon_mood_8, false));
        moodEntityList.add(new MoodEntity(9, R.mipmap.icon_mood_9, false));
        moodEntityList.add(new MoodEntity(10, R.mipmap.icon_mood_10, false));
        moodEntityList.add(new MoodEntity(11, R.mipmap.icon_mood_11, false));
        moodEntityList.add(new MoodEntity(12, R.mipmap.icon_mood_12, false));
        moodEntityList.add(new MoodEntity(13, R.mipmap.icon_mood_13, false));
        moodEntityList.add(new MoodEntity(14, R.mipmap.icon_mood_14, false));
        moodAdapter.setNewData(moodEntityList);
        moodAdapter.bindToRecyclerView(moodRecyclerView);
    }

    @Override
    public Map<String, Object> getParams_2() {
        // For example, entries with keys a, b and c give imgs "a,b,c", and an empty list gives "".
        // Only one of "video" and "imgs" is sent, as chosen by isVideo.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "add");
        params.put("title", getEdtTitle());
        if (isVideo) {
            params.put("video", uploadedVideoKey);
        } else {
            StringBuilder imgs = new StringBuilder();
            for (int i = 0; i < mAlbumEntities.size(); i++) {
                imgs.append(mAlbumEntities.get(i).getKey());
                if (i != mAlbumEntities.size() - 1) {
                    imgs.append(",");
                }
            }
            params.put("imgs", imgs.toString());
        }
        params.put("date", timeTV.getText().toString().trim());
        params.put("content", getEdtContent());
        // Uses the first selected mood. The loop stops there, so only one id is sent.
        for (MoodEntity moodEntity : moodEntityList) {
            if (moodEntity.isSelected()) {
                mood = moodEntity.getId();
                break;
            }
        }
        params.put("mood", mood);
        params.put("site", locationTV.getText().toString().trim());
        params.put("power", power);
        // Each mention becomes a map with bianhao and nick_name, and the list is sent as a JSON
        // string.
        List<Map<String, Object>> listUsers = new ArrayList<>();
        for (User atUserEntity : mAtUserEntities) {
            HashMap<String, Object> stringHashMap = new HashMap<>();
            stringHashMap.put("bianhao", atUserEntity.getBianhao());
            stringHashMap.put("nick_name", atUserEntity.getNick_name());
            listUsers.add(stringHashMap);
        }
        params.put("at", JSONUtils.getJsonString(listUsers));
        return params;
    }

    @Override
    public void showCreateSuccess() {
        showMessage("发布成功");
        finish();
    }

    @Override
    public void showUploadSuccess(List<String> keys) {
        // Replaces every entry with a key-only entry, in the order the keys arrive, so getParams_2
        // joins the uploaded keys. The local paths are dropped.
        mAlbumEntities.clear();
        for (String key : keys) {
            AlbumEntity albumEntity = new AlbumEntity();
            albumEntity.setKey(key);
            mAlbumEntities.add(albumEntity);
        }
        mPresenter.postDiary();
    }

    @Override
    public void uploadVideoSuccess(String key) {
        // videoPath keeps the file path. The uploaded key is kept apart, and getParams_2 sends it
        // as "video".
        uploadedVideoKey = key;
        mPresenter.postDiary();
    }

    @Override
    public void showRelCircleList(List<CirclePubRelData.CirclePubRelBean> list) {

    }

    /**
     * Only content text or media count as unsaved input. A title alone does not trigger the
     * confirm dialog.
     */
    private boolean hasUnsavedInput() {
        return !TextUtils.isEmpty(getEdtContent()) || mAlbumEntities.size() > 0;
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving, and confirming the dialog finishes the activity.
        if (hasUnsavedInput()) {
            MaterialDialogUtils.show(mContext, "更改的信息未保存，是否退出？", (dialog, which) -> finish());
        } else {
            super.onBackPressed();
        }
    }

    private void requestPermission() {
        // Checks only coarse location but requests both coarse and fine. The emitted boolean is
        // true only if both are granted.
        if (checkIsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getLocation();
        } else {//未授权，显示授权dialog
            ApplyPermissionDialog applyPermissionDialog = new ApplyPermissionDialog(mContext);
            applyPermissionDialog.show();
            applyPermissionDialog.setPermissionTitle("位置权限");
            applyPermissionDialog.setPermissionContent("允许应用基于GPS、基站、 Wi-Fi 等网络源获取位置信息。这可能会增加耗电量");
            applyPermissionDialog.setApplyPermissionClick(new ApplyPermissionDialog.ApplyPermissionClick() {
                @Override
                public void setApplyPermission() {
                    applyPermissionDialog.cancel();
                    new RxPermissions(CreateDiaryActivity.this)
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    getLocation();
                                } else {
                                    ToastUtil.show(mContext, "请开启定位权限");
                                }
                            });
                }
            });
        }
    }

    private void getLocation() {
        // Starts locating directly. The result arrives in the listener set up in initLocation.
        locationManager.onStart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mImageFile != null) {
            // The "image_file" key must match the one read in onRestoreInstanceState.
            outState.putString("image_file", mImageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key returns null, which leaves mImageFile unchanged.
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
    protected int getLayoutResId() {
        // Layout that holds the views bound with @BindView above.
        return R.layout.activity_create_diary;
    }
}

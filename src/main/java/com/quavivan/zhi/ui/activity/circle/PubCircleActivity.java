/*
 * Lets the user compose and publish a post: text with @mentions and topic tags, up to nine photos
 * or one video, an optional place and an optional circle. initView sets up the rich editor, the
 * horizontal picture list and the location manager, and initData then asks for location, inserts
 * any topics passed in the intent and requests the circle list from the presenter. The media menu
 * launches pickers or the camera, and onActivityResult stores the results in mAlbumEntities,
 * isVideo and videoPath. Tapping publish uploads pictures or the video through the presenter
 * first. The upload callbacks store the returned keys and call create, which builds its request
 * from getParams_2, and showCreateSuccess closes the screen.
 */
package com.quavivan.zhi.ui.activity.circle;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.JSONUtils;
import com.base.lib.util.MaterialDialogUtils;
import com.base.lib.util.StatusBarUtil;
import com.base.lib.util.StringUtils;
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
import com.quavivan.zhi.entity.IssueEntity;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.mvp.contract.CreateTopicContract;
import com.quavivan.zhi.mvp.presenter.CreateTopicPresenter;
import com.quavivan.zhi.ui.activity.CreateTopicActivity;
import com.quavivan.zhi.ui.activity.FollowsActivity;
import com.quavivan.zhi.ui.activity.PreviewImageActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.search.SearchIssueActivity;
import com.quavivan.zhi.ui.adapter.CircleAddPicAdapter;
import com.quavivan.zhi.ui.dialog.ApplyPermissionDialog;
import com.quavivan.zhi.ui.dialog.RelCircleSheetFragment;
import com.quavivan.zhi.util.LocationManager;
import com.quavivan.zhi.util.ToastUtils;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.textutillib.RichEditBuilder;
import com.quavivan.zhi.view.textutillib.RichEditText;
import com.quavivan.zhi.view.textutillib.model.TopicModel;
import com.quavivan.zhi.view.textutillib.model.UserModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PubCircleActivity extends BaseActivity<CreateTopicPresenter> implements CreateTopicContract.View {

    private static final String TAG = "发布话题";

    /**
     * Request codes matched in onActivityResult. The gallery picker uses the literal code 4, so
     * none of these may equal 4.
     */
    private static final int CAMERA_REQUEST = 0x111;
    private static final int PICK_VIDEO_REQUEST = 0x223;
    private static final int AT_REQUEST = 0x333;
    private static final int ISSUE_REQUEST = 0x444;
    private CircleAddPicAdapter mPicAdapter;
    /**
     * Media shown in the picture list and sent on publish. Before upload each entry holds a local
     * path; after showUploadSuccess each holds only a server key. Every change here is followed by
     * notifyDataSetChanged on the adapter.
     */
    private List<AlbumEntity> mAlbumEntities = new ArrayList<>();
    private List<User> mAtUserEntities = new ArrayList<>();
    /**
     * Topics passed in through the intent. initData inserts them into the editor, and their count
     * is what caps further topic picks.
     */
    private List<IssueEntity> mIssueEntities = new ArrayList<>();
    /**
     * Holds at most one chosen topic. Each topic result replaces the list, and it is sent as
     * "topics".
     */
    private List<IssueEntity> mSelIssueEntities = new ArrayList<>();
    /**
     * Target file handed to the camera or video recorder. It is saved under "image_file" across
     * recreation so the CAMERA_REQUEST result can still find it.
     */
    private File mImageFile;
    private static final String PARAM_INTENT_ISSUES = "param_intent_issues";
    /**
     * Chooses between video and picture upload on publish, and switches the list to a one-item
     * adapter.
     */
    private boolean isVideo;

    /**
     * Local path of the chosen or recorded video, passed to uploadVideo.
     */
    private String videoPath;
    /**
     * Server key from uploadVideoSuccess, sent as "video".
     */
    private String uploadedVideoKey;

    @BindView(R.id.edt_create_topic_title)
    EditText mEdtTitle;
    @BindView(R.id.edt_create_topic_content)
    RichEditText mEdtContent;
    @BindView(R.id.rcv_create_topic_img)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.state_bar)
    View state_bar;

    /**
     * Null until showRelCircleList delivers the presenter's answer; showRelCircleDialog handles
     * null and empty.
     */
    List<CirclePubRelData.CirclePubRelBean> circlePubRelBeanList;
    /**
     * The chosen circle; while it is null no "quanzis" parameter is sent.
     */
    CirclePubRelData.CirclePubRelBean currentSelCircle;

    @BindView(R.id.tv_circle_sel)
    TextView tv_circle_sel;

    /**
     * Opens the screen with no preset topics.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PubCircleActivity.class);
        context.startActivity(intent);
    }

    /**
     * The list travels as a Serializable extra and is read back in initIntent.
     */
    public static void start(Context context, ArrayList<IssueEntity> issueEntities) {
        Intent intent = new Intent(context, PubCircleActivity.class);
        intent.putExtra(PARAM_INTENT_ISSUES, issueEntities);
        context.startActivity(intent);
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setPaddingStateBar(this, state_bar);
        RichEditBuilder richEditBuilder = new RichEditBuilder();
        // Mentions and topics get their own colours. Both model lists start empty, and entries are
        // added later through resolveAtResultByEnterAt and resolveTopicResultByEnter.
        richEditBuilder.setEditText(mEdtContent).setColorAtUser("#4A90E2").setColorTopic("#fb946f")
                .setTopicModels(new ArrayList<TopicModel>()).setUserModels(new ArrayList<UserModel>()).builder();

        //设置图片Rc
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // No max count is set here. In video mode onActivityResult rebuilds the adapter with a max
        // of one.
        mPicAdapter = new CircleAddPicAdapter.Builder().isAddPicture(true).isShowDelete(true).setData(mAlbumEntities).build();
        mRecyclerView.setAdapter(mPicAdapter);
        // This only creates the manager. Fixes start in getLocation, which uses locationManager,
        // so this must have run before requestPermission reaches it.
        initLocation();
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // The extra is null when the screen was opened with start(Context); only a non-empty list
        // is copied.
        List<IssueEntity> issueEntities = (List<IssueEntity>) intent.getSerializableExtra(PARAM_INTENT_ISSUES);
        if (issueEntities != null && !issueEntities.isEmpty()) {
            mIssueEntities.addAll(issueEntities);
        }
    }

    @BindView(R.id.tv_create_topic_address)
    TextView locationTV;

    private LocationManager locationManager;

    private void initLocation() {

        // An error code of 0 counts as success, and the text becomes province, city and district
        // joined by spaces, e.g. "P C D". Any other code shows a toast and logs the code and info.
        // A null location is ignored.
        locationManager = new LocationManager(this, aMapLocation -> {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    String locationText =
                            aMapLocation.getProvince() + " " + aMapLocation.getCity() + " " + aMapLocation.getDistrict();
                    locationTV.setText(locationText);
                } else {
                    ToastUtil.show(mContext, "获取位置信息失败");
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        });
        // As a lifecycle observer the manager follows this activity's lifecycle, in addition to
        // the direct onStart call in getLocation.
        getLifecycle().addObserver(locationManager);
    }

    @Override
    protected void initListeners() {
        iv_back.setOnClickListener(v -> finish());
        tv_circle_sel.setOnClickListener(v -> {
            // Uses whatever list the presenter last delivered; before that it is null and the
            // dialog only shows a toast.
            showRelCircleDialog(circlePubRelBeanList);
        });

        locationTV.setOnClickListener(v -> {
            showLiveDialog();
        });

        tv_pub.setOnClickListener(v -> {

            hideSoftKeyboard();
            // The check runs on the text after mentions are removed, so a post made only of
            // @mentions is refused.
            if (TextUtils.isEmpty(getEdtContent())) {
                showMessage("请输入点内容");
                return;
            }
            // If any picture has no key yet, the pictures are uploaded first and showUploadSuccess
            // calls create. In video mode the video is uploaded on every tap. With no pictures, or
            // with all keys already present, create runs at once.
            if (!isVideo && isNeedUpload()) {
                mPresenter.uploadPic(mAlbumEntities);
            } else if (isVideo) {
                mPresenter.uploadVideo(videoPath);
            } else {
                mPresenter.create();
            }
        });
        mPicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_item_pic) {
                // A position equal to the data size is treated as the trailing add cell. With
                // three pictures, positions 0 to 2 open the preview and position 3 asks for media.
                if (position == adapter.getData().size()) {
                    getPhotoPermission();
                } else {
                    //预览图片
                    List<String> strings = new ArrayList<>();
                    for (AlbumEntity albumEntity : mPicAdapter.getData()) {
                        strings.add(albumEntity.getPath());
                    }
                    // The preview gets every local path and starts at the tapped index.
                    PreviewImageActivity.start(mContext, strings, position, "Chat");
                }
            }
        });
    }

    private void getPhotoPermission() {
        // Both storage permissions must already be granted to go straight to the menu. Otherwise
        // an explanation dialog appears first, and its button starts the runtime request.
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
                    applyPermissionDialog.cancel();
                    RxPermissions rxPermissions = new RxPermissions(PubCircleActivity.this);
                    // RxPermissions emits a single true only when every requested permission is
                    // granted.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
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

    @Override
    protected BasePresenter initPresenter() {
        // This presenter becomes mPresenter, which handles the uploads, the circle list and
        // create.
        return new CreateTopicPresenter(this);
    }

    @Override
    protected void initData() {
        // Either starts locating at once or shows the explanation dialog.
        requestPermission();

        for (IssueEntity entity : mIssueEntities) {
            // Each preset topic is written into the editor as a topic span, with its id kept in
            // the model.
            mEdtContent.resolveTopicResultByEnter(new TopicModel(entity.getTopic(), entity.getId()));
        }
        // The list comes back through showRelCircleList.
        mPresenter.getRelCircleList(2);
    }

    @OnClick({R.id.cons_create_topic_topic, R.id.iv_at, R.id.iv_create_topic_pic, R.id.btn_delete_address})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_at:
                FollowsActivity.start(this, AT_REQUEST);
                break;
            case R.id.cons_create_topic_topic:
                SearchIssueActivity.start(this, ISSUE_REQUEST);
                break;
            case R.id.iv_create_topic_pic:
                // The limits are nine items in picture mode and one in video mode, counted on the
                // adapter data.
                if (!isVideo && mPicAdapter.getData().size() == 9) {
                    ToastUtil.show(mContext, "最多只能选择9张图片");
                    break;
                } else if (isVideo && mPicAdapter.getData().size() == 1) {
                    ToastUtil.show(mContext, "最多只能选择1个视频");
                    break;
                } else {
                    getPhotoPermission();
                }
                break;
            case R.id.btn_delete_address:
                locationTV.setText("");
                break;
            default:
                break;
        }
    }

    private void showSelectPicDialog() {
        SelectMenuDialog selectMenuDialog = new SelectMenuDialog(mContext);
        // Positions 0 to 3 follow the four labels in order, and position 3 (take photo) falls into
        // default.
        selectMenuDialog.setMenu(new String[]{"选择视频", "选择照片", "拍视频", "拍照片"}, (baseDialog, text, position) -> {
            baseDialog.dismiss();
            switch (position) {
                case 0:
                    // Choosing a video keeps video mode only if a video is already held; the
                    // picker result switches it on.
                    isVideo = !TextUtils.isEmpty(videoPath);
                    ViewUtils.openGalleryVideo(PubCircleActivity.this, PICK_VIDEO_REQUEST);
                    break;
                case 1:
                    isVideo = false;
                    // Checked again here because the picker also writes a temp file.
                    int i = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.show(this, "请在应用管理中打开“读写存储”访问权限！");
                    } else {
                        // Allows up to 9 minus the current count; with 4 held, 5 more can be
                        // picked. The result comes back with request code 4.
                        if(mAlbumEntities.size()<9){
                            PickImageActivity.start(this, 4, PickImageActivity.FROM_LOCAL,
                                    tempFile(), true, (9 - mAlbumEntities.size()), true,
                                    false, 0, 0);
                        }
                    }
                    break;
                case 2:
                    // onActivityResult tells a recorded video (an .mp4 file from openVideo) from a
                    // photo on the shared request code.
                    mImageFile = ViewUtils.openVideo(PubCircleActivity.this, CAMERA_REQUEST);
                    break;
                default:
                    isVideo = false;
                    // Photo capture sets picture mode up front; the result handler still checks
                    // the file suffix.
                    mImageFile = ViewUtils.openCamera(PubCircleActivity.this, CAMERA_REQUEST);
                    break;
            }
        });
        selectMenuDialog.show();
    }

    private String tempFile() {
        // The name is StringUtil.get32UUID plus ".jpg", in temporary storage.
        return StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, so isVideo keeps whatever the menu
        // set.
        if (resultCode == RESULT_OK) {
            String filePath = "";
            switch (requestCode) {
                case 4: //相册返回
                    // Picked photos are added to the existing entries rather than replacing them.
                    isVideo = false;
                    List<PhotoInfo> list = PickerContract.getPhotos(data);
                    for (PhotoInfo photoInfo : list) {
                        AlbumEntity albumEntity = new AlbumEntity();
                        albumEntity.setPath(photoInfo.getAbsolutePath());
                        mAlbumEntities.add(albumEntity);
                    }
                    mPicAdapter.notifyDataSetChanged();
                    break;
                // The same request code serves both photo and video capture. The .mp4 suffix of
                // the capture file decides whether it is also kept as videoPath.
                case CAMERA_REQUEST:
                    // Without a capture file, for example when none was restored, nothing is
                    // added.
                    if (mImageFile != null) {
                        filePath = mImageFile.getAbsolutePath();
                        isVideo = filePath.endsWith(".mp4");
                        if (isVideo) {
                            //回调视频地址
                            videoPath = filePath;
                        }
                    }
                    break;
                case PICK_VIDEO_REQUEST:
                    // The content URI is resolved to a file path; an empty path leaves picture
                    // mode set and adds nothing.
                    filePath = ViewUtils.getAbsolutePath(this, data.getData());
                    isVideo = !TextUtils.isEmpty(filePath);
                    //回调视频地址
                    if (isVideo) {
                        videoPath = filePath;
                    }
                    break;
                case AT_REQUEST:
                    // At three mentions the new pick is dropped with a message.
                    if (mAtUserEntities.size() >= 3) {
                        showMessage("最多只能@3人");
                    } else {
                        mEdtContent.requestFocus();
                        User user = FollowsActivity.onActivityForResult(data);
                        if (user != null) {
                            mAtUserEntities.add(user);
                            Log.e("FollowsActivity1", user.getNick_name());
                            // Writes the mention into the editor with the nick and the id, which
                            // the editor colours.
                            mEdtContent.resolveAtResultByEnterAt(new UserModel(user.getNick_name(), user.getBianhao()));
                            Log.e("FollowsActivity2", mEdtContent.getText().toString());
                        }
                    }

                    break;
                case ISSUE_REQUEST:
                    // The cap counts the preset topics. The pick itself only replaces
                    // mSelIssueEntities, so at most one chosen topic is kept.
                    if (mIssueEntities.size() >= 3) {
                        showMessage("最多只能添加3个话题");
                    } else {
                        mEdtContent.requestFocus();
                        IssueEntity entity = SearchIssueActivity.onActivityForResult(data);
                        if (entity != null) {
                            //添加话题之前要将之前的清空
                            mSelIssueEntities = new ArrayList<>();
                            mSelIssueEntities.add(entity);
                            tv_sel_topic.setText(entity.getTopic());
                        } else {
                            //如果不选话题 则清空selIssueEntities 数组
                            mSelIssueEntities = new ArrayList<>();
                            tv_sel_topic.setText("选择一个圈子吧");
                        }
                    }
                    break;
                default:
                    break;
            }
            if (isVideo) {
                // In video mode a new adapter with max count one is built on every result, and the
                // old click listener is carried over so add and preview keep working. This runs
                // before the new entry is appended below.
                CircleAddPicAdapter oldAdapter = mPicAdapter;
                mPicAdapter = new CircleAddPicAdapter.Builder().isAddPicture(true).isShowDelete(true)
                        .setMaxCount(1).setData(mAlbumEntities).build();
                mPicAdapter.setOnItemChildClickListener(oldAdapter.getOnItemChildClickListener());
                mRecyclerView.setAdapter(mPicAdapter);
            }

            // Only the camera and video-pick branches set filePath. Gallery photos were already
            // added in case 4, so they are not added twice here. A video replaces all entries.
            if (!TextUtils.isEmpty(filePath)) {
                // A video replaces everything, so three photos plus a recorded video become a
                // single video entry; a captured photo is appended.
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
    public Map<String, Object> getParams_2() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "add");
        params.put("title", getEdtTitle());
        params.put("content", getEdtContent());
        if (isVideo) {
            //设置视频
            params.put("video", uploadedVideoKey);
        } else {
            // Keys are joined with commas, so keys a, b, c give "a,b,c" and an empty list gives
            // "".
            StringBuilder stringBuilder=new StringBuilder();
            for (int i=0;i<mAlbumEntities.size();i++){
                stringBuilder.append(mAlbumEntities.get(i).getKey());
                if (i!=mAlbumEntities.size()-1){
                    stringBuilder.append(",");
                }
            }
            params.put("imgs", stringBuilder.toString());
        }
        List<Map<String, String>> atParams = new ArrayList<>();
        // Each mention becomes {bianhao, nick_name}.
        for (User entity : mAtUserEntities) {
            Map<String, String> map = new HashMap<>();
            map.put("bianhao", entity.getBianhao());
            map.put("nick_name", entity.getNick_name());
            atParams.add(map);
        }
        params.put("at", JSONUtils.getJsonString(atParams));
        List<Map<String, String>> topicParams = new ArrayList<>();
        // Holds zero or one topic as {id, topic}.
        for (IssueEntity entity : mSelIssueEntities) {
            Map<String, String> map = new HashMap<>();
            map.put("id", entity.getId());
            map.put("topic", entity.getTopic());
            topicParams.add(map);
        }


        if (currentSelCircle != null) {
            // Even a single circle is sent as a one-element JSON array of {id, quanzi}.
            List<Map<String, String>> circleparms = new ArrayList<>();
            Map<String, String> map = new HashMap<>();
            map.put("id", currentSelCircle.getId());
            map.put("quanzi", currentSelCircle.getName());
            circleparms.add(map);
            params.put("quanzis", JSONUtils.getJsonString(circleparms));
        }
        params.put("topics", JSONUtils.getJsonString(topicParams));
        if (!"你在哪里".equals(locationTV.getText())) {
            params.put("address", locationTV.getText());
        }
        return params;
    }

    @Override
    public void showUploadSuccess(List<String> keys) {
        // Local entries are replaced by key-only entries in the order of the returned keys. After
        // this isNeedUpload is false, so a later tap goes straight to create.
        mAlbumEntities.clear();
        for (String key : keys) {
            AlbumEntity entity = new AlbumEntity();
            entity.setKey(key);
            mAlbumEntities.add(entity);
        }
        mPresenter.create();
    }

    @Override
    public void uploadVideoSuccess(String key) {
        // videoPath keeps the local file path. The upload key is kept apart, and getParams_2 sends
        // it as "video".
        uploadedVideoKey = key;
        mPresenter.create();
    }

    @Override
    public void showRelCircleList(List<CirclePubRelData.CirclePubRelBean> data) {
        // Stored for the circle dialog; nothing is shown until the user opens it.
        circlePubRelBeanList = data;
    }

    @Override
    public void showCreateSuccess() {
        showMessage("发布成功");
        // Closing the screen bypasses onBackPressed, so the unsaved-input prompt is skipped.
        finish();
    }

    private String getEdtTitle() {
        // The title is trimmed, while the content is not.
        return mEdtTitle.getText().toString().trim();
    }

    private String getEdtContent() {
         // Removes every "@nick" of each mentioned user. For "hi @Tom" with Tom mentioned the
         // result is "hi ".
         String string = mEdtContent.getText().toString();
        for (User entity : mAtUserEntities) {
            String userName = "@" + entity.getNick_name();
            string = string.replace(userName, "");
        }
        return string;
    }

    private boolean isNeedUpload() {
        // Returns true when any entry lacks a key, which is every entry before its first upload.
        // An empty list returns false.
        for (AlbumEntity entity : mAlbumEntities) {
            if (TextUtils.isEmpty(entity.getKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断输入的信息是否有发生改变
     *
     * @return true 有发生改变，false 无任何改变
     */
    private boolean hasUnsavedInput() {
        // Only content and media count; a title alone does not trigger the prompt.
        return !TextUtils.isEmpty(getEdtContent()) || mAlbumEntities.size() > 0;
    }

    @Override
    public void onBackPressed() {
        if (hasUnsavedInput()) {
            // Confirming the dialog finishes the screen; otherwise the user stays.
            MaterialDialogUtils.show(mContext, "更改的信息未保存，是否退出？", (dialog, which) -> {
                finish();
            });
        } else {
            super.onBackPressed();
        }
    }

    /*********************************位置********************************************/

    private void requestPermission() {
        // Only coarse location is checked here, but the request asks for coarse and fine, and only
        // both granted start locating.
        if (checkIsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getLocation();
        } else {
            ApplyPermissionDialog applyPermissionDialog = new ApplyPermissionDialog(mContext);
            applyPermissionDialog.show();
            applyPermissionDialog.setPermissionTitle("位置权限");
            applyPermissionDialog.setPermissionContent("允许应用基于GPS、基站、 Wi-Fi 等网络源获取位置信息。这可能会增加耗电量");
            applyPermissionDialog.setApplyPermissionClick(new ApplyPermissionDialog.ApplyPermissionClick() {
                @Override
                public void setApplyPermission() {
                    applyPermissionDialog.cancel();
                    RxPermissions rxPermissions = new RxPermissions(PubCircleActivity.this);
                    rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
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
        // Calls the observer's onStart directly to begin getting fixes.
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
            // Only the path is kept, and onRestoreInstanceState rebuilds the File from it.
            outState.putString("image_file", mImageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String imagePath = savedInstanceState.getString("image_file");
        // Without a saved path the field keeps its current value.
        if (imagePath != null) {
            mImageFile = new File(imagePath);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void showLiveDialog() {
        // Province, city and county are joined by single spaces, and a null part becomes empty.
        // With only a province the text is "P" plus two spaces. The street is not used.
        ViewUtils.showSelectAreaDialog(mContext, (province, city, county, street) -> {
            String itemStr = "";
            itemStr += province != null ? StringUtils.nullStrToEmpty(province.name) : "";
            itemStr += " ";
            itemStr += city != null ? StringUtils.nullStrToEmpty(city.name) : "";
            itemStr += " ";
            itemStr += county != null ? StringUtils.nullStrToEmpty(county.name) : "";
            locationTV.setText(itemStr);
        });
    }

    @BindView(R.id.tv_pub)
    TextView tv_pub;

    @BindView(R.id.tv_sel_topic)
    TextView tv_sel_topic;

    void showRelCircleDialog(List<CirclePubRelData.CirclePubRelBean> data) {
        // With no circles loaded there is nothing to choose, so a toast is shown instead.
        if (data == null || data.size() == 0) {
            ToastUtils.showMsg("暂未圈子资源");
            return;
        }
        RelCircleSheetFragment relCircleSheetFragment = RelCircleSheetFragment.getInstance();
        relCircleSheetFragment.setList(data);
        relCircleSheetFragment.setSelectCircleListener(new RelCircleSheetFragment.SelectCircleListener() {
            @Override
            public void sel(CirclePubRelData.CirclePubRelBean pubRelBean) {
                // A null selection resets the label, so no circle is sent.
                currentSelCircle = pubRelBean;
                if (currentSelCircle == null) {
                    tv_circle_sel.setText("选择一个圈子吧");
                    currentSelCircle = null;
                } else {
                    tv_circle_sel.setText(pubRelBean.getName());
                }
            }
        });
        // The sheet reports the choice back through the listener above.
        relCircleSheetFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    protected int getLayoutResId() {
        // Layout holding every view bound with @BindView.
        return R.layout.activity_cirlcle_pub;
    }

    JzvdStd jzvdStd;

}

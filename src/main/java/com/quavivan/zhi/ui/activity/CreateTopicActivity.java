/*
 * Composes and publishes a topic post made of a title, rich-text content with highlighted
 * @-mentions and #topic# spans, photos or one video, and an optional location. Chosen media,
 * mentioned users and topics build up in three lists. onActivityResult fills them after the media
 * menu or the mention and topic pickers return. Publishing goes through CreateTopicPresenter in
 * stages: media without a key is uploaded first, then showUploadSuccess or uploadVideoSuccess
 * stores the returned keys and calls create. The presenter reads getParams_2 to build the request,
 * and showCreateSuccess closes the screen.
 */
package com.quavivan.zhi.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.quavivan.zhi.entity.IssueEntity;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.mvp.contract.CreateTopicContract;
import com.quavivan.zhi.mvp.presenter.CreateTopicPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.search.SearchIssueActivity;
import com.quavivan.zhi.ui.adapter.AddPicAdapter;
import com.quavivan.zhi.util.LocationManager;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.textutillib.RichEditBuilder;
import com.quavivan.zhi.view.textutillib.RichEditText;
import com.quavivan.zhi.view.textutillib.model.TopicModel;
import com.quavivan.zhi.view.textutillib.model.UserModel;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateTopicActivity extends BaseActivity<CreateTopicPresenter> implements
        CreateTopicContract.View {


    private static final String TAG = "发布话题";
    /**
     * Extra key shared by start(Context, List) and initIntent.
     */
    private static final String PARAM_INTENT_ISSUES = "param_intent_issues";

    /**
     * Each entry holds a local path before upload and only a server key after showUploadSuccess.
     * The list is passed to the adapter, and every change is followed by notifyDataSetChanged.
     */
    private List<AlbumEntity> mAlbumEntities = new ArrayList<>();

    /**
     * Each add is checked against a cap of three. getParams_2 serializes these users into the "at"
     * field.
     */
    private List<User> mAtUserEntities = new ArrayList<>();
    /**
     * Also used by getEdtContent to strip #topic# markers, and by getParams_2 to build the
     * "topics" field.
     */
    private List<IssueEntity> mIssueEntities = new ArrayList<>();


    /*头部*/
    @BindView(R.id.edt_create_topic_title) EditText mEdtTitle;
    @BindView(R.id.edt_create_topic_content) RichEditText mEdtContent;
    @BindView(R.id.rcv_create_topic_img) RecyclerView mRecyclerView;//图片
    @BindView(R.id.tv_create_topic_address) TextView locationTV;//地址

    private AddPicAdapter mPicAdapter;
    private File mImageFile;
    /*布局ID*/
    @Override protected int getLayoutResId() {
        return R.layout.activity_create_topic;
    }

    /*返回键 退出提示*/
    private boolean hasUnsavedInput() {
        // A title alone does not count as unsaved input. Only content left after topic markers are
        // stripped, or at least one media entry, triggers the prompt.
        return !TextUtils.isEmpty(getEdtContent()) || mAlbumEntities.size() > 0;
    }

    @Override public void onBackPressed() {
        if (hasUnsavedInput()) {
            // Confirming calls finish directly instead of super.onBackPressed.
            MaterialDialogUtils.show(mContext, "更改的信息未保存，是否退出？",
                    (dialog, which) -> finish());
        } else {
            super.onBackPressed();
        }
    }

    @Override protected void initTop() {
        // Non-empty content is required. After that, isVideo is checked first, so in video mode
        // only videoPath is uploaded, whatever keys the album entries hold.
        enableRight("发布", v -> {
            hideSoftKeyboard();
            if (TextUtils.isEmpty(getEdtContent())) {
                showMessage("请输入正文");
            } else {
                if (isVideo) {
                    mPresenter.uploadVideo(videoPath);
                } else if (isNeedUpload()) { //当前界面查询 发现有未上传的
                    // The keys come back through showUploadSuccess, which then calls create
                    // itself.
                    mPresenter.uploadPic(mAlbumEntities); // 上传图片数据 获得key
                } else {
                    mPresenter.create();//把参数发给服务器时需要将图片key字符串拼接
                }
            }
        });
    }


    /**
     * Set by onActivityResult and the media menu. It limits the adapter to one item and makes
     * getParams_2 send "video" instead of "imgs".
     */
    private boolean isVideo;

    /*初始化UI*/
    @Override protected void initView(Bundle savedInstanceState) {
        RichEditBuilder richEditBuilder = new RichEditBuilder();
        // Both model lists start empty. Topics and mentions are inserted later through
        // resolveTopicResultByEnter and resolveAtResultByEnterAt.
        richEditBuilder.setEditText(mEdtContent).setColorAtUser("#fb946f")
                .setColorTopic("#fb946f")
                .setTopicModels(new ArrayList<>())
                .setUserModels(new ArrayList<>())
                .builder();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The add-picture option goes with initListeners, which treats a click at a position equal
        // to the data size as the add cell.
        mPicAdapter = new AddPicAdapter.Builder().isAddPicture(true)
                .isShowDelete(true)
                .setData(mAlbumEntities)
                .build();
        mRecyclerView.setAdapter(mPicAdapter);
        // Only creates the manager here. Location updates start in getLocation, after the
        // permission is granted.
        initLocation();
    }
    public static void start(Context context){
        Intent intent =new Intent(context,CreateTopicActivity.class);
        context.startActivity(intent);
    }
    public static void start(Context context,String topicContent){
        Intent intent =new Intent(context,CreateTopicActivity.class);
        // Read back into topicContent by initIntent.
        intent.putExtra("topic_content",topicContent);

        context.startActivity(intent);
    }
    public static void start(Context context, List<IssueEntity> list){
        Intent intent =new Intent(context,CreateTopicActivity.class);
        // The cast throws ClassCastException unless the list implementation is Serializable, for
        // example ArrayList.
        intent.putExtra(PARAM_INTENT_ISSUES, (Serializable) list);
        context.startActivity(intent);
    }
    private String topicContent;
    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Unchecked cast. The extra is null when the activity was started without it, and only the
        // first issue of a non-empty list is used.
        List<IssueEntity>  list= (List<IssueEntity>) intent.getSerializableExtra(PARAM_INTENT_ISSUES);
        if (list!=null&&!list.isEmpty()){
            mIssueEntities.add(list.get(0));
        }
        topicContent = intent.getStringExtra("topic_content");

    }
    private void initLocation() {
        // An error code of 0 is treated as success and shows province, city and district separated
        // by spaces. Any other code shows a toast and logs the code with its info. A null location
        // is ignored.
        locationManager = new LocationManager(this, aMapLocation -> {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    locationTV.setText(aMapLocation.getProvince() + " " + aMapLocation.getCity()+" "+aMapLocation.getDistrict());
                } else {
                    ToastUtil.show(mContext,"获取位置信息失败");
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        });
        // Registering as a lifecycle observer lets LocationManager receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(locationManager);
    }

    private void getPhotoPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when both storage permissions are granted. Only
        // then does the media menu open.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        showSelectPicDialog();
                    } else {
                        ToastUtil.show(mContext,"请开启相册访问权限");
                    }
                });
    }

    /*初始化监听器*/
    @Override protected void initListeners() {
        mPicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_item_pic  ) {
                // The add cell sits just past the last item. For example, with 3 photos, position
                // 3 opens the permission flow and positions 0 to 2 open the preview.
                if (position == adapter.getData().size()) {
                   getPhotoPermission();
                } else {
                    List<String> files = new ArrayList<>();
                    for (AlbumEntity file : mPicAdapter.getData()) {
                        files.add(file.getPath());
                    }
                    // The preview gets every path in adapter order and starts at the tapped one.
                    PreviewImageActivity.start(mContext, files, position, "Chat");
                }
            }
        });
    }


    private LocationManager locationManager;


    /*初始化present*/
    @Override protected BasePresenter initPresenter() {
        return new CreateTopicPresenter(this);
    }

    /*初始化数据*/
    @Override protected void initData() {
        // Asks for location permission, then turns any issue preloaded from the intent into a
        // topic span in the content.
        requestPermission();
        for (IssueEntity issue : mIssueEntities) {
            mEdtContent.resolveTopicResultByEnter(new TopicModel(issue.getTopic(), issue.getId()));
        }
    }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
       if (resultCode == RESULT_OK) {
           // Stays empty unless the camera or video branch sets it. The shared block at the end
           // only adds an entry when it is non-empty.
           String imagePath = "";
           switch (requestCode) {
               // Code 4 matches the PickImageActivity.start call in showSelectPicDialog.
               case 4: // 相册选图返回
                   // Picking photos from the gallery always leaves photo mode on.
                   isVideo = false;
                   List<PhotoInfo> photoInfos = PickerContract.getPhotos(data);

                   for (PhotoInfo photoInfo : photoInfos) {
                       AlbumEntity entity = new AlbumEntity();
                       entity.setPath(photoInfo.getAbsolutePath());
                       mAlbumEntities.add(entity);
                   }
                   mPicAdapter.notifyDataSetChanged();
                   break;
               // mImageFile was set when the camera was launched. Its path is added to the list
               // below, and when recording video (an .mp4 file from openVideo) it also becomes
               // videoPath.
               case CAMERA_REQUEST:
                   if (mImageFile != null) {
                       imagePath = mImageFile.getAbsolutePath();
                       // For example, a file ending in .mp4 turns on video mode and becomes
                       // videoPath, while a .jpg from openCamera stays a photo.
                       isVideo = imagePath.endsWith(".mp4");
                       if (isVideo) {
                           videoPath = imagePath;
                       }
                   }
                   break;
               case AT_REQUEST:
                   // The cap is checked before the result is read. With three users already
                   // mentioned, a fourth pick is dropped and the message is shown.
                   if (mAtUserEntities.size() >= 3) {
                       showMessage("最多只能@3人");
                       break;
                   }
                   mEdtContent.requestFocus();
                   User user = FollowsActivity.onActivityForResult(data);
                   // A null result from the picker is skipped, so nothing is added.
                   if (user != null) {
                       mAtUserEntities.add(user);
                       mEdtContent.resolveAtResultByEnterAt(new UserModel(user.getNick_name(), user.getBianhao()));
                   }
                   break;
               case ISSUE_REQUEST:
                   // Issues preloaded from the intent count toward this same cap of three.
                   if (mIssueEntities.size() >= 3) {
                       showMessage("最多只能添加3个话题");
                       break;
                   }
                   mEdtContent.requestFocus();
                   IssueEntity entity = SearchIssueActivity.onActivityForResult(data);
                   if (entity != null) {
                       mIssueEntities.add(entity);
                       mEdtContent.resolveTopicResultByEnter(new TopicModel(entity.getTopic(), entity.getId()));
                   }
                   break;
               case PICK_VIDEO_REQUEST:
                   Uri uri = data.getData();
                   // If the Uri cannot be resolved to a path, isVideo becomes false and nothing is
                   // added.
                   imagePath = ViewUtils.getAbsolutePath(this, uri);
                   isVideo = !TextUtils.isEmpty(imagePath);
                   if (isVideo) {
                       this.videoPath = imagePath;
                   }
                   break;
           }
           // In video mode the adapter is rebuilt with a maximum of one item. initListeners runs
           // again because the new adapter has no click listener.
           if (isVideo) {
               mPicAdapter = new AddPicAdapter.Builder().isAddPicture(true)
                       .isShowDelete(true)
                       .setMaxCount(1)
                       .setData(mAlbumEntities)
                       .build();
               mRecyclerView.setAdapter(mPicAdapter);
               initListeners();
           }
           // imagePath is set only by the camera and video branches. Gallery photos were already
           // added in case 4, so they are not added twice. A video replaces all entries.
           if (!TextUtils.isEmpty(imagePath)) {
               if (isVideo) {
                   mAlbumEntities.clear();
               }
               AlbumEntity entity = new AlbumEntity();
               entity.setPath(imagePath);
               mAlbumEntities.add(entity);
               mPicAdapter.notifyDataSetChanged();
           }
       }

   }
    /**
     * Builds the create request. By this point every image entry holds an uploaded key, and in
     * video mode uploadedVideoKey holds the uploaded video key.
     */
    @Override public Map<String, Object> getParams_2() {
        Map<String, Object> params = new HashMap<>();
        // The content comes from getEdtContent, so the #topic# text is removed and the topics are
        // sent separately in "topics".
        params.put("type", "add");
        params.put("title", getEdtTitle());
        params.put("content", getEdtContent());
        if(isVideo){
            params.put("video",uploadedVideoKey);
        }else {
            // Joins the keys with commas and no trailing comma. For example, keys a, b, c become
            // "a,b,c", and an empty list gives "".
            StringBuilder keyString = new StringBuilder();
            for (int i = 0; i < mAlbumEntities.size(); i++) {
                keyString.append(mAlbumEntities.get(i).getKey());
                if (i != mAlbumEntities.size() - 1) {
                    keyString.append(",");
                }
            }
            params.put("imgs", keyString.toString());
        }

        // Sent as a JSON array of {bianhao, nick_name} objects. With no mentions it is still sent,
        // as an empty array.
        List<Map<String, Object>> ats = new ArrayList<>();
        for (User atUserEntity : mAtUserEntities) {
            Map<String, Object> atparams = new HashMap<>();
            atparams.put("bianhao", atUserEntity.getBianhao());
            atparams.put("nick_name", atUserEntity.getNick_name());
            ats.add(atparams);
        }

        params.put("at", JSONUtils.getJsonString(ats));

        // Sent as a JSON array of {id, topic} objects, in the order the topics were added.
        List<Map<String, Object>> topics = new ArrayList<>();
        for (IssueEntity issueEntity : mIssueEntities) {
            Map<String, Object> topicParam = new HashMap<>();
            topicParam.put("id", issueEntity.getId());
            topicParam.put("topic", issueEntity.getTopic());
            topics.add(topicParam);
        }

        params.put("topics", JSONUtils.getJsonString(topics));
        if (!"你在哪里".equals(locationTV.getText())) {
            params.put("address",locationTV.getText());
        }

        return params;
    }
    @Override protected void onStart() {
        super.onStart();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera output path, so the CAMERA_REQUEST result can still find the file if
        // the activity is recreated while the camera app is open.
        if (mImageFile != null) {
            outState.putString("image_file", mImageFile.getAbsolutePath());
        }
    }

    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String imagePath = savedInstanceState.getString("image_file");
        // With no saved path, mImageFile keeps its current value.
        if (imagePath != null) {
            mImageFile = new File(imagePath);
        }
    }

    @Override protected void onPause() {
        super.onPause();
    }


    @Override public void showUploadSuccess(List<String> keys) {
        // The server keys replace the local entries entirely, and their paths are dropped. For
        // example, two uploaded photos become two key-only entries, which getParams_2 joins as
        // "k1,k2".
        mAlbumEntities.clear();
        for (String key : keys
                ) {
            AlbumEntity entity = new AlbumEntity();
            entity.setKey(key);
            mAlbumEntities.add(entity);
        }
        mPresenter.create();

    }

    /**
     * The local file path from the camera or gallery. initTop passes it to uploadVideo.
     */
    private String videoPath;
    private String uploadedVideoKey;

    @Override
    public void uploadVideoSuccess(String videoKey) {
        // videoPath keeps the file path. The uploaded key is kept apart, and getParams_2 sends it
        // as "video".
        this.uploadedVideoKey=videoKey;
        mPresenter.create();

    }

    @Override
    public void showCreateSuccess() {
        showMessage("发布成功");
        finish();
    }

    private String getEdtTitle() {
        // The title is trimmed, but the content from getEdtContent is not.
        return mEdtTitle.getText().toString().trim();
    }

    private String getEdtContent() {
        String content = mEdtContent.getText().toString();
        for (IssueEntity entity : mIssueEntities) {
            // String.replace removes every occurrence. For example, "#food# tasty" with the issue
            // topic food becomes " tasty".
            content = content.replace("#" + entity.getTopic() + "#", "");
        }
        return content;
    }

    /*判断图片是否需要进行上传*/
    private boolean isNeedUpload() {
        // True as soon as any entry has no key. An empty list returns false, so a post without
        // media goes straight to create.
        for (AlbumEntity entity : mAlbumEntities) {
            if (TextUtils.isEmpty(entity.getKey())) return true;
        }
        return false;
    }

    @OnClick({R.id.iv_create_topic_pic,
            R.id.iv_create_topic_at,
            R.id.iv_create_topic_topic,
            R.id.btn_delete_address})
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.btn_delete_address:
                locationTV.setText("");
                break;
            case R.id.iv_create_topic_at:
                FollowsActivity.start(this, AT_REQUEST);
                break;
            case R.id.iv_create_topic_topic:
                SearchIssueActivity.start(this, ISSUE_REQUEST);
                break;
            case R.id.iv_create_topic_pic:
                // The caps are 9 photos in photo mode and 1 item in video mode. When a cap is
                // reached, the menu does not open.
                if (!isVideo&&mPicAdapter.getData().size() == 9) {
                    ToastUtil.show(mContext,"最多只能选择9张图片");
                    return;
                }
                if (isVideo&&mPicAdapter.getData().size() == 1) {
                    ToastUtil.show(mContext,"最多只能选择1个视频");
                    return;
                }


                getPhotoPermission();
                break;

            default:
                break;

        }

    }

    /**
     * Distinct codes that onActivityResult matches. Gallery photos use the literal 4 instead.
     */
    private static final int ISSUE_REQUEST = 1092;
    private static final int AT_REQUEST = 819;
    private static final int CAMERA_REQUEST = 273;
    private static final int PICK_VIDEO_REQUEST = 547;
    private void showSelectPicDialog() {
        SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        // Menu positions follow the array order: 0 picks a video, 1 picks photos, 2 records a
        // video and 3 takes a photo.
        dialog.setMenu(new String[]{ "选择视频","选择照片","拍视频", "拍照片"}, (dialog1, item, position) -> {
            dialog1.dismiss();
            switch (position) {

                case 0:
                    // isVideo is left unchanged here and is set when the PICK_VIDEO_REQUEST result
                    // arrives.
                    ViewUtils.openGalleryVideo(this, PICK_VIDEO_REQUEST);
                    break;
                case 1:
                    isVideo=false;
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.show(this,"请在应用管理中打开“读写存储”访问权限！");
                    } else {
                        // Only the remaining slots are offered. For example, 6 existing photos let
                        // the picker take 3 more, and at 9 nothing opens.
                        if (mAlbumEntities.size() < 9) {
                            int count = 9;
                            PickImageActivity.start(this, 4,
                                    PickImageActivity.FROM_LOCAL,
                                    tempFile(), true,
                                    count - mAlbumEntities.size(), true, false, 0, 0);
                        }
                    }

                    break;
                case 2:
                    // The returned file is where the recording is written. On return,
                    // onActivityResult checks its .mp4 suffix.
                    mImageFile =  ViewUtils.openVideo(this, CAMERA_REQUEST);
                    break;
                case 3:
                    isVideo=false;
                    mImageFile = ViewUtils.openCamera(this, CAMERA_REQUEST);
                    break;
                default:
            }
        });
        dialog.show();
    }

    /*临时文件*/
    private String tempFile() {
        // A temp-storage path named from StringUtil.get32UUID plus .jpg, so each call gives a new
        // file name.
        return StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
    }

    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // If permission is denied, only a toast is shown and the location text is left as it was.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        getLocation();
                    } else {
                        ToastUtil.show(mContext,"请开启定位权限");
                    }
                });
    }
    private void getLocation() {
        // Starts the manager directly, so location updates begin only after the permission grant
        // above.
        locationManager.onStart();
    }

    @Override
    public void showRelCircleList(List<CirclePubRelData.CirclePubRelBean> list) {

    }
}

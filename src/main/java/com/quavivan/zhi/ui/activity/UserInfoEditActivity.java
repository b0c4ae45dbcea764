/*
 * Screen where the signed-in user views and edits their own profile: loaded fields, a voice
 * introduction, recent photos, up to three tags and the about-me answers. initData fires three
 * independent requests (user info, tags, question list), and each callback fills its own views.
 * Edited texts collect in mParams until the save button sends them in one update. Avatar and voice
 * changes skip mParams: each one gets an upload token, uploads the file, then saves the returned
 * key straight away. Voice playback shares player, handler, voiceTime, isPlaying and
 * isPlayComplete between the click handler, setHasVoiceFile and CountdownTimeHandler, which counts
 * the shown seconds down once per second.
 */
package com.quavivan.zhi.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.MyTagData;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.StatusBarUtil;
import com.base.lib.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AboutMe;
import com.quavivan.zhi.entity.AboutMeList;
import com.quavivan.zhi.entity.QiNiuTokenBean;
import com.quavivan.zhi.entity.QiNiuTokenEntity;
import com.quavivan.zhi.entity.QiNiuUploadFile;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.event.UserInfoEvent;
import com.quavivan.zhi.manager.QiNiuManager;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.net.req.MyTagsReq;
import com.quavivan.zhi.net.req.UpdateUserReq;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.user.AboutMeActivity;
import com.quavivan.zhi.ui.activity.user.AboutMeQuestionsActivity;
import com.quavivan.zhi.ui.activity.user.AboutYouActivity;
import com.quavivan.zhi.ui.activity.user.MIneLifeActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.ui.adapter.GrzpAdapter;
import com.quavivan.zhi.ui.adapter.MineThreeQuestionAdapter;
import com.quavivan.zhi.ui.adapter.MyTagAdapter;
import com.quavivan.zhi.ui.dialog.ApplyPermissionDialog;
import com.quavivan.zhi.ui.dialog.ShareUserDialog;
import com.quavivan.zhi.ui.dialog.VoiceDialog;
import com.quavivan.zhi.ui.user_module.UserCenterFragment;
import com.quavivan.zhi.util.DefineProgressView;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.util.Xutils;
import com.quavivan.zhi.util.XutilsCallBack;
import com.quavivan.zhi.view.business.AboutMeView;
import com.quavivan.zhi.widget.RoundImageView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity with no presenter (initPresenter returns null); all network work goes through
 * UserInteractor instances from InteratorFactory or through Xutils posts, and results are applied
 * in the callbacks.
 */
public class UserInfoEditActivity extends BaseActivity {

    @BindView(R.id.rv_top)
    RoundImageView rvTopImage;

    @BindView(R.id.ll_name_edit)
    LinearLayout LlNameEditLayout;


    @BindView(R.id.ll_about_me_edit)
    RelativeLayout LlAboutMeLayout;

    @BindView(R.id.tv_name_age)
    TextView tvNameAge;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_about_me)
    TextView tvAboutMe;
    @BindView(R.id.tv_about_you)
    TextView tvAboutYou;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_vehicle)
    TextView tvVehicle;
    @BindView(R.id.tv_money_year)
    TextView tvMoneyYear;
    @BindView(R.id.tv_hunying)
    TextView tvHunYin;
    @BindView(R.id.tv_smoke)
    TextView tvXiYan;
    @BindView(R.id.tv_house)
    TextView tvHouse;

    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.rv_dynamic)
    RecyclerView rvDynamic;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.three_recycle)
    RecyclerView recyclerThree;

    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.layout_voice_play)
    LinearLayout layoutVoicePlay;
    @BindView(R.id.layout_voice_introduce)
    LinearLayout layoutVoiceIntroduce;


    @BindView(R.id.tv_voice_introduce)
    TextView tvIntroduce;
    @BindView(R.id.progress_horizontal)
    DefineProgressView progressBar;

    /**
     * Last profile loaded by requestUserInfo; null until that request succeeds, so the about-me,
     * about-you and share paths that read it either guard against null or depend on the load
     * having finished.
     */
    private UserInfoEntity mUserEntity;

    /**
     * Pending field edits keyed by server field name ("zwjs", "lybyq"), filled by onActivityResult
     * and sent in one update by doSaveRequest; created in initView, so it is non-null once the
     * view is set up.
     */
    private Map<String, Object> mParams;

    /**
     * Full tag list from the last reqMyTags response, passed whole to the tag editor, while the
     * grid shows at most three of these tags.
     */
    private List<MyTagData.MyTagBean> myTagAlreadyBeanList;//already tags
    private MyTagAdapter myTagAdapter;
    private GrzpAdapter recentPicAdapter;
    private MineThreeQuestionAdapter threeQuestionAdapter;

    private String aboutMeStr;
    private String aboutYouStr;

    @BindView(R.id.iv_vip)
    ImageView ivVip;

    private Thread thread;


    /**
     * Sets isRecord, asks for storage and record-audio permissions together, and starts recording
     * only when RxPermissions reports that both were granted; otherwise it shows a toast.
     */
    private void checkVoicePermission() {
        isRecord = true;
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).subscribe(aBoolean -> {
                    if (aBoolean) {
                        startRecord();
                    } else {
                        ToastUtil.show(mContext, "请开启录音访问权限");
                    }
                }


        );

    }


    /**
     * Returns true for a null or empty array; otherwise it ANDs the grant state of every
     * permission, so one denied entry makes the result false, and it checks every entry without
     * stopping early.
     */
    protected boolean checkPermissions(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return allGranted;
    }

    /**
     * Output path of the current recording, rebuilt by each startRecord call as the external
     * storage root plus a fixed file name, so every new recording overwrites the previous one.
     */
    private String FileName = null;

    private MediaRecorder mRecorder = null;
    /**
     * Recording flag: startRecord sets it to 1 and stopRecord acts only when it is 1, then resets
     * it to 0, so a stop without a running recorder does nothing.
     */
    private int isLongClick = 0;//0判断长按没有，1判断长按有

    /**
     * Builds a new MediaRecorder for each recording. The source, output format, output file and
     * encoder are set before prepare() and start(), which is the order MediaRecorder expects.
     */
    private void startRecord() {
        FileName = Environment.getExternalStorageDirectory().getAbsolutePath();
        FileName += "/audio.mp3";
        tvIntroduce.setText("语音录制中...");
        Log.e("Audio", "录音开始");
        isLongClick = 1;
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mRecorder.setOutputFile(FileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            Log.e("Audio Tag", "prepare() failed");
        }
        mRecorder.start();
    }


    /**
     * Single click dispatcher for the bound views. Sub-screens are opened with request codes 1 to
     * 4 so onActivityResult can tell which edit came back; preview and the question screen are
     * opened without waiting for a result.
     */
    @OnClick({R.id.tv_preview, R.id.tv_save, R.id.tv_send, R.id.ll_information_edit, R.id.iv_camera, R.id.ll_about_me_edit, R.id.btn_official_more, R.id.ll_about_you_edit, R.id.tv_question_three, R.id.layout_voice_play_pause, R.id.icon_delete, R.id.tv_voice_introduce})
    public void clickView(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Request code 1 is also used by the tag grid, and onActivityResult has no RESULT_OK
            // branch for 1, so returning from either screen leaves the data unchanged unless the
            // result is not OK.
            case R.id.ll_information_edit:
                intent.setClass(mContext, UserInfoEditInfoActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_about_me_edit:
                // The current text is sent as the "content" extra, so the editor needs the loaded
                // profile; before it loads, the click does nothing.
                if (mUserEntity == null) {
                    break;
                }
                intent = new Intent();
                intent.setClass(mContext, AboutMeActivity.class);
                intent.putExtra("content", mUserEntity.getUser().getZwjs());
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_about_you_edit:
                if (mUserEntity == null) {
                    break;
                }
                intent = new Intent();
                intent.setClass(mContext, AboutYouActivity.class);
                intent.putExtra("content", mUserEntity.getUser().getLybyq());
                startActivityForResult(intent, 4);
                break;
            case R.id.tv_question_three:
                AboutMeQuestionsActivity.start(mContext, App.getInstance().getBianHao());
                break;
            case R.id.btn_official_more: //我的生活
                intent.setClass(mContext, MIneLifeActivity.class);
                startActivityForResult(intent, 2);
                break;
            // Opens the public profile page for the user's own number, so the user sees the
            // profile as other users see it.
            case R.id.tv_preview:
                intent = new Intent(mContext, OtherUserPageNewActivity.class);
                intent.putExtra("bianHao", App.getInstance().getBianHao());
                startActivity(intent);
                break;
            case R.id.tv_save:
                doSaveRequest();
                break;
            case R.id.tv_send:
                // The share dialog is built only after storage permissions are granted, and it
                // receives mUserEntity as it stands, which is null if the profile has not loaded
                // yet.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        ShareUserDialog shareUserDialog = new ShareUserDialog(UserInfoEditActivity.this);
                        shareUserDialog.setData(mUserEntity);
                        shareUserDialog.show();
                    } else {
                        ToastUtil.show(mContext, "请开启相册访问权限");
                    }
                });
                break;
            case R.id.layout_voice_play_pause:
                // Pausing stops the countdown by removing pending tick messages and lowers
                // voiceTime by one; the next play() restarts the countdown from that value, one
                // second after the call.
                if (isPlaying) {
                    if (player != null) {
                        player.pause();
                        voiceTime--;
                        handler.removeMessages(COUNTDOWN_TIME_CODE);
                        isPlaying = !isPlaying;
                        ivPause.setImageResource(R.drawable.icon_voice_no_play);
                    }
                } else {

                    play();
                }
                break;
            case R.id.tv_voice_introduce:
                Log.e("tv_voice_introduce","tv_voice_introduce");
                checkPermission();
                break;
            // Deleting only stops playback and swaps the layouts back to the record prompt; the
            // player and the saved voice on the server are left as they were.
            case R.id.icon_delete://删除录音
                if (player != null && player.isPlaying()) {
                    player.stop();
                    handler.removeMessages(COUNTDOWN_TIME_CODE);
                    isPlaying = false;
                    ivPause.setImageResource(R.drawable.icon_voice_no_play);
                }
                layoutVoiceIntroduce.setVisibility(View.VISIBLE);
                layoutVoicePlay.setVisibility(View.GONE);
                tvIntroduce.setText("点击录制语音");
                break;
            case R.id.iv_camera:
                // If either storage permission is missing, an explanation dialog comes first and
                // the system request runs only when its apply button is pressed; with both
                // granted, the picker opens at once.
                if (!checkIsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !checkIsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ApplyPermissionDialog applyPermissionDialog = new ApplyPermissionDialog(mContext);
                    applyPermissionDialog.show();
                    applyPermissionDialog.setPermissionTitle("存储权限，相机权限");
                    applyPermissionDialog.setPermissionContent("允许应用读取存储卡上的照片、媒体内容和文件，进行青禾会员资料的编辑和动态发布\n" +
                            "允许应用修改或删除存储卡上的照片、媒体内容和文件，进行青禾会员资料的编辑和动态发布\n" +
                            "允许应用拍摄照片和视频，进行青禾会员资料的编辑和动态发布");
                    applyPermissionDialog.setApplyPermissionClick(new ApplyPermissionDialog.ApplyPermissionClick() {
                        @Override
                        public void setApplyPermission() {
                            applyPermissionDialog.cancel();
                            RxPermissions rxPermissions = new RxPermissions(UserInfoEditActivity.this);
                            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                                if (aBoolean) {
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
                break;
        }
    }




    /**
     * COUNTDOWN_TIME_CODE tags the tick messages so they can be removed as a group; DELAY_MILLIS
     * is the one-second gap between ticks.
     */
    public static final int COUNTDOWN_TIME_CODE = 99999;
    public static final int DELAY_MILLIS = 1000;
    public static final int MAX_COUNT = 10;
    /**
     * Playing state toggled by play(), the pause click and the completion listener;
     * setHasVoiceFile resets it to false for each new file.
     */
    private boolean isPlaying;
    /**
     * Seconds shown beside the play button: the whole duration when a file is loaded or finishes,
     * then counted down by the handler during playback.
     */
    private int voiceTime;

    private CountdownTimeHandler handler;
    private MediaPlayer player;

    /**
     * Needs a player created by setHasVoiceFile; with none it only shows a toast. It clears
     * isPlayComplete, schedules the first tick carrying the current seconds, switches the icon and
     * starts the player.
     */
    private void play() {

        if (player == null) {

            ToastUtil.show(mContext, "不存在录音文件");
            return;
        }
        isPlayComplete = false;
        // The first tick arrives after one second and shows the same seconds value, then each
        // later tick shows one less; see CountdownTimeHandler for the trace.
        Message message = Message.obtain();
        message.what = COUNTDOWN_TIME_CODE;
        message.arg1 = voiceTime;
        handler.sendMessageDelayed(message, DELAY_MILLIS);

        ivPause.setImageResource(R.drawable.icons_mic);
        isPlaying = !isPlaying;
        tvTime.setText(voiceTime + "s");
        player.start();

    }

    /**
     * Acts only while a recording is running (flag 1): switches to the playback layout, then stops
     * and releases the recorder and drops the reference so a later startRecord builds a fresh one.
     */
    private void stopRecord() {
        if (isLongClick == 1) {
            tvIntroduce.setText("已保存录音文件");
            layoutVoiceIntroduce.setVisibility(View.GONE);

            layoutVoicePlay.setVisibility(View.VISIBLE);
            Log.e("Audio", "录音结束");
            mRecorder.stop();
            mRecorder.release();
            mRecorder = null;
            isLongClick = 0;
        }
    }

    /**
     * 保存账号信息
     */
    private void doSaveRequest() {
        // With no pending edits the screen just closes; otherwise it closes only after the update
        // succeeds, clearing mParams first, so a failed save keeps the screen and the edits.
        if (!mParams.isEmpty()) {
            InteratorFactory.create(UserInteractor.class).updateUser(mParams, new HttpResponseListener(this) {
                @Override
                public void onSuccess(Object obj) {
                    super.onSuccess(obj);
                    showMessage("保存成功");
                    mParams.clear();
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Menu index 0 opens the gallery and any other index opens the camera. Both clear canload, and
     * the camera path keeps the file returned by ViewUtils in mImageFile so the CAMERA_REQUEST
     * result can find the photo.
     */
    private void showSelectPicDialog() {
        SelectMenuDialog dialog = new SelectMenuDialog(mContext);
        dialog.setMenu(new String[]{"选择相册", "相机"}, (dialog1, item, index) -> {
            dialog1.dismiss();
            if (index != 0) {
                canload = false;
                mImageFile = ViewUtils.openCamera(UserInfoEditActivity.this, CAMERA_REQUEST);
            } else {
                canload = false;
                ViewUtils.openGallery(UserInfoEditActivity.this, PICK_REQUEST);
            }
        });
        dialog.show();
    }

    /**
     * Puts the given number in the "bianHao" extra; initIntent only calls super, and the rest of
     * the screen reads the number from App instead.
     */
    public static void start(Context context, String bianHao) {
        Intent intent = new Intent(context, UserInfoEditActivity.class);

        intent.putExtra("bianHao", bianHao);
        context.startActivity(intent);
    }


    @Override
    protected void initTop() {
        // Hides the shared top bar of the base activity and uses this layout's own bar, padded
        // under the status bar, with a back button that closes the screen.
        enableTop(false);
        StatusBarUtil.setPaddingStateBar(this, findViewById(R.id.state_bar));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_info_ms;
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mParams is created here because doSaveRequest and onActivityResult both expect a
        // non-null map.
        mParams = new HashMap<>();

        threeQuestionAdapter = new MineThreeQuestionAdapter(mContext);
        recyclerThree.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerThree.setAdapter(threeQuestionAdapter);

        // Only the edit button inside a question row reacts, and the row's AboutItem is passed to
        // the editor.
        threeQuestionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_edit_question) {
                EditAboutMeActivity.start((Activity) getContext(), threeQuestionAdapter.getItem(position));
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvDynamic.setLayoutManager(linearLayoutManager);
        recentPicAdapter = new GrzpAdapter(mContext);
        rvDynamic.setAdapter(recentPicAdapter);

        myTagAdapter = new MyTagAdapter(mContext);
        // Four columns fit the at most four items that showMyTagData builds: the placeholder plus
        // up to three tags.
        rvTag.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvTag.setAdapter(myTagAdapter);
        myTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the placeholder item added by showMyTagData, so only that cell
                // opens the tag editor, which gets the full tag list.
                if (position == 0) {
                    Intent intent = new Intent(mContext, MineTagActivity.class);
                    intent.putExtra("myTagBeanList", (Serializable) myTagAlreadyBeanList);
                    startActivityForResult(intent, 1);
                }
            }
        });

        recentPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, MIneLifeActivity.class);
                startActivityForResult(intent, 2);
            }
        });
    }

    /**
     * Replaces any earlier player with one for the given voice key and resets the playback UI
     * first, so an old file cannot keep playing or ticking after a new one loads.
     */
    private void setHasVoiceFile(String voice) {
        if (player != null) {
            player.release();
        }
        if (handler != null) {
            handler.removeMessages(COUNTDOWN_TIME_CODE);
        }
        isPlaying = false;
        ivPause.setImageResource(R.drawable.icon_voice_no_play);
        // MediaPlayer.create prepares the remote file synchronously and returns null when that
        // fails; in that case the method returns early, the old handler is kept and the time label
        // keeps its old text.
        player = MediaPlayer.create(mContext, Uri.parse("https://img1.media-host.example/" + voice));
        if (player == null) {
            return;
        }


        // Whole seconds by integer division, so a 7800 ms file shows 7s and a clip shorter than
        // one second shows 0s.
        voiceTime = player.getDuration() / 1000;
        tvTime.setText(voiceTime + "s");

        // A fresh handler for each file; it holds the activity only through a weak reference.
        handler = new CountdownTimeHandler(this);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // When playback ends, the label goes back to the full duration, pending ticks are
            // dropped, isPlaying is flipped back and isPlayComplete is set so a tick already being
            // handled removes any others.
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.e("tag", "播放完毕");
                voiceTime = player.getDuration() / 1000;
                handler.removeMessages(COUNTDOWN_TIME_CODE);
                tvTime.setText(voiceTime + "s");
                ivPause.setImageResource(R.drawable.icon_voice_no_play);
                isPlaying = !isPlaying;
                isPlayComplete = true;
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Starts three separate requests with no set order between their responses, since each
     * callback updates its own views.
     */
    @Override
    protected void initData() {
        requestUserInfo();
        reqMyTags();
        getQuestionList();

    }


    /**
     * Posts the tag request for the current user and reads data.tags only when code is 200; empty
     * responses, other codes and JSON errors leave the old tags in place.
     */
    private void reqMyTags() {
        MyTagsReq req = new MyTagsReq(App.getInstance().getBianHao());
        Xutils.post(req, new XutilsCallBack() {
            @Override
            public void Result(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonObject1.getJSONArray("tags");
                            List<MyTagData.MyTagBean> myTagBeanList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<MyTagData.MyTagBean>>() {
                            }.getType());
                            myTagAlreadyBeanList = myTagBeanList;
                            showMyTagData(myTagBeanList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Turns each AboutMe into an AboutItem, adding a hint looked up by category in
     * mAboutMeHintMap, and replaces the question list with the result.
     */
    private void getQuestionList() {
        InteratorFactory.create(UserInteractor.class).aboutMe(App.getInstance().getBianHao(), new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                AboutMeList aboutMeList = (AboutMeList) obj;
                List<AboutMe> list = aboutMeList.getList();

                List<AboutMeView.AboutItem> aboutItemList = new ArrayList();
                for (int i = 0; i < list.size(); i++) {
                    AboutMe item = list.get(i);
                    // A category with no entry in the hint map, anything outside 1 to 6, gets a
                    // null hint.
                    aboutItemList.add(new AboutMeView.AboutItem(item.getCate(), item.getTitle(), item.getContent(), mAboutMeHintMap.get(item.getCate()), item.getImages()));
                }
                threeQuestionAdapter.setNewData(aboutItemList);
                Log.e("aboutItemList", aboutItemList.toString());
            }
        });
    }

    /**
     * Builds the grid list with a placeholder item first, followed by at most the first three
     * tags.
     */
    private void showMyTagData(List<MyTagData.MyTagBean> myTagBeanList) {
        List<MyTagData.MyTagBean> myTagNewList = new ArrayList<>();
        MyTagData.MyTagBean myTagBean = new MyTagData.MyTagBean();
        myTagBean.setImage("defalut_url");
        myTagNewList.add(myTagBean);
        // With 5 tags the list is the placeholder plus tags 0, 1 and 2, so 4 items; with exactly 3
        // the else branch adds all three, also 4; with none only the placeholder shows.
        if (myTagBeanList.size() > 3) {
            myTagNewList.add(myTagBeanList.get(0));
            myTagNewList.add(myTagBeanList.get(1));
            myTagNewList.add(myTagBeanList.get(2));
        } else {
            myTagNewList.addAll(myTagBeanList);
        }
        myTagAdapter.setNewData(myTagNewList);

    }

    /**
     * On success the profile is stored both in this screen and in App, then rendered; a response
     * of any other type is ignored.
     */
    private void requestUserInfo() {
        InteratorFactory.create(UserInteractor.class).userInfo(new HttpResponseListener(this) {

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (obj instanceof UserInfoEntity) {
                    mUserEntity = (UserInfoEntity) obj;
                    App.getInstance().saveUserEntity(mUserEntity);
                    showUserInfoData(mUserEntity);
                }
            }
        });
    }

    /**
     * Counts the sixteen filled fields off the main thread and then sets the progress bar on the
     * UI thread. Strings count when TextUtils.isEmpty is false; the photo list counts when it is
     * non-null, even if empty.
     */
    private void showPresentProgressBar(UserInfoEntity userEntity) {
        // 按已填写的16项资料计算完成度百分比
        new Thread(new Runnable() {

            @Override
            public void run() {
                double result = 0;
                if (!TextUtils.isEmpty(userEntity.getUser().getZy())) {
                    result += 1;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getChusheng())) {
                    result += 1;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getHyzt())) {
                    result += 1;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getXjd())) {
                    result += 1;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getJg())) {
                    result += 1;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getTz())) {
                    result += 1;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getSg())) {
                    result += 1;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getXl())) {
                    result += 1;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getNx())) {
                    result += 1;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getIf_cf())) {
                    result += 1;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getXz())) {
                    result += 1;
                }



                if (!TextUtils.isEmpty(userEntity.getUser().getZwjs())) {
                    result += 1;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getLybyq())) {
                    result += 1;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getWxh())) {
                    result += 1;
                }
                // The photo list only needs to be non-null here, so an empty list still adds one
                // point.
                if (userEntity.getUser().getGrzp() != null) {
                    result += 1;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getIf_cy())) {
                    result += 1;
                }

                // Example: 12 filled fields give 12 / 16 = 0.75, which formats to "0.75" and
                // becomes 75 in the UI runnable; all 16 give 100.
                result = result / 16;

                // Locale.US keeps the decimal point a period, so Double.valueOf can parse the
                // formatted text on devices whose locale uses a comma.
                DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                String data = String.valueOf(result);
                String format = df.format(Double.valueOf(data));

                Log.e("result11", format + "");

                // The percent value is computed when the runnable is created, on the worker
                // thread, and only resetLevelProgress runs on the main thread, as view calls must.
                runOnUiThread(new Runnable() {
                    int result = (int) (100 * Double.valueOf(format));

                    @Override
                    public void run() {
                        progressBar.resetLevelProgress(result);
                    }


                });
            }
        }).start();

    }

    /**
     * 展示用户的信息
     *
     * @param mUserEntity 用户信息
     */
    private void showUserInfoData(UserInfoEntity mUserEntity) {
        // A non-empty voice key shows the playback layout and loads the player; otherwise the
        // record prompt is shown.
        if (!TextUtils.isEmpty(mUserEntity.getUser().getVoice())) {
            layoutVoiceIntroduce.setVisibility(View.GONE);
            layoutVoicePlay.setVisibility(View.VISIBLE);
            setHasVoiceFile(mUserEntity.getUser().getVoice());
        } else {
            layoutVoiceIntroduce.setVisibility(View.VISIBLE);
            layoutVoicePlay.setVisibility(View.GONE);
        }

        showPresentProgressBar(mUserEntity);

        //展示用户的动态数据
        recentPicAdapter.setNewData(mUserEntity.getUser().getGrzp());
        // The avatar URL has its trailing style suffix removed by subStringEndUrl before loading;
        // a null nick_img would throw there.
        Glide.with(mContext).load(subStringEndUrl(mUserEntity.getUser().getNick_img())).into(rvTopImage);
        tvNameAge.setText(mUserEntity.getUser().getNick_name() + " " + getAge(mUserEntity.getUser().getChusheng()));
        ViewUtils.showVipCate(ivVip, mUserEntity.getUser().getVip_cate());
        tvAddress.setText(ViewUtils.isEmpty(tvAddress, mUserEntity.getUser().getJg()));
        tvAboutMe.setText(ViewUtils.isEmpty(tvAboutMe, mUserEntity.getUser().getZwjs()));
        tvAboutYou.setText(ViewUtils.isEmpty(tvAboutYou, mUserEntity.getUser().getLybyq()));
        tvHeight.setText(ViewUtils.isEmpty(tvHeight, mUserEntity.getUser().getSg()) + "cm");
        tvWeight.setText(ViewUtils.isEmpty(tvWeight, mUserEntity.getUser().getTz()) + "kg");
        tvStar.setText(ViewUtils.isEmpty(tvStar, mUserEntity.getUser().getXz()));
        tvWork.setText(ViewUtils.isEmpty(tvWork, mUserEntity.getUser().getZy()));
        tvVehicle.setText(ViewUtils.isEmpty(tvVehicle, mUserEntity.getUser().getIf_cf()));
        tvMoneyYear.setText(ViewUtils.isEmpty(tvMoneyYear, mUserEntity.getUser().getNx()));
        tvHunYin.setText(ViewUtils.isEmpty(tvHunYin, mUserEntity.getUser().getHyzt()));
        tvXiYan.setText(ViewUtils.isEmpty(tvXiYan, mUserEntity.getUser().getIf_cy()));
    }

    /**
     * An empty string returns the fixed fallback age; a four-character value is read as a birth
     * year, giving current year minus that year; any other length also returns the fallback. A
     * null value throws.
     */
    private String getAge(String age) {
        if (age.length() == 0) {//1998
            return "25岁";
        }

        SimpleDateFormat simpleDateFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Only the length is checked, so four characters that are not digits make Integer.valueOf
        // throw NumberFormatException.
        if (age.length() == 4) {
            int age2 = year - Integer.valueOf(age.substring(0, 4));
            return age2 + "岁";
        }
        return "25岁";
    }

    /**
     * Removes one extra character with each suffix, taking the separator before it: "abc-nick"
     * loses 5 characters and becomes "abc", and "abc-shuiyin" loses 8 and becomes "abc". Other
     * values are returned unchanged.
     */
    private String subStringEndUrl(String nick_img) {
        if (nick_img.endsWith("shuiyin")) {
            nick_img = nick_img.substring(0, nick_img.length() - 8);
        } else if (nick_img.endsWith("nick")) {
            nick_img = nick_img.substring(0, nick_img.length() - 5);
        }
        return nick_img;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    private Uri mImageUri;
    /**
     * Request codes for the camera and the gallery, kept apart from the small codes 1 to 4 used by
     * the sub-screens.
     */
    private static final int CAMERA_REQUEST = 273;
    private static final int PICK_REQUEST = 546;
    private File mImageFile;
    private static final String TAG = "用户主页";

    /**
     * RESULT_OK results go to a branch by request code. Any other result, including a cancelled
     * picker, reloads both the user info and the tags.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 2 comes from the photo screen, whose changes are not returned, so the whole
            // profile is fetched again.
            if (requestCode == 2) {
                requestUserInfo();
            } else if (requestCode == 3) {
                // The edited text is shown at once and queued under "zwjs"; it reaches the server
                // only when the save button runs doSaveRequest.
                aboutMeStr = data.getStringExtra("aboutdesc");
                tvAboutMe.setText(aboutMeStr);
                mParams.put("zwjs", aboutMeStr);
            } else if (requestCode == 4) {
                aboutYouStr = data.getStringExtra("aboutdesc");
                tvAboutYou.setText(aboutYouStr);
                mParams.put("lybyq", aboutYouStr);
            } else if (requestCode == CAMERA_REQUEST) {
                // Uses the file saved in mImageFile by showSelectPicDialog, or restored after
                // recreation; if it is null the path stays "" and that empty path is uploaded.
                String imagePath = "";
                if (mImageFile != null) {
                    imagePath = mImageFile.getAbsolutePath();
                    rvTopImage.setImageURI(Uri.parse("file://" + imagePath));
                }
                if (requestCode == CAMERA_REQUEST || requestCode == PICK_REQUEST) {
                    uploadAvatar(imagePath);
                }
            } else if (requestCode == PICK_REQUEST) {
                // Resolves the picked Uri to a file path with ViewUtils, shows the picked image
                // straight from its Uri and uploads from that path. The crop intent built here is
                // only configured and never started.
                String imagePath = ViewUtils.getAbsolutePath(this, data.getData());
                String url = data.getData().toString();
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(Uri.parse(url), "image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 300);
                intent.putExtra("outputY", 300);
                uritempFile = Uri.parse(url);
                System.out.println("uritempFile => " + uritempFile);
                rvTopImage.setImageURI(uritempFile);
                if (requestCode == CAMERA_REQUEST || requestCode == PICK_REQUEST) {
                    uploadAvatar(imagePath);
                }
            } else if (requestCode == MY_PERMISSION_REQUEST_CODE) {
                // Reloads the about-me questions when the result comes back with the permission
                // request code.
                getQuestionList();
            }
        } else {
            // Any result that is not OK, from any request code, goes through this reload.
            requestUserInfo();
            reqMyTags();
        }
    }


    /**
     * 上传录音文件
     *
     * @param s 录音本地路径
     */
    final void uploadVoice(String s, VoiceDialog dialog) {
        // Quietly does nothing if the recorded file is missing. Otherwise it requests one voice
        // upload token, uploads the file with it, switches the UI to the new key and saves that
        // key with updateUser; the recording dialog is closed only after that save succeeds.
        File file = new File(s);
        if (!file.exists()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("upload_type", "voice");
        params.put("ext", "mp3");
        params.put("num", 1);
        // Asks for exactly one token ("num" 1) for an mp3 voice file; only the first token in the
        // list is used.
        InteratorFactory.create(UserInteractor.class).getQiNiuToken(params, new HttpResponseListener(this) {

            @Override
            public void onStart() {
                showLoading("语音上传中...");
            }

            @Override
            public void onFail(String status, String message) {
                hideLoading();
                showMessage(message);
            }

            // Transport errors use the same path as server failures: the loading view is hidden
            // and an empty message is shown.
            @Override
            public void onError() {
                onFail("", "");
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (obj instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity tokenEntity = (QiNiuTokenEntity) obj;
                    // A null or empty token list skips the upload with no message, and the loading
                    // view started in onStart stays visible.
                    if (tokenEntity.getList() != null && tokenEntity.getList().size() > 0) {
                        QiNiuTokenBean bean = tokenEntity.getList().get(0);
                        QiNiuUploadFile uploadFile = new QiNiuUploadFile(s, bean.getKey(), bean.getToken());
                        QiNiuManager.getInstance().upload(uploadFile, new QiNiuManager.SimpleOnUploadListener() {
                            @Override
                            public void onStartUpload() {
                                showLoading("语音上传中...");
                            }

                            @Override
                            public void onUploadFailed(String key, String err) {
                                hideLoading();
                                showMessage("语音上传失败");
                            }

                            // Runs once the file is stored under its key. The playback UI switches
                            // to the new key before the profile update is sent, so the player is
                            // ready even if that save fails.
                            @Override
                            public void onUploadBlockComplete(String key) {
                                super.onUploadBlockComplete(key);
                                Map<String, Object> params = new HashMap<>();
                                params.put("voice", key);
                                if (!TextUtils.isEmpty(key)) {
                                    layoutVoiceIntroduce.setVisibility(View.GONE);
                                    layoutVoicePlay.setVisibility(View.VISIBLE);
                                    setHasVoiceFile(key);
                                } else {
                                    layoutVoiceIntroduce.setVisibility(View.VISIBLE);
                                    layoutVoicePlay.setVisibility(View.GONE);
                                }
                                // The save response is handled later; its success is the only
                                // place the recording dialog is cancelled.
                                InteratorFactory.create(UserInteractor.class).updateUser(params, new HttpResponseListener(UserInfoEditActivity.this) {
                                    @Override
                                    public void onSuccess(Object obj) {
                                        super.onSuccess(obj);
                                        showMessage("语音保存成功");
                                        dialog.cancel();

                                    }
                                });
                                // Runs right after the update is sent, without waiting for its
                                // response, so the loader is gone while the save is still pending.
                                hideLoading();

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same token, upload and save sequence as uploadVoice but for one png under "nick_img". After
     * the server save it refreshes the user center, posts UserInfoEvent and sets the IM profile
     * picture.
     */
    private void uploadAvatar(String s) {
        Map<String, Object> params = new HashMap<>();
        params.put("upload_type", "image");
        params.put("ext", "png");
        params.put("num", 1);
        InteratorFactory.create(UserInteractor.class).getQiNiuToken(params, new HttpResponseListener(this) {

            @Override
            public void onStart() {
                showLoading("图片上传中...");
            }

            @Override
            public void onFail(String status, String message) {
                hideLoading();
                showMessage(message);
            }

            @Override
            public void onError() {
                onFail("", "");
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (obj instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity tokenEntity = (QiNiuTokenEntity) obj;
                    if (tokenEntity.getList() != null && tokenEntity.getList().size() > 0) {
                        QiNiuTokenBean bean = tokenEntity.getList().get(0);
                        QiNiuUploadFile uploadFile = new QiNiuUploadFile(s, bean.getKey(), bean.getToken());
                        QiNiuManager.getInstance().upload(uploadFile, new QiNiuManager.SimpleOnUploadListener() {
                            @Override
                            public void onStartUpload() {
                                showLoading("图片上传中...");
                            }

                            @Override
                            public void onUploadFailed(String key, String err) {
                                hideLoading();
                                showMessage("图片上传失败");
                            }

                            @Override
                            public void onUploadBlockComplete(String key) {
                                super.onUploadBlockComplete(key);
                                Map<String, Object> params = new HashMap<>();
                                // Only the returned key is saved as nick_img; the full URL is
                                // built later from the token's image domain for the IM profile
                                // only.
                                params.put("nick_img", key);
                                InteratorFactory.create(UserInteractor.class).updateUser(params, new HttpResponseListener(UserInfoEditActivity.this) {
                                    @Override
                                    public void onSuccess(Object obj) {
                                        super.onSuccess(obj);
                                        showMessage("保存成功");
                                        params.clear();
                                        UserCenterFragment.refresh();
                                        UserInfoEvent.post();
                                        // The uploaded image's URL becomes the IM face URL.
                                        String url = tokenEntity.getImage_domain() + key;
                                        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                                        v2TIMUserFullInfo.setFaceUrl(url);
                                        // The IM face URL and nickname are copied into the TUIKit
                                        // general config only when setSelfInfo succeeds; errors
                                        // are ignored, so the local config keeps its old values.
                                        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                            @Override
                                            public void onSuccess() {
                                                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(url);
                                                // Reads the nickname from mUserEntity, so this line
                                                // needs the profile to have loaded; avatar changes
                                                // are only reached after a user action on the loaded
                                                // screen.
                                                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(mUserEntity.getUser().getNick_name());
                                            }

                                            @Override
                                            public void onError(int code, String desc) {
                                            }
                                        });
                                    }
                                });
                                hideLoading();

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Holds the Uri of the last picked gallery image, which is also shown in the avatar view.
     */
    private Uri uritempFile;

    /**
     * Cleared each time the gallery or camera is opened from showSelectPicDialog.
     */
    boolean canload = true;

    /**
     * 上传到七牛云
     */
    private void doUpload(final String path, QiNiuTokenEntity bean) {
        // Alternative avatar path: uploads with the first token in the given entity, builds a
        // display URL from a fixed host plus the returned key, shows it with GlideUtils and saves
        // the full URL through saveAvatarToServer. An empty token list does nothing.
        if (bean.getList().size() > 0) {
            QiNiuUploadFile uploadFile = new QiNiuUploadFile(path, bean.getList().get(0).getKey(), bean.getList().get(0).getToken());
            QiNiuManager.getInstance().upload(uploadFile, new QiNiuManager.SimpleOnUploadListener() {
                @Override
                public void onStartUpload() {
                    showLoading("图片上传中...");
                }

                @Override
                public void onUploadBlockComplete(String key) {
                    super.onUploadBlockComplete(key);
                    hideLoading();
                    Log.e(TAG, "上传后的图片  " + key);
                    String url = "http://img1.media-host.example/" + key;
                    GlideUtils.loadImg(mContext, url, rvTopImage);
                    saveAvatarToServer(url);
                }

                @Override
                public void onUploadFailed(String key, String err) {
                    hideLoading();
                    showMessage("上传照片失败");
                }
            });
        }
    }

    private String imagePath = "";


    /**
     * Posts the nick_img change with Xutils instead of UserInteractor and parses the raw JSON
     * itself. On code 200 it updates both the App copy and mUserEntity, then posts UserInfoEvent.
     */
    void saveAvatarToServer(String imgurl) {
        if (TextUtils.isEmpty(imgurl)) {
            ToastUtil.show(this, "头像数据为空");
        }
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("nick_img", imgurl);
        UpdateUserReq req = new UpdateUserReq(params);
        Xutils.post(req, new XutilsCallBack() {
            @Override
            public void Result(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            // The local copies change only when App has a user, and mUserEntity is
                            // dereferenced too, so both must have loaded. Every code, 200 or not,
                            // and any JSON error hides the loader, but an empty response leaves it
                            // showing.
                            if (App.getInstance().getUserEntity().getUser() != null) {
                                App.getInstance().getUserEntity().getUser().setNick_img(imgurl);
                                mUserEntity.getUser().setNick_img(imgurl);
                                UserInfoEvent.post();
                                ToastUtil.show(mContext, "头像已经更新");
                            }
                            hideLoading();

                        } else {
                            hideLoading();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideLoading();
                    }
                }
            }
        });
    }

    /**
     * The camera writes to mImageFile outside this process, and the activity can be recreated
     * before the result arrives, so the path is kept in the saved state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mImageFile != null) {
            outState.putString("image_file", mImageFile.getAbsolutePath());
        }
    }

    /**
     * Restores mImageFile so the CAMERA_REQUEST branch of onActivityResult can still find the
     * photo after recreation.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String imagePath = savedInstanceState.getString("image_file");
        if (imagePath != null) {
            mImageFile = new File(imagePath);
        }
    }

    /**
     * Releases the player and drops pending ticks so no countdown message reaches a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (player != null) {
            player.release();
        }
        if (handler != null) {
            handler.removeMessages(COUNTDOWN_TIME_CODE);
        }
    }

    /**
     * Drives the seconds label during playback: each tick shows its own value and schedules the
     * next one with the value less one, a second later, until the value reaches 1.
     */
    public static class CountdownTimeHandler extends Handler {

        public static final int MIN_COUNT = 0;

        /**
         * Weak reference, so a queued message does not keep the activity alive.
         */
        final WeakReference<UserInfoEditActivity> mWeakReference;


        public CountdownTimeHandler(UserInfoEditActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        /**
         * Trace for a 3 s clip: play() posts 3; this shows 3s and posts 2; then 2s, posting 1;
         * then 1s, where arg becomes 0, which is not above MIN_COUNT, so the chain stops.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UserInfoEditActivity activity = mWeakReference.get();
            if (msg.what == COUNTDOWN_TIME_CODE) {
                if (activity.isPlayComplete) {
                    activity.handler.removeMessages(COUNTDOWN_TIME_CODE);
                }
                int arg = msg.arg1;
                arg--;
                // The label shows the incoming value, not the decremented one, so the first tick
                // after play repeats the starting number.
                activity.voiceTime = msg.arg1;
                activity.tvTime.setText(activity.voiceTime + "s");
                if (arg > MIN_COUNT) {
                    Message message = Message.obtain();
                    message.what = COUNTDOWN_TIME_CODE;
                    message.arg1 = arg;
                    sendMessageDelayed(message, DELAY_MILLIS);
                }
            }
        }
    }

    /**
     * Set by the completion listener and cleared by play(); a tick that sees it set removes the
     * other pending ticks.
     */
    private boolean isPlayComplete;


    /**
     * Set when recording permission is requested through checkVoicePermission.
     */
    private boolean isRecord;
    private boolean isSelected;

    /**
     * Permission request code, also checked in onActivityResult, where it reloads the question
     * list.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 1000; //权限申请自定义码

    /**
     * Path behind the voice intro button. On API 30+ it first needs all-files access: if that is
     * missing it opens the system settings and returns, so the user must tap again afterwards.
     * Next it checks the three runtime permissions and opens the recording dialog, whose push
     * callback uploads the file.
     */
    private void checkPermission() {
        //Android 11 及以上需要所有文件访问权限
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                showMessage("请开启外部存储权限");
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                getContext().startActivity(intent);
                return;
            }
        }

        // All three permissions granted: the dialog opens at once, and a pushed recording goes to
        // uploadVoice together with the dialog so it can be closed after the save.
        if (checkIsPermission(Manifest.permission.RECORD_AUDIO) && checkIsPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && checkIsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            VoiceDialog voiceDialog = new VoiceDialog(UserInfoEditActivity.this);
            voiceDialog.show();
            voiceDialog.setVoicePushListener(path -> uploadVoice(path, voiceDialog));
        } else {

            ApplyPermissionDialog applyPermissionDialog = new ApplyPermissionDialog(mContext);
            applyPermissionDialog.show();
            applyPermissionDialog.setPermissionTitle("录音权限，存储权限");
            applyPermissionDialog.setPermissionContent("允许应用读取存储卡上的照片、媒体内容和文件，进行青禾会员资料的编辑和动态发布\n" +
                    "允许应用修改或删除存储卡上的照片、媒体内容和文件，进行青禾会员资料的编辑和动态发布\n" +
                    "允许应用录制音频，进行青禾会员资料的编辑和动态发布");
            applyPermissionDialog.setApplyPermissionClick(new ApplyPermissionDialog.ApplyPermissionClick() {
                @Override
                public void setApplyPermission() {
                    applyPermissionDialog.cancel();
                    RxPermissions rxPermissions = new RxPermissions(UserInfoEditActivity.this);
                    rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                        if (aBoolean) {
                            VoiceDialog voiceDialog = new VoiceDialog(UserInfoEditActivity.this);
                            voiceDialog.show();
                            voiceDialog.setVoicePushListener(new VoiceDialog.VoicePushListener() {
                                @Override
                                public void push_voice(String path) {
                                    uploadVoice(path, voiceDialog);
                                }
                            });
                        } else {
                            ToastUtil.show(mContext, "请开启语音录制");
                        }
                    });
                }
            });
        }
    }

    /**
     * Same result as checkPermissions for a non-empty array, but it returns at the first denied
     * permission; a null array throws.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private String domain = "";

    /**
     * Handles only MY_PERMISSION_REQUEST_CODE: if every result is granted it opens the recording
     * dialog, with no push listener set; otherwise it shows a dialog pointing to the system
     * permission settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE:
                // Starts as true, so an empty grantResults array, as when the request is
                // interrupted, counts as all granted.
                boolean isAllGranted = true;

                // 判断是否所有的权限都已经授予了
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                        break;
                    }
                }

                if (isAllGranted) {
                    // 如果所有的权限都授予了, 则显示录音对话框
                    VoiceDialog voiceDialog = new VoiceDialog(UserInfoEditActivity.this);
                    voiceDialog.show();
                } else {
                    // 弹出对话框告诉用户需要权限的原因, 并引导用户去应用权限管理中手动打开权限按钮
                    new androidx.appcompat.app.AlertDialog.Builder(UserInfoEditActivity.this)
                            .setTitle("警告！")
                            .setMessage("请前往设置->应用管理->权限管理-打开录音权限，存储权限，否则无法正常使用！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Hint text for each about-me category, keys 1 to 6, matched to AboutMe.getCate() in
     * getQuestionList; built as an anonymous HashMap subclass with an instance initializer.
     */
    private Map<Integer, String> mAboutMeHintMap = new HashMap<Integer, String>() {{
        put(1, "所谓门当户对，介绍下父母职业，比如普通家庭，职工家庭，经商家庭");
        put(2, "业余喜欢做什么？比如喜欢看什么样的书，喜欢去什么样的地方旅行等");
        put(3, "你期待什么样的爱情？");
        put(4, "说说你单身的原因");
        put(5, "说出你对理想生活的期许");
        put(6, "说说异性的什么缺点你最不能接收");
    }};
}

/*
 * Shows the signed-in user's profile fields for editing and holds each change in a pending map
 * until the user saves, when all changes go to the server in one update. initView fills the rows
 * from the user held by App. Each tap on a row opens a menu, picker, bottom input, area selector
 * or another activity, and each accepted choice updates the row's text and writes the server field
 * name and value into mParams. Text edited elsewhere comes back through onActivityResult, which
 * also uploads a picked WeChat QR image to QiNiu and stores the returned key. The save button, the
 * title bar's right button and the back key all branch on whether mParams is empty.
 */
package com.quavivan.zhi.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.MaterialDialogUtils;
import com.base.lib.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.QiNiuTokenBean;
import com.quavivan.zhi.entity.QiNiuTokenEntity;
import com.quavivan.zhi.entity.QiNiuUploadFile;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.manager.QiNiuManager;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.dialog.BottomInputFloatDialog;
import com.quavivan.zhi.ui.user_module.UserCenterFragment;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人信息详情
 */
public class UserInfoEditInfoActivity extends BaseActivity {

    /**
     * Used as the log tag in initView.
     */
    private static final String TAG = "编辑基本资料";

    /**
     * Starts the screen with a bare intent and no extras, because initView reads the user from
     * App.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserInfoEditInfoActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_infoedit;
    }

    /**
     * The right title button labelled 保存 uses the same logic as btn_save. With no pending edits it
     * only closes the screen; otherwise it sends them.
     */
    @Override
    protected void initTop() {
        setTitle("个人简介");

        enableRight(true);
        mTvRight.setTextColor(mContext.getResources().getColor(R.color.cfw4456));
        enableRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mParams.isEmpty()) {
                    finish();
                } else {
                    doSaveRequest();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @BindView(R.id.tv_user_nickName)
    TextView mTvNickName;

    @BindView(R.id.tv_user_sex)
    TextView mTvSex;

    @BindView(R.id.tv_user_birthday)
    TextView mTvBirthday;

    @BindView(R.id.tv_user_wedding)
    TextView mTvWedding;

    @BindView(R.id.tv_user_friendsType)
    TextView mTvFriendsType;

    @BindView(R.id.tv_user_height)
    TextView mTvHeight;

    @BindView(R.id.tv_user_weight)
    TextView mTvWeight;

    @BindView(R.id.tv_user_car_house)
    TextView mTvCarHouse;

    @BindView(R.id.tv_user_constellation)
    TextView mTvConstellation;

    @BindView(R.id.tv_user_live)
    TextView mTvLive;

    @BindView(R.id.tv_user_birthplace)
    TextView mTvBirthPlace;

    @BindView(R.id.tv_user_career)
    TextView mTvCareer;

    @BindView(R.id.tv_user_education)
    TextView mTvEducation;

    @BindView(R.id.tv_user_income)
    TextView mTvIncome;

    @BindView(R.id.tv_user_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_user_wx)
    TextView mTvWxh;

    @BindView(R.id.tv_user_introduction)
    TextView mTvIntroduction;

    @BindView(R.id.iv_wechat_code)
    ImageView iv_wechat_code;

    @BindView(R.id.btn_save)
    TextView btnsave;

    @BindView(R.id.tv_user_ChouYanType)
    TextView tvUserChouYan;//抽烟

    @Override
    protected void initListeners() {

    }

    private File mImageFile;

    /**
     * Request code for the gallery pick started from the QR image. onActivityResult compares
     * against it to decide whether to preview and upload an image.
     */
    private static final int PICK_WECHAT_REQUEST = 819;

    /**
     * User snapshot read from App when the view is built. The sex and WeChat id rows check it to
     * decide whether they may still be edited.
     */
    private UserInfoEntity userEntity;
    @Override
    protected void initView(Bundle savedInstanceState) {
        userEntity=App.getInstance().getUserEntity();
        // When App has no user, or the user has no inner record, every row keeps its layout text.
        // The method stops before any getter runs on the missing object.
        if(userEntity==null||userEntity.getUser()==null)
        {
            initDemandView();
            return;
        }

        String wx_code=userEntity.getUser().getWechat_code();

        Log.e(TAG,"微信二维码   "+wx_code);
        // An existing QR code is loaded from its URL, and the image is disabled so a tap no longer
        // opens the gallery. Only a user with no code can pick one.
        if(!TextUtils.isEmpty(wx_code))
        {
            ImageLoader.getInstance().displayImage(wx_code,iv_wechat_code);
            iv_wechat_code.setEnabled(false);
        }
        else
            iv_wechat_code.setEnabled(true);

        mTvNickName.setText(userEntity.getUser().getNick_name());
        mTvSex.setText(userEntity.getUser().getSex());
        mTvBirthday.setText(userEntity.getUser().getChusheng());

        mTvWedding.setText(userEntity.getUser().getHyzt());
        mTvFriendsType.setText(userEntity.getUser().getDj_type());
        mTvHeight.setText(userEntity.getUser().getSg());

        mTvWeight.setText(userEntity.getUser().getTz());
        mTvCarHouse.setText(userEntity.getUser().getIf_cf());
        mTvConstellation.setText(userEntity.getUser().getXz());

        mTvLive.setText(userEntity.getUser().getXjd());
        mTvBirthPlace.setText(userEntity.getUser().getJg());
        mTvCareer.setText(userEntity.getUser().getZy());

        mTvEducation.setText(userEntity.getUser().getXl());
        mTvIncome.setText(userEntity.getUser().getNx());
        mTvPhone.setText(userEntity.getUser().getPhone());

        mTvWxh.setText(userEntity.getUser().getWxh());
        mTvIntroduction.setText(userEntity.getUser().getZwjs());

        // The smoking row is overwritten only when the server value is non-empty. An empty value
        // leaves the layout's own text in place.
        if(userEntity.getUser().getIf_cy()!=null&&!TextUtils.isEmpty(userEntity.getUser().getIf_cy()))
            tvUserChouYan.setText(userEntity.getUser().getIf_cy());
        initDemandView();
    }

    /**
     * This screen has no presenter. Network calls go straight through a UserInteractor created by
     * InteratorFactory.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Opts this activity into the base class's EventBus registration.
     */
    @Override
    public boolean registerEventBus() {
        return true;
    }

    private void initDemandView() {
        if (userEntity == null) {
            return;
        }
        userEntity.getPipei();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ll_user_info_nickName, R.id.ll_user_info_sex, R.id.ll_user_info_wedding, R.id.ll_user_info_friendType, R.id.ll_user_info_height, R.id.ll_user_info_weight, R.id.ll_user_info_car_house, R.id.ll_user_info_constellation, R.id.ll_user_info_livePlace, R.id.ll_user_info_birthdayPlace, R.id.ll_user_info_job, R.id.ll_user_info_education, R.id.ll_user_info_income, R.id.ll_user_info_phone,R.id.ll_user_info_wx,
            R.id.ll_user_info_birthday, R.id.btn_save, R.id.ll_user_info_introduction,R.id.iv_wechat_code,R.id.tv_user_ChouYanType})
    public void onViewClick(View view) {
        // Each branch either edits in place, writing into mParams and the row's TextView, or hands
        // off to EditInfoActivity, whose returned extras are read in handleEditInfo. Nothing
        // reaches the server until save.
        switch (view.getId()) {
            case R.id.ll_user_info_nickName://修改昵称
                new BottomInputFloatDialog.Builder(UserInfoEditInfoActivity.this)
                        .setHint("请输入新昵称")
                        .setOnSubmitListener(new BottomInputFloatDialog.OnSubmitListener() {
                            @Override
                            public void submit(Dialog dialog, String content) {
                                mParams.put("nick_name", content);
                                mTvNickName.setText(content);
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.ll_user_info_sex://修改性别
                // Sex can be chosen only while the stored value is neither 女 nor 男; once either is
                // stored, the tap does nothing. The check reads userEntity, so a choice made in
                // this session but not yet saved does not lock the row.
                if(userEntity!=null&&userEntity.getUser()!=null&&("女".equalsIgnoreCase(userEntity.getUser().getSex())|| "男".equalsIgnoreCase(userEntity.getUser().getSex())))
                {

                }
                else
                    showSexDialog();
                break;
            case R.id.ll_user_info_friendType:
                showFriendTypeDialog();// 交友类型
                break;
            case R.id.ll_user_info_birthday://修改生日
                showBirthdayPicker();
                break;
            case R.id.ll_user_info_wedding://修改婚姻
                showWeddingDialog();
                break;
            case R.id.ll_user_info_height:// 修改身高
                showHeightPicker();
                break;
            case R.id.ll_user_info_weight:// 修改体重
                showWeightPicker();
                break;
            case R.id.ll_user_info_car_house:// 修改车房状况
                showCarHouseDialog();
                break;
            case R.id.ll_user_info_constellation:// 修改星座
                showConstellationDialog();
                break;
            case R.id.ll_user_info_livePlace://修改居住地
                showLiveDialog();
                break;
            case R.id.ll_user_info_birthdayPlace://修改出身地
                showBirthPlaceDialog();
                break;
            case R.id.ll_user_info_job:// 修改职业
                // handleEditInfo looks for an extra keyed by this same label, 职业, and maps it to
                // the zy field.
                EditInfoActivity.start(mContext, "职业", mTvCareer.getText().toString());
                break;
            case R.id.ll_user_info_education:// 修改学历
                showEducationDialog();
                break;
            case R.id.ll_user_info_income:
                showInComeDialog();// 修改收入
                break;
            case R.id.ll_user_info_phone:// 修改手机号
                EditInfoActivity.start(mContext, "手机号", mTvPhone.getText().toString().trim());
                break;
            case R.id.ll_user_info_wx:// 改微信号
                // A WeChat id can be typed only while the stored one is empty; otherwise the tap
                // does nothing. As with sex, the check uses the loaded user, not unsaved edits.
                if(userEntity==null||userEntity.getUser()==null||TextUtils.isEmpty(userEntity.getUser().getWxh()))
                {
                    new BottomInputFloatDialog.Builder(UserInfoEditInfoActivity.this)
                            .setHint("请输入新微信号")
                            .setOnSubmitListener(new BottomInputFloatDialog.OnSubmitListener() {
                                @Override
                                public void submit(Dialog dialog, String content) {
                                    mParams.put("wxh", content);
                                    mTvWxh.setText(content);
                                }
                            })
                            .build()
                            .show();
                }
                break;
            case R.id.ll_user_info_introduction://修改个人描述
                // The label 个人简介 is also the key handleEditInfo maps to the zwjs field.
                EditInfoActivity.start(mContext, "个人简介", mTvIntroduction.getText().toString(),true);
                break;
            case R.id.btn_save:
                // Same branch as the title bar's save button: with nothing pending it just closes.
                if (mParams.isEmpty()) {
                    finish();
                } else {
                    doSaveRequest();
                }
                break;
            case R.id.iv_wechat_code:
                // The picked image comes back through onActivityResult with PICK_WECHAT_REQUEST.
                ViewUtils.openGallery(UserInfoEditInfoActivity.this, PICK_WECHAT_REQUEST);
                break;
            case R.id.tv_user_ChouYanType:  //抽烟
                showChouYanTypeDialog();
                break;
        }
    }

    /**
     * The chosen label itself, 抽烟 or 不抽烟, is stored as if_cy. The callback's position indexes the
     * same menus array that is shown.
     */
    private void showChouYanTypeDialog()
    {
        String[] menus = {"抽烟", "不抽烟"};
        final SelectMenuDialog menuDialog = new SelectMenuDialog(mContext);
        menuDialog.setMenu(menus, (dialog, item, position) -> {
            mParams.put("if_cy", menus[position]);
            tvUserChouYan.setText(menus[position]);
            dialog.dismiss();
        });
        menuDialog.show();
    }

    @OnClick
    public void onDemandViewClick(View view) {
        view.getId();
    }

    /**
     * The text of the chosen entry, not its index, is what goes to the server under sex.
     */
    private void showSexDialog() {
        String[] menus = {"男","女"};
        final SelectMenuDialog menuDialog = new SelectMenuDialog(mContext);
        menuDialog.setMenu(menus, (dialog, item, position) -> {
            mParams.put("sex", menus[position]);
            mTvSex.setText(menus[position]);//sex
            dialog.dismiss();
        });
        menuDialog.show();
    }

    /**
     * The chosen label is stored as dj_type and shown in the friend type row.
     */
    private void showFriendTypeDialog() {
        String[] menus = {"交友", "相亲", "不限"};
        final SelectMenuDialog menuDialog = new SelectMenuDialog(mContext);
        menuDialog.setMenu(menus, (dialog, item, position) -> {
            mParams.put("dj_type", menus[position]);
            mTvFriendsType.setText(menus[position]);
            dialog.dismiss();
        });
        menuDialog.show();
    }

    /**
     * Calendar months are zero-based, and day 0 rolls back to the last day of the previous month.
     * So set(1990, 0, 1) opens on the first day of month index 0, set(1970, 8, 0) starts the range
     * on the last day of month index 7, and set(2019, 0, 0) ends it on the last day of the prior
     * year's month index 11.
     */
    private void showBirthdayPicker() {
        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.set(1990, 0, 1);

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(1970, 8, 0);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2019, 0, 0);

        ViewUtils.showSelectDatePicker(mContext, startCalendar, endCalendar, selectCalendar, (date, v) -> {
            // The picked date is sent as text in yyyy-MM-dd form, so the fifth day of the third
            // month of 1995 becomes 1995-03-05.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            final String birthday = sdf.format(date);
            mParams.put("chusheng", birthday);
            mTvBirthday.setText(birthday);
        });
    }

    /**
     * Only two states are offered. The chosen label is stored under hyzt.
     */
    private void showWeddingDialog() {
        String[] menus = {"未婚", "离异"};
        final SelectMenuDialog menuDialog = new SelectMenuDialog(mContext);
        menuDialog.setMenu(menus, (dialog, item, position) -> {
            mParams.put("hyzt", menus[position]);
            mTvWedding.setText(menus[position]);//hyzt
            dialog.dismiss();
        });
        menuDialog.show();
    }

    /**
     * Builds one string per value from 145 to 200 inclusive, giving 56 entries.
     */
    private void showHeightPicker() {
        int startHeight = 145;
        int endHeight = 200;
        final List<String> options1Items = new ArrayList<>();
        for (int i = startHeight; i <= endHeight; i++) {
            options1Items.add(String.valueOf(i));
        }
        // The picker returns indexes, and only the first is used because one list is supplied.
        // Index 0 maps back to "145" and index 55 to "200".
        ViewUtils.showOptionsPicker(this, options1Items, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            mParams.put("sg", options1Items.get(options1));
            mTvHeight.setText(options1Items.get(options1));
        });
    }

    /**
     * Builds one string per value from 40 to 120 inclusive, giving 81 entries, so index 10 maps
     * back to "50".
     */
    private void showWeightPicker() {
        int startWeight = 40;
        int endWeight = 120;
        final List<String> options1Items = new ArrayList<>();
        for (int i = startWeight; i <= endWeight; i++) {
            options1Items.add(String.valueOf(i));
        }
        ViewUtils.showOptionsPicker(this, options1Items, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            mParams.put("tz", options1Items.get(options1));
            mTvWeight.setText(options1Items.get(options1));
        });
    }

    /**
     * Four fixed labels. The chosen label is stored verbatim under if_cf, with only the first
     * picker index used.
     */
    private void showCarHouseDialog() {
        final List<String> items = Arrays.asList("有房有车", "有车无房", "有房无车", "无房无车");
        ViewUtils.showOptionsPicker(mContext, items, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            mParams.put("if_cf", items.get(options1));
            mTvCarHouse.setText(items.get(options1));
        });
    }

    /**
     * Twelve fixed labels. The chosen label is stored verbatim under xz.
     */
    private void showConstellationDialog() {
        final List<String> items = Arrays.asList("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座");
        ViewUtils.showOptionsPicker(mContext, items, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            mParams.put("xz", items.get(options1));
            mTvConstellation.setText(items.get(options1));
        });
    }

    /**
     * Joins the province, city and county names with hyphens, replacing a missing level or a null
     * name with an empty string. A selection with only a province yields its name followed by
     * "--". The street argument is ignored.
     */
    private void showLiveDialog() {
        ViewUtils.showSelectAreaDialog(mContext, (province, city, county, street) -> {
            String live = (province != null ? StringUtils.nullStrToEmpty(province.name) : "") + "-"
                    + (city != null ? StringUtils.nullStrToEmpty(city.name) : "") + "-"
                    + (county != null ? StringUtils.nullStrToEmpty(county.name) : "");
            mParams.put("xjd", live);
            mTvLive.setText(live);
        });
    }

    /**
     * Uses the same joining as showLiveDialog, but stores the result under jg and shows it in the
     * birthplace row.
     */
    private void showBirthPlaceDialog() {
        ViewUtils.showSelectAreaDialog(mContext, (province, city, county, street) -> {
            String live = (province != null ? StringUtils.nullStrToEmpty(province.name) : "") + "-"
                    + (city != null ? StringUtils.nullStrToEmpty(city.name) : "") + "-"
                    + (county != null ? StringUtils.nullStrToEmpty(county.name) : "");
            mParams.put("jg", live);
            mTvBirthPlace.setText(live);
        });
    }

    /**
     * Seven fixed levels. The chosen label is stored under xl.
     */
    private void showEducationDialog() {
        final List<String> items = Arrays.asList("小学", "初中", "高中", "大专", "本科", "硕士", "博士");
        ViewUtils.showOptionsPicker(mContext, items, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            mParams.put("xl", items.get(options1));
            mTvEducation.setText(items.get(options1));
        });
    }

    /**
     * Seven fixed income bands. The chosen label is stored under nx.
     */
    private void showInComeDialog() {
        final List<String> items = Arrays.asList("5万以下", "5-10万", "10-20万", "20-30万", "30-60万", "60-100万", "100万以上");
        ViewUtils.showOptionsPicker(mContext, items, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            mParams.put("nx", items.get(options1));
            mTvIncome.setText(items.get(options1));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is dropped before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        String imagePath = "";
        if(requestCode==PICK_WECHAT_REQUEST)//二维码更换图片
        {
            // The picked Uri is resolved to a file path and shown at once. The upload below runs
            // only when a path was found, so the preview can appear even when resolution fails.
            imagePath = ViewUtils.getAbsolutePath(UserInfoEditInfoActivity.this, data.getData());
            iv_wechat_code.setImageURI(data.getData());
        }
        if (!TextUtils.isEmpty(imagePath)) {
            uploadWeChat(imagePath);
        }
        // Every OK result, including the gallery one, then goes through handleEditInfo.
        handleEditInfo(resultCode, data);
    }

    /**
     * Walks each extra in the returned bundle and maps the known labels to server field names,
     * updating both mParams and the row. Keys not listed are skipped, and each value passes
     * through nullStrToEmpty before it is stored.
     */
    private void handleEditInfo(int resultCode, Intent intent) {
        if (resultCode != RESULT_OK || intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        for (String key : bundle.keySet()) {
            String value = StringUtils.nullStrToEmpty(bundle.get(key));
            switch (key) {
                case "昵称":
                    mParams.put("nick_name", value);
                    mTvNickName.setText(value);
                    break;
                case "微信号":
                    mParams.put("wxh", value);
                    mTvWxh.setText(value);
                    break;
                case "职业":
                    mParams.put("zy", value);
                    mTvCareer.setText(value);
                    break;
                case "手机号":
                    mParams.put("phone", value);
                    mTvPhone.setText(value);
                    break;
                case "个人简介":
                    mParams.put("zwjs", value);
                    mTvIntroduction.setText(value);
                    break;
            }
        }
    }

    /**
     * Requests one png upload token and uploads the file to QiNiu with the first token's key and
     * token. On completion, that key is recorded as nick_img in mParams so it goes out with the
     * next save.
     */
    private void uploadAvatar(String filePath) {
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
            public void onFail(String resultCode, String msg) {
                // Skips UI calls when the activity is already closing, since the response can
                // arrive after finish.
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                showMessage(msg);
            }

            @Override
            public void onError() {
                // Network errors reuse the failure path with an empty code and message.
                onFail("", "");
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onSuccess(Object responseEntity) {
                super.onSuccess(responseEntity);
                if (responseEntity instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity entity = (QiNiuTokenEntity) responseEntity;
                    if (entity.getList() == null || entity.getList().size() <= 0) {
                        return;
                    }
                    QiNiuTokenBean item = entity.getList().get(0);
                    QiNiuUploadFile file = new QiNiuUploadFile(filePath, item.getKey(), item.getToken());
                    QiNiuManager.getInstance().upload(file, new QiNiuManager.SimpleOnUploadListener() {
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
                            super.onUploadBlockComplete(key);
                            mParams.put("nick_img", key);
                            hideLoading();
                        }
                    });
                }
            }
        });
    }


    /**
     * Runs the same token and upload sequence as uploadAvatar, but stores the key as wechat_code.
     * Here an empty token list ends the spinner with a failure message.
     */
    private void uploadWeChat(final String filePath) {//上传微信二维码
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
            public void onFail(String resultCode, String msg) {
                // Skips UI calls once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                showMessage(msg);
            }

            @Override
            public void onError() {
                // Errors fall through to onFail with empty values.
                onFail("", "");
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onSuccess(Object responseEntity) {
                super.onSuccess(responseEntity);
                if (responseEntity instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity entity = (QiNiuTokenEntity) responseEntity;
                    if (entity.getList() == null || entity.getList().size() <= 0) {
                        hideLoading();
                        showMessage("图片上传失败");
                        return;
                    }
                    // Only the first token is read; the request set num to 1.
                    QiNiuTokenBean item = entity.getList().get(0);
                    QiNiuUploadFile file = new QiNiuUploadFile(filePath, item.getKey(), item.getToken());
                    QiNiuManager.getInstance().upload(file, new QiNiuManager.SimpleOnUploadListener() {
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
                            // Only the upload key is kept, not a URL. It reaches the profile only
                            // if the user saves afterwards.
                            super.onUploadBlockComplete(key);
                            mParams.put("wechat_code", key);
                            hideLoading();
                        }
                    });
                }
            }
        });
    }

    /**
     * Pending edits keyed by server field name. A later edit of the same field overwrites the
     * earlier one. Whether the map is empty decides if save closes or sends, and if back asks for
     * confirmation.
     */
    private Map<String, Object> mParams = new HashMap<>();

    /**
     * Sends all pending fields in one updateUser call. Only success is overridden here, so after a
     * failure the edits remain in mParams.
     */
    private void doSaveRequest() {
        if (mParams.isEmpty()) {
            return;
        }
        InteratorFactory.create(UserInteractor.class).updateUser(mParams, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object responseEntity) {
                super.onSuccess(responseEntity);
                showMessage("保存成功");
                // The map is cleared before finishing, so the back handler no longer sees unsaved
                // edits.
                mParams.clear();
                UserCenterFragment.refresh();
                Intent intent = getIntent();
                // Result code 1 equals the platform's RESULT_FIRST_USER value and is set on this
                // activity's own intent.
                setResult(1, intent);
                finish();
            }
        });
    }

    /**
     * With pending edits, back shows a confirmation, and confirming finishes the screen without
     * sending them. With no edits, normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (mParams.isEmpty()) {
            super.onBackPressed();
        } else {
            MaterialDialogUtils.show(mContext, "当前信息未保存，是否退出？", (dialog, which) -> {
                finish();
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}

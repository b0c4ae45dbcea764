/*
 * Runs the user's profile page. It fills the header, the counters and a profile-completion bar
 * from a UserInfoEntity, and sends each tap on the page to another screen, a dialog or an action.
 * Data arrives through getUserInfo, which saves the server's entity app-wide, keeps it in
 * mUserEntity and redraws through initViewWithData. A RefreshUserEvent repeats that fetch, and a
 * UserInfoEvent reloads only the avatar. Changing the avatar runs a permission check, then the
 * picker or camera, then onActivityResult, then uploadAvatar, which chains a storage-token
 * request, the file upload, a profile update and a chat-profile sync.
 */
package com.quavivan.zhi.ui.user_module;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectPhotoMenuDialog;
import com.base.lib.util.MaterialDialogUtils;
import com.base.lib.util.ScreenManager;
import com.base.lib.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.base.ConValue;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AQDEntity;
import com.quavivan.zhi.entity.AllHostListEntity;
import com.quavivan.zhi.entity.QiNiuTokenBean;
import com.quavivan.zhi.entity.QiNiuTokenEntity;
import com.quavivan.zhi.entity.QiNiuUploadFile;
import com.quavivan.zhi.entity.ScoreBean;
import com.quavivan.zhi.entity.TaskBean;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.entity.UserSignEntity;
import com.quavivan.zhi.event.RefreshUserEvent;
import com.quavivan.zhi.event.UserInfoEvent;
import com.quavivan.zhi.manager.QiNiuManager;
import com.quavivan.zhi.mvp.contract.UserRegContract;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.mvp.presenter.UserEditSimplePresenter;
import com.quavivan.zhi.net.req.UserSigReq;
import com.quavivan.zhi.ui.activity.FansActivity;
import com.quavivan.zhi.ui.activity.FollowsActivity;
import com.quavivan.zhi.ui.activity.FootPrintActivity;
import com.quavivan.zhi.ui.activity.HelpYueActivity;
import com.quavivan.zhi.ui.activity.IntegrationActivity;
import com.quavivan.zhi.ui.activity.LoveUsActivity;
import com.quavivan.zhi.ui.activity.LovingBeanActivity;
import com.quavivan.zhi.ui.activity.MainActivity;
import com.quavivan.zhi.ui.activity.MyAuthActivity;
import com.quavivan.zhi.ui.activity.MyExposureActivity;
import com.quavivan.zhi.ui.activity.OpenVipUnionActivity;
import com.quavivan.zhi.ui.activity.SettingActivity;
import com.quavivan.zhi.ui.activity.UserAlbumActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditActivity;
import com.quavivan.zhi.ui.activity.login.LoginActivity;
import com.quavivan.zhi.ui.activity.main_my.MemberVisitedActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.MyUserDyContainerActivity;
import com.quavivan.zhi.ui.dialog.ApplyPermissionDialog;
import com.quavivan.zhi.ui.dialog.SignSuccessDialog;
import com.quavivan.zhi.ui.fragment.BaseFragment;
import com.quavivan.zhi.ui.fragment.PlayAndJoyActivity;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.widget.RoundImageView;
import com.quavivan.zhi.widget.dialog.MyDialog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterFragment extends BaseFragment<UserEditSimplePresenter> implements UserRegContract.View {

    /**
     * Holds the app-wide user entity as it was when the fragment was built. getUserInfo replaces
     * it with the server's copy, and the sign-in, photo menu and chat-sync code read it later.
     */
    private UserInfoEntity mUserEntity = App.getInstance().getUserEntity();
    /**
     * Tag for the Log calls in requestPost and streamToString.
     */
    private final static String TAG = "我的页面";
    private AllHostListEntity entity;
    /**
     * The two request codes differ, so onActivityResult can tell a camera capture from a gallery
     * pick. The camera branch also depends on mImageFile.
     */
    private static final int CAMERA_REQUEST = 273;
    private static final int PICK_REQUEST = 546;
    /**
     * Set only by the camera choice in showSelectPicDialog, because the camera result carries no
     * path of its own. onActivityResult reads it back under CAMERA_REQUEST.
     */
    private File mImageFile;
    PopupWindow mPopupWindow;
    @BindView(R.id.iv_auth_type)
    ImageView mIvAuthType;
    @BindView(R.id.round_user_avatar)
    RoundImageView mIvAvatar;
    @BindView(R.id.tv_mine_nickname)
    TextView mTvNickName;
    @BindView(R.id.tv_mine_follows)
    TextView mTvFollows;
    @BindView(R.id.tv_mine_fans)
    TextView mTvFans;
    @BindView(R.id.images_count_tv)
    TextView imagesCountTV;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    View rootview;
    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @BindView(R.id.layout_helpyue)
    LinearLayout layout_helpyue;
    @BindView(R.id.layout_contacthousekeep)
    LinearLayout layout_contacthousekeep;
    @BindView(R.id.tv_visit_num)
    TextView tv_visit_num;
    @BindView(R.id.progress_horizontal)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress_sum)
    TextView tvShowProgressSum;
    @BindView(R.id.tv_apply_mine_photo_tip)
    TextView tvTaskTitle;

    /**
     * Static, so any screen can ask this page to reload. It posts a RefreshUserEvent, which
     * onRefreshUserEvent turns into a new getUserInfo call.
     */
    public static void refresh() {
        RefreshUserEvent.post();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine;

    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @BindView(R.id.tv_mine_bianhao)
    TextView tv_mine_bianhao;


    /**
     * Stores the presenter in userEditSimplePresenter before anything else. getScore calls it
     * without a null check, so it must not run before this method. The first draw uses the cached
     * entity until the network copy arrives.
     */
    @Override
    protected void initView() {
        userEditSimplePresenter = initPresenter();
        initViewWithData(mUserEntity);
    }

    /**
     * For a guest, hides the footprint, setting, love-bean and points entries and leaves the rest
     * as laid out. For a logged-in user, fills the header and counters from the given entity. The
     * user sub-object is null-checked before each use, but the counters and the nick_rz flag are
     * read even without it.
     */
    private void initViewWithData(UserInfoEntity userEntity) {
        if (!App.getInstance().isLogin()) {
            findViewById(R.id.ll_mine_foot_print).setVisibility(View.GONE);
            findViewById(R.id.ll_mine_setting).setVisibility(View.GONE);
            findViewById(R.id.ll_mine_love_beans).setVisibility(View.GONE);
            findViewById(R.id.ll_mine_points).setVisibility(View.GONE);
        } else {
            if (userEntity.getUser() != null) {
                showPresentProgressBar(userEntity);
                Log.e("getNick_img", String.valueOf(userEntity.getUser().getNick_img()));
                Log.e("getNick_img111", String.valueOf(userEntity.getUser().getNick_img()));
            }
            // A nick_rz value of 1 hides the head layout, and any other value shows it again. This
            // also undoes an earlier tap on iv_delete whenever the page redraws.
            if (userEntity.getNick_rz() == 1) {
                layoutHead.setVisibility(View.GONE);
            }else{
                layoutHead.setVisibility(View.VISIBLE);
            }
            if (userEntity.getUser() != null) {
                GlideUtils.loadCircleImage(mContext, App.getInstance().getUserEntity().getUser().getNick_img(), mIvAvatar);
                mTvNickName.setText(userEntity.getUser().getNick_name());
                ViewUtils.showAuthType(mIvAuthType, userEntity.getCompany_certification(), userEntity.getIf_hava_rz());
                // Copies the avatar URL, the nickname and the app token into the static ConValue
                // fields aa, bb and token, so the chat UI kit code can read them without this
                // entity.
                ConValue.aa = App.getInstance().getUserEntity().getUser().getNick_img();
                ConValue.bb = userEntity.getUser().getNick_name();
                ConValue.token = App.getInstance().getToken();
            }
            // Concatenating with an empty string turns the numeric counts into text. Passing a
            // bare int to setText would be read as a string resource id instead.
            mTvFans.setText(userEntity.getBefocus() + "");
            mTvFollows.setText(userEntity.getFocus() + "");
            imagesCountTV.setText(userEntity.getImages_count() + "");

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
            findViewById(R.id.ll_mine_setting).setVisibility(View.VISIBLE);
            tv_mine_bianhao.setText("会员ID " + App.getInstance().getBianHao());
        }
    }

    //个人资料完成百分比进度条
    private void showPresentProgressBar(UserInfoEntity userEntity) {
        // Sixteen fields are checked below, so each filled field adds one sixteenth. For example,
        // 12 filled fields give 0.75, which is 75%.
        double resultAll = 16;
        // The count runs on a worker thread. The result is posted back through the hosting
        // activity because views may only be changed on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                double filledFieldCount = 0;
                if (!TextUtils.isEmpty(userEntity.getUser().getZy())) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getChusheng())) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getHyzt())) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getXjd())) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getJg())) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getTz())) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getSg())) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getXl())) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getNx())) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getIf_cf())) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getXz())) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getZwjs())) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getLybyq())) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getWxh())) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                // This field counts when it is merely non-null. The others count only when their
                // text is non-empty, so an empty string or null both leave them out.
                if (userEntity.getUser().getGrzp() != null) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                if (!TextUtils.isEmpty(userEntity.getUser().getIf_cy())) {
                    filledFieldCount = 1 + filledFieldCount;
                }
                double filledRatio = filledFieldCount / resultAll;
                // Locale.US fixes the decimal separator as a dot, so Double.valueOf can parse the
                // text back. The two-digit format truncates the ratio to whole percent. For
                // example, 4 of 16 gives "0.25" and a progress of 25.
                String resultPretty = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(filledRatio);
                Log.e("result11", "" + resultPretty);
                int result = (int) (Double.valueOf(resultPretty) * 100);
               getActivity().runOnUiThread(new Runnable() {
                   @SuppressLint("SetTextI18n")
                   @Override
                   public void run() {
                       progressBar.setProgress(result);
                       tvShowProgressSum.setText(result + "%");
                   }
               });
            }
        }).start();

    }

    @Override
    protected UserEditSimplePresenter initPresenter() {
        return new UserEditSimplePresenter(this);
    }


    /**
     * Starts the network loads: the profile first, then the presenter's two requests.
     */
    @Override
    protected void initData() {
        getUserInfo();
        getScore();
    }

    UserEditSimplePresenter userEditSimplePresenter;

    /**
     * Delegates both loads to the presenter set in initView.
     */
    void getScore() {
        userEditSimplePresenter.getAqdData();
        userEditSimplePresenter.getTaskList();
    }

    @Override
    protected void initListeners() {

    }

    @BindView(R.id.tv_visit)
    TextView tv_visit;

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The listener is built with this fragment, and each success callback first hands the
        // response to the base listener. Only a UserInfoEntity response is used; any other object
        // is ignored.
        InteratorFactory.create(UserInteractor.class).userInfo(new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (o instanceof UserInfoEntity) {
                    UserInfoEntity entity = (UserInfoEntity) o;
                    //保存用户信息
                    App.getInstance().saveUserEntity(entity);
                    mUserEntity = entity;
                    Log.e("mUserEntity", mUserEntity.getUser().toString());
                    //显示视图
                    initViewWithData(mUserEntity);
                    //设置看过我信息
                    int num = App.spUtils.getVisitNum();

                    // A stored value of -10086 hides the visit badge outright. Otherwise the badge
                    // shows the growth since the last stored count. For example, a stored 12 and a
                    // server count of 15 show "+3", while a server count of 12 or less hides it.
                    if (num == -10086) {
                        tv_visit_num.setVisibility(View.GONE);
                    } else {
                        int n = entity.getView_count() - num;
                        if (n <= 0) {
                            tv_visit_num.setVisibility(View.GONE);
                        } else {
                            tv_visit_num.setVisibility(View.VISIBLE);
                            tv_visit_num.setText("+" + n);
                        }
                    }
                    // Saves the current count, so the next refresh badges only visits made after
                    // this one.
                    App.spUtils.setVisitNum(entity.getView_count());
                    tv_visit.setText(entity.getView_count() + "人访问了我");
                }
            }
        });
    }

    /**
     * 获取 sign
     */
    private void getSign() {
        String id = App.getInstance().getBianHao();
        UserSigReq req = new UserSigReq();
        InteratorFactory.create(UserInteractor.class).getUserSign(new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (o instanceof UserSignEntity) {
                    //获取腾讯云 sign
                    UserSignEntity entity = (UserSignEntity) o;
                    String userSign = entity.getSig();
                }
            }
        });
    }

    /**
     * 权限组
     */
    private void getPhotoPermission() {
        // When both storage permissions are already granted, the photo menu opens at once.
        // Otherwise an explanation dialog comes first, and the system request is made only after
        // the user taps through it.
        boolean canWriteStorage = checkIsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean canReadStorage = checkIsPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (canWriteStorage && canReadStorage) {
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
                    // RxPermissions emits true only when every requested permission is granted.
                    // Refusing either one shows the toast instead of the menu. The cast needs
                    // mContext to be an Activity.
                    new RxPermissions((Activity) mContext).request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , android.Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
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


    @SuppressLint("RestrictedApi")
    private void showSelectPicDialog() {
        // The user's sex is passed to the menu dialog. This reads mUserEntity's user object, so it
        // needs a loaded profile.
        String sex = mUserEntity.getUser().getSex();
        SelectPhotoMenuDialog dialog = new SelectPhotoMenuDialog(mContext, sex);
        // Position 0 is the album and any other position is the camera. The dialog is dismissed
        // before the picker starts, so the next screen opens from a clear page.
        dialog.setMenu(new String[]{"选择相册", "相机",}, (dialog1, item, position) -> {
            dialog1.dismiss();
            if (position != 0) {
                // Keeps the camera's target file so the capture can be found when the result
                // returns.
                mImageFile = ViewUtils.openCamera(getActivity(), CAMERA_REQUEST);
            } else {
                ViewUtils.openGallery(getActivity(), PICK_REQUEST);
            }
        });
        dialog.show();
    }
    /**
     * 前往在线客服
     */
    private void goWechat() {
        //1.拿到IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(),"YOUR_WX_APP_ID");

        // 2.校验当前版本是否支持拉起客服功能
        int wxSdkVersion = api.getWXAppSupportAPI();
        if (wxSdkVersion >= 671090490) {
            //支持企微客服功能
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            //3.发送请求
            api.sendReq(req);
        }
    }
    /**
     * One handler serves all the listed views and switches on the clicked id. Ids that share a
     * case, such as the avatar and tv_apply, do the same thing.
     */
    @OnClick({R.id.round_user_avatar, R.id.tv_apply, R.id.ll_mine_foot_print, R.id.ll_yue_she,
            R.id.ll_mine_help, R.id.ll_mine_info, R.id.ll_mine_setting, R.id.tv_task, R.id.ll_mine_points,
            R.id.ll_mine_album, R.id.ll_mine_topic, R.id.ll_mine_love_beans, R.id.ll_mine_auth,
            R.id.layout_contacthousekeep, R.id.tv_mine_bianhao, R.id.btn_mine_logout, R.id.ll_love_dou,
            R.id.mine_follows_layout, R.id.mine_fans_layout, R.id.layout_helpyue, R.id.iv_delete,R.id.tv_kefu,
            R.id.ll_tuodan_us,R.id.rl_vip,R.id.ll_exposure,R.id.rl_see_you,R.id.iv_find_me,R.id.btn_reward,R.id.iv_go_center})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_see_you:
                // Hides the new-visits badge before opening the visitor list, because those visits
                // are about to be seen. getUserInfo has already stored the count, so the badge
                // stays hidden on the next refresh unless the count grows.
                tv_visit_num.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), MemberVisitedActivity.class));
                break;
            // Repeats goWechat inline under the same support-level check.
            case R.id.iv_find_me://跳转到在线客服
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(),"YOUR_WX_APP_ID");
                int wxSdkVersion = api.getWXAppSupportAPI();
                if (wxSdkVersion >= 671090490) {
                    //支持企微客服功能
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID";
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    //3.发送请求
                    api.sendReq(req);
                }
                break;
            case R.id.iv_go_center://跳转到个人中心修改资料
                // Profile editing needs a session, so guests are sent to login instead.
                // tv_mine_bianhao and rl_vip use the same guard.
                if (App.getInstance().isLogin()) {
                    UserInfoEditActivity.start(mContext, App.getInstance().getBianHao());
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.tv_kefu://获取在线客服
                goWechat();
                break;
            case R.id.iv_delete:
                // Hides the prompt only until the next redraw. initViewWithData makes it visible
                // again unless nick_rz is 1.
                layoutHead.setVisibility(View.GONE);
                break;
            case R.id.round_user_avatar:
            case R.id.tv_apply:
                getPhotoPermission();
                break;
            case R.id.ll_yue_she:
                Intent layoutYueIntent = new Intent();
                layoutYueIntent.setClass(getActivity(), HelpYueActivity.class);
                startActivity(layoutYueIntent);
                break;
            case R.id.layout_helpyue:
                // Non-VIP users are sent to the VIP purchase screen instead of the helper page.
                // ll_yue_she opens the same helper page without this check.
                if (App.getInstance().isVip()) {
                    Intent layoutHelpIntent = new Intent();
                    layoutHelpIntent.setClass(mContext, HelpYueActivity.class);
                    startActivity(layoutHelpIntent);
                } else {
                    OpenVipUnionActivity.start(mContext);
                }
                break;
            case R.id.ll_mine_foot_print://足迹
                FootPrintActivity.start(mContext);
                break;
            case R.id.mine_follows_layout://关注
                FollowsActivity.start(mContext);

                break;
            case R.id.mine_fans_layout://粉丝
                FansActivity.start(mContext);

                break;
            //我的动态
            case R.id.ll_mine_topic:
                MyUserDyContainerActivity.start(mContext, App.getInstance().getBianHao());
                break;
            case R.id.ll_mine_help://常见问题
                // Opens the FAQ page in whatever app handles web VIEW intents, outside this app.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://help.example/faq"));
                getActivity().startActivity(intent);
                break;
            case R.id.ll_mine_setting:
                SettingActivity.start(mContext);
                break;
            case R.id.ll_tuodan_us:
                LoveUsActivity.start(mContext);
                break;
            case R.id.ll_mine_points://积分
                IntegrationActivity.start(mContext);
                break;
            case R.id.ll_mine_album://相册
                UserAlbumActivity.start(mContext, App.getInstance().getBianHao());
                break;
            case R.id.ll_mine_auth://认证

                MyAuthActivity.start(mContext);
                break;
            case R.id.ll_mine_love_beans://爱心豆
            case R.id.ll_love_dou:
                LovingBeanActivity.start(mContext);
                break;
            case R.id.ll_mine_info:
                showMessage("为网友对形象照打分的平均分");
                break;
            case R.id.tv_mine_bianhao:
                if (App.getInstance().isLogin()) {
                    UserInfoEditActivity.start(mContext, App.getInstance().getBianHao());
                } else {
                    LoginActivity.start(mContext);
                }

                break;
            case R.id.ll_exposure:
                MyExposureActivity.start(mContext);
                break;
            case R.id.rl_vip:
                if (App.getInstance().isLogin()) {
                    OpenVipUnionActivity.start(mContext);
                } else {
                    LoginActivity.start(mContext);
                }
                break;
            case R.id.btn_mine_logout:
                // Asks for confirmation first. logout runs only from the dialog's positive
                // callback.
                MaterialDialogUtils.show(mContext, "是否退出？", (dialog, which) -> {
                    logout();
                });
                break;
            case R.id.layout_contacthousekeep:
                   popGuanJia();
                break;
            case R.id.btn_reward:
            case R.id.tv_task:
                IntegrationActivity.start(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Despite its use for the contact-housekeeper entry, this only starts PlayAndJoyActivity. It
     * shows no popup.
     */
    private void popGuanJia() {
        Intent intent = new Intent(getContext(),PlayAndJoyActivity.class);
        startActivity(intent);

    }

    /**
     * On success, marks the cached entity as signed in and redraws from it instead of fetching the
     * profile again. It then shows a message and the success dialog.
     */
    private void requestSignIn() {
        InteratorFactory.create(UserInteractor.class).signIn(new HttpResponseListener(this) {
            @Override
            public void onStart() {
                super.onStart();
                showLoading("签到中...");
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                mUserEntity.setIf_hava_sign("1");
                initViewWithData(mUserEntity);
                showMessage("签到成功");
                SignSuccessDialog.show(getContext());
            }
        });
    }

    /**
     * Delivered on the main thread, so the fetch's callbacks can update views. Each event,
     * including those from refresh(), causes one full profile reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserEvent(RefreshUserEvent event) {
        getUserInfo();
    }

    /**
     * The order matters. App state is cleared first, then MainActivity is removed from the stack,
     * then login is started before the top activity is popped, so a screen is always left to show.
     */
    private void logout() {
        App.getInstance().logout();
        ScreenManager.getInstance().popActivity(MainActivity.class);
        LoginActivity.start(mContext);
        ScreenManager.getInstance().popTopActivity();
    }

    /**
     * Safe to call when no popup was ever made, since the field starts null.
     */
    private void dissmisspopwindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    MyDialog myDialog;


    /**
     * Keeps the dialog in a field so both button listeners can dismiss the same instance. Either
     * button only closes it.
     */
    void showDialog() {
        myDialog = new MyDialog(mContext)
                .setTitle("联系管家")
                .setMessage("请微信搜索关注公众号【有枝APP】点击底部菜单【月老微信】联系在线客服")
                .setPositiveButton("确定", new MyDialog.OnMyDialogButtonClickListener() {
                    @Override
                    public void onClick() {
                        myDialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new MyDialog.OnMyDialogButtonClickListener() {
                    @Override
                    public void onClick() {
                        myDialog.dismiss();
                    }
                });
        myDialog.show();
    }

    /**
     * Reloads only the avatar, from the app-wide entity rather than mUserEntity. It is skipped
     * when either the entity or its user is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEvent event) {
        if (App.getInstance().getUserEntity() != null && App.getInstance().getUserEntity().getUser() != null) {
            GlideUtils.loadCircleImage(mContext, App.getInstance().getUserEntity().getUser().getNick_img(), mIvAvatar);
        }
    }

    @Override
    public void showEditSuc() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled camera or picker does nothing. imgPath
     * stays empty unless a branch resolves a path, and an empty path skips the upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String imgPath = "";
            switch (requestCode) {
                case CAMERA_REQUEST:
                    // The preview is shown from the local file right away, before any upload
                    // finishes.
                    if (mImageFile != null) {
                        imgPath = mImageFile.getAbsolutePath();
                        mIvAvatar.setImageURI(Uri.parse("file://" + imgPath));
                    }
                    break;
                case PICK_REQUEST:
                    // Turns the picked content URI into a file path for the uploader. This branch
                    // reads data.getData() without a null check.
                    imgPath = ViewUtils.getAbsolutePath(getActivity(), data.getData());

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
                    Uri uri = Uri.parse(url);

                    System.out.println("uritempFile => " + uri);
                    break;
            }
            // Both branches share one upload. For example, a camera capture with mImageFile set
            // gives a non-empty path and starts uploadAvatar, while a null mImageFile leaves the
            // path empty and nothing is uploaded.
            if ((requestCode == CAMERA_REQUEST || requestCode == PICK_REQUEST) && !TextUtils.isEmpty(imgPath)) {
                uploadAvatar(imgPath);
            }
        }
    }

    /**
     * Builds key=value pairs joined by "&", with each value URL-encoded as UTF-8. HashMap gives no
     * order, so the three pairs may appear in any order.
     */
    private void requestPost(String path1) {
        String path = "https://api.example/api/public/oss_token";
        final Map<String, Object> param = new HashMap<String, Object>();
        param.put("upload_type", "image");
        param.put("ext", "png");
        param.put("num", 1);
        //创建一个URL对象
        URL url = null;
        try {
            //把集合中的数据进行拼接
            StringBuilder paramSB = new StringBuilder();
            int count = 0;
            for (String key : param.keySet()) {
                if (count > 0) paramSB.append("&");

                paramSB.append(String.format("%s=%s",
                        key, URLEncoder.encode(String.valueOf(param.get(key)), "utf-8")));
                count++;
            }
            final byte[] data = paramSB.toString().getBytes();

            url = new URL(path);
            // The connection is only configured here, with 5-second connect and read timeouts.
            // Connecting and writing happen on the worker thread below, because Android rejects
            // network I/O on the main thread.
            final HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setConnectTimeout(5000);
            urlConn.setReadTimeout(5000);
            //是否可以对外写东西
            urlConn.setDoOutput(true);
            //是否可以读东西
            urlConn.setDoInput(true);
            //设置缓存，post请求不能缓存
            urlConn.setUseCaches(false);
            //post请求
            urlConn.setRequestMethod("POST");
            urlConn.setInstanceFollowRedirects(true);
            urlConn.setRequestProperty("Content-Type", "application/json");
            //开启子线程提交数据
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        urlConn.connect();
                        DataOutputStream dop = new DataOutputStream(urlConn.getOutputStream());
                        dop.write(data);
                        //刷新
                        dop.flush();
                        dop.close();

                        // Only the status code is checked and logged. The response body is not
                        // read, and the connection is closed afterwards.
                        if (urlConn.getResponseCode() == 200) {
                            Log.e(TAG, "Post方式请求成功");
                        } else {
                            Log.e(TAG, "Post方式请求失败");
                        }
                        urlConn.disconnect();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 将输入流转化为String 型
     *
     * @param is 从网络获取的输入流
     * @return 服务端响应字符串
     */
    public String streamToString(InputStream is) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            baos.close();
            is.close();
            byte[] byteArray = baos.toByteArray();
            return new String(byteArray);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * Asks for a single image upload token. The "png" extension is sent whatever the picked file's
     * real type is.
     */
    private void uploadAvatar(String imgPath) {
        Map<String, Object> param = new HashMap<>();
        param.put("upload_type", "image");
        param.put("ext", "png");
        param.put("num", 1);

        InteratorFactory.create(UserInteractor.class).getQiNiuToken(param, new HttpResponseListener(this) {

            @Override
            public void onStart() {
                showLoading("图片上传中...");
            }

            // Both the fail and error callbacks end here. onError passes empty strings, so a
            // transport error shows an empty message while still hiding the loading view.
            @Override
            public void onFail(String statusCode, String error) {
                hideLoading();
                showMessage(error);
            }

            @Override
            public void onError() {
                onFail("", "");
            }

            @Override
            public void onDone() {
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (o instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity tokenEntity= (QiNiuTokenEntity) o;

                   //七牛上传
                    if (tokenEntity.getList() != null && tokenEntity.getList().size() > 0) {
                        QiNiuTokenBean tokenBean = tokenEntity.getList().get(0);
                        // The bean's key names the stored object. The same key is later saved as
                        // nick_img and appended to the image domain for the chat avatar.
                        QiNiuUploadFile file = new QiNiuUploadFile(imgPath, tokenBean.getKey(), tokenBean.getToken());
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

                            // Once the file is stored, saves its key as the user's nick_img. The
                            // profile update and chat sync both run only after that save succeeds.
                            @Override
                            public void onUploadBlockComplete(String key) {
                                super.onUploadBlockComplete(key);

                                Map<String, Object> params = new HashMap<>();
                                params.put("nick_img", key);
                                InteratorFactory.create(UserInteractor.class).updateUser(params, new HttpResponseListener(UserCenterFragment.this) {
                                    @Override
                                    public void onSuccess(Object o) {
                                        super.onSuccess(o);
                                        // Hides the head prompt after a successful avatar save.
                                        // The params map is cleared afterwards because it is no
                                        // longer needed.
                                        layoutHead.setVisibility(View.GONE);
                                        showMessage("保存成功");
                                        params.clear();
                                        // 同步聊天头像: the uploaded image's URL becomes the chat
                                        // face URL. The UI kit config is updated only after the
                                        // chat server accepts it, and errors are ignored.
                                        String url = tokenEntity.getImage_domain() + key;
                                        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                                        v2TIMUserFullInfo.setFaceUrl(url);
                                        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                            @Override
                                            public void onSuccess() {
                                                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(url);
                                                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(mUserEntity.getUser().getNick_name());
                                            }

                                            @Override
                                            public void onError(int code, String desc) {
                                            }
                                        });
                                        // refresh() reloads the whole profile, and UserInfoEvent
                                        // makes subscribers reload the avatar from the app-wide
                                        // entity.
                                        UserCenterFragment.refresh();
                                        UserInfoEvent.post();
                                    }
                                });
                                // Runs as soon as the update request is issued, not when it
                                // finishes, so the loading view closes before "保存成功" appears.
                                hideLoading();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Appends the score between a fixed label and a ">" marker. For example, a score of 85 shows
     * "颜值分:85>".
     */
    @Override
    public void showFaceScore(ScoreBean scoreBean) {
        tv_face_score.setText("颜值分:" + scoreBean.getScore() + ">");
    }

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.btn_reward)
    TextView BtnReward;

    /**
     * Shows the entity's all value in the love-bean text view.
     */
    @Override
    public void getAqdData(AQDEntity aqdEntity) {
        tvLoveDou.setText(aqdEntity.getAll());
    }

    /**
     * Runs in two stages. The hiden flag first sets enabled, background and text colour, then the
     * complete value overrides the text, enabled state and background. For example, hiden true
     * with complete 0 ends enabled with the red background but keeps the gray text colour.
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void setTaskData(TaskBean entity, boolean hiden) {

        if (hiden) {
            BtnReward.setEnabled(false);
            BtnReward.setBackground(mContext.getDrawable(R.drawable.bg_dddddd_180));
            BtnReward.setTextColor(mContext.getResources().getColor(R.color.color_gray_999999));
        } else {
            BtnReward.setEnabled(true);
            BtnReward.setBackground(mContext.getDrawable(R.drawable.bg_c02c38_180));
            BtnReward.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        tvTaskTitle.setText(entity.getTitle());
        tvTaskScore.setText(entity.getIntegral() + "积分");
        // A complete value of 0 means to finish the task and 1 means to claim the reward. Any
        // other value marks it done and disables the button. Both enabled states open
        // IntegrationActivity when tapped.
        if (entity.getComplete() == 0) {
            BtnReward.setText("去完成");
            BtnReward.setEnabled(true);
            BtnReward.setBackground(mContext.getDrawable(R.drawable.shape_round_corners_20_solid_f54057));
        } else if (entity.getComplete() == 1) {
            BtnReward.setText("领取奖励");
            BtnReward.setEnabled(true);
            BtnReward.setBackground(mContext.getDrawable(R.drawable.shape_round_corners_20_solid_f54057));
        } else {
            BtnReward.setText("已完成");
            BtnReward.setEnabled(false);
            BtnReward.setBackground(mContext.getDrawable(R.drawable.shape_solid_cccccc_r_20));
        }
    }

    @BindView(R.id.tv_face_score)
    TextView tv_face_score;
    @BindView(R.id.tv_love_dou)    TextView tvLoveDou;
    @BindView(R.id.tv_task_score)    TextView tvTaskScore;
}

/*
 * Shows another user's profile page. The page reads the target's id from the intent, then sends
 * separate requests for the profile, tags, about-me answers, recent topic images and recommended
 * users; each response fills or hides its own section. The profile response is stored in
 * mUserEntity and copied into df_bh, NickName and headUrl, which the chat, follow, report and
 * contact-request actions read later. A MediaPlayer prepared in the background and a
 * CountdownTimeHandler play the voice intro and count the shown seconds down once per second.
 * Scrolling slides the right-hand action column away, and a check that re-posts itself brings the
 * column back once scrolling has stopped.
 */
package com.quavivan.zhi.ui.activity.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.MyTagData;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.ui.dialog.SelectMenuDialog;
import com.base.lib.util.ClipboardUtils;
import com.base.lib.util.StatusBarUtil;
import com.base.lib.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.txchat.TXChatActivity;
import com.quavivan.zhi.entity.AboutMe;
import com.quavivan.zhi.entity.AboutMeList;
import com.quavivan.zhi.entity.AuthEntity;
import com.quavivan.zhi.entity.BannerBean;
import com.quavivan.zhi.entity.FocusBean;
import com.quavivan.zhi.entity.RecentImgBean;
import com.quavivan.zhi.entity.RecentImgList;
import com.quavivan.zhi.entity.RecommendTagBean;
import com.quavivan.zhi.entity.TaskFinishEntity;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.entity.UserRecoData;
import com.quavivan.zhi.entity.WeChatInfoEntity;
import com.quavivan.zhi.mvp.interactor.ChatInteractor;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.net.req.MyTagsReq;
import com.quavivan.zhi.net.req.YueHelpReq;
import com.quavivan.zhi.ui.activity.HelpYueActivity;
import com.quavivan.zhi.ui.activity.LovingBeanActivity;
import com.quavivan.zhi.ui.activity.MyAuthActivity;
import com.quavivan.zhi.ui.activity.OpenVipUnionActivity;
import com.quavivan.zhi.ui.activity.TagActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditInfoActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.activity.social_dynamic.MyUserDyContainerActivity;
import com.quavivan.zhi.ui.adapter.GrzpAdapter;
import com.quavivan.zhi.ui.adapter.GrzpImagesAdapter;
import com.quavivan.zhi.ui.adapter.RecommendNewAdapter;
import com.quavivan.zhi.ui.adapter.TagAdapter;
import com.quavivan.zhi.ui.adapter.ThreeQuestionAdapter;
import com.quavivan.zhi.ui.dialog.ChatFocusDialog;
import com.quavivan.zhi.ui.dialog.CommonTipDialog;
import com.quavivan.zhi.ui.dialog.InputDialog;
import com.quavivan.zhi.ui.dialog.LastActiveDialog;
import com.quavivan.zhi.ui.dialog.OtherUserShareDialog;
import com.quavivan.zhi.ui.dialog.RechargeDialog;
import com.quavivan.zhi.ui.dialog.UserPrivateDialog;
import com.quavivan.zhi.ui.fragment.PrivateChatTipsDialog;
import com.quavivan.zhi.util.AddressUtil;
import com.quavivan.zhi.util.DownloadSaveImgManager;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.PreferencesUtils;
import com.quavivan.zhi.util.TimeUtils;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.util.Xutils;
import com.quavivan.zhi.util.XutilsCallBack;
import com.quavivan.zhi.view.business.AboutMeView;
import com.quavivan.zhi.view.business.AuthView;
import com.quavivan.zhi.widget.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class OtherUserPageNewActivity extends BaseActivity {


    /**
     * Scroll container whose scroll events hide and re-show rightLayout; initView also scrolls it
     * to the top when the page opens.
     */
    @BindView(R.id.scroll_layout)
    NestedScrollView nestedScrollView;



    private long delayMillis = 100; // 延迟时间，可调整
    /**
     * The value -1 means no scroll gesture is being tracked; any other value is the
     * System.currentTimeMillis() of the latest scroll event, which the delayed stop check compares
     * against.
     */
    private long lastScrollUpdate = -1; // 上一次滑动更新的时间

    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @BindView(R.id.tv_vehicle)
    TextView tvVehicle;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    /**
     * Header image. initViewWithData loads the avatar URL into it after subStringEndUrl has
     * trimmed the URL, and initBannerData loads into the same view.
     */
    @BindView(R.id.rv_banner)
    RoundImageView roundImageView;
    @BindView(R.id.tv_chat)
    ImageView tvChat;
    @BindView(R.id.tv_get_wechat)
    ImageView tvGetWechat;

    private static final String TAG = "用户主页";


    TextView tvLastLineTime;
    @BindView(R.id.tv_tip_tag)
    TextView tvTipTag;
    @BindView(R.id.tv_id)
    TextView tvId;

    @BindView(R.id.layout_voice_play_pause)
    LinearLayout layoutVoicePlay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.fl_bottom)
    LinearLayout flBottom;

    public static final int COUNTDOWN_TIME_CODE = 99999; // the code to countdown
    public static final int DELAY_MILLIS = 1000; // count interval
    public static final int MAX_COUNT = 10;

    /**
     * Set only in the prepare callback of setHasVoiceFile, once the remote voice file is ready.
     * While it is null, play() shows a toast instead of starting.
     */
    private MediaPlayer player;
    /**
     * Flipped by play(), by the pause branch of clickView and by the completion listener; it
     * decides whether a tap on the voice layout starts or pauses playback.
     */
    private boolean isPlaying = false;
    /**
     * Seconds shown in tvTime. The countdown writes into it, pausing subtracts one, and completion
     * resets it to the whole duration.
     */
    private int voiceTime;
    /**
     * Set by the completion listener and cleared by play(); the countdown handler reads it to drop
     * queued ticks once playback has ended.
     */
    private boolean isPlayComplete;
    /**
     * Created in the same prepare callback that sets player, so code that has checked player for
     * null can use handler too.
     */
    private CountdownTimeHandler handler;


    /**
     * 推荐 adapter
     */
    private RecommendNewAdapter recommendNewAdapter;

    @BindView(R.id.iv_offorder)
    ImageView ivOffOrder;


    /**
     * Holds photos from the fourth one onward; the first three go into the three fixed image
     * slots.
     */
    private GrzpImagesAdapter grzpImagesAdapter;
    /**
     * Feeds rvDynamic with the image URLs returned by getRecentTopicImages.
     */
    private GrzpAdapter recentPicAdapter;
    private GrzpAdapter userAlbumAdapter;
    /**
     * The recommended users that are shown, at most three, cut down from the getRecoDataForYou
     * response.
     */
    private List<UserRecoBean> list; // for you 推荐用户

    @BindView(R.id.three_recycle)
    RecyclerView recyclerThree;
    /**
     * Created in initView right after getQuestionList sends its request; the request's success
     * callback hands the filtered items to it.
     */
    private ThreeQuestionAdapter threeQuestionAdapter;

    // 我的标签
    private TagAdapter tagAdapter;
    /**
     * df_bh, NickName and headUrl are copied from the profile in initViewWithData and stay null
     * until that has run; the contact dialogs, the help popup and toyueta read them.
     */
    String df_bh;
    String NickName;
    String headUrl;


    @BindView(R.id.tv_money_year)
    TextView tvMoneyYear;
    /** 推荐用户 */
    @BindView(R.id.rv_recommend_list)
    RecyclerView rvRecommend;

    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;

    @BindView(R.id.av_auth_view)
    AuthView mAuthView;
    // 个人照片
    @BindView(R.id.rv_images)
    RecyclerView rvImgs;
    @BindView(R.id.rv_dynamic)
    RecyclerView rvDynamic;
    @BindView(R.id.btn_official_more)
    TextView tvOfficialMOre;

    @BindView(R.id.iv_about_me)
    RoundImageView rvAboutMe;


    @BindView(R.id.iv_auth_round_img)
    RoundImageView rvAuthImg;

    @BindView(R.id.iv_about_you)
    RoundImageView rvAboutYou;
    /** 关于我 */
    @BindView(R.id.tv_about_me)
    TextView tvAboutMe;

    @BindView(R.id.tv_you)
    TextView tvAboutYou;

    @BindView(R.id.tv_star)
    TextView tvStar;

    @BindView(R.id.tv_tip_dynamic)
    TextView tvTipDynamic;

    @BindView(R.id.tv_work)
    TextView tvWork;


    @BindView(R.id.iv_vip)
    ImageView ivVip;

    /** 姓名+年龄 */
    @BindView(R.id.tv_name_age)
    TextView tvNameAge;


    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_height)
    TextView tvHeight;

    @BindView(R.id.tv_hunying)
    TextView tvHunYin;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_smoke)
    TextView tvXiYan;

    @BindView(R.id.iv_more)
    ImageView iv_more;

    /**
     * The popup most recently created by popyueta; dissmisspopwindow dismisses it when it exists.
     */
    PopupWindow mPopupWindow;
    @BindView(R.id.tv_about_tip)
    TextView tvAboutTip;

    @BindView(R.id.tv_you_tip)
    TextView tvYouTip;

    @BindView(R.id.iv_head_authenticate)
    ImageView ivHeadAuthenticate;


    @BindView(R.id.tv_super_love)
    ImageView tvSuperLove;
    @BindView(R.id.tv_like)
    ImageView tvLike;
    @BindView(R.id.ll_right_layout)
    LinearLayout rightLayout;

    /**
     * Both slide animations are built by initAnimation before the scroll listener that plays them
     * is attached.
     */
    private TranslateAnimation showAnim;
    private TranslateAnimation hideAnim;


    /**
     * Dialog shown after a follow whose response has focus "2"; its listener opens the chat and
     * then cancels the dialog.
     */
    private ChatFocusDialog chatFocusDialog;
    /**
     * Counts the voice length shown in tvTime down by one second per message. Each handled message
     * re-posts itself DELAY_MILLIS later with arg1 one lower, until the count reaches MIN_COUNT.
     * The activity is held through a WeakReference so that delayed messages still in the queue do
     * not keep a closed page reachable.
     */
    public static class CountdownTimeHandler extends android.os.Handler {

        public static final int MIN_COUNT = 0;

        final WeakReference<OtherUserPageNewActivity> mWeakReference;

        public CountdownTimeHandler(OtherUserPageNewActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            OtherUserPageNewActivity timeHandleActivity = mWeakReference.get();
            if (msg.what == COUNTDOWN_TIME_CODE) {
                // Once playback has finished, ticks still queued are removed; the tick being
                // handled still updates the text below.
                if (timeHandleActivity.isPlayComplete){
                    timeHandleActivity.handler.removeMessages(COUNTDOWN_TIME_CODE);
                }
                int count = msg.arg1;
                // decrease the number, then check
                --count;
                // voiceTime takes the value before the decrement, so the number shown is arg1 and
                // the next tick carries arg1 - 1. Starting at 3, it shows 3s and posts 2, shows 2s
                // and posts 1, then shows 1s and posts nothing because count has reached 0.
                timeHandleActivity.voiceTime = msg.arg1;
                timeHandleActivity.tvTime.setText(timeHandleActivity.voiceTime + "s");
                if (count > MIN_COUNT) {
                    Message message = Message.obtain();
                    message.what = COUNTDOWN_TIME_CODE;
                    message.arg1 = count;
                    this.sendMessageDelayed(message, DELAY_MILLIS);
                }
            }
        }
    }
    private String FileName = null;
    // 是否第一次请求获取微信
    private static final String SP_FIRST_GET_WETCHAT_CODE = "sp_first_get_wetchat_code";

    private UserInteractor mUserInteractor = InteratorFactory.create(UserInteractor.class);
    /**
     * Prompt text keyed by AboutMe.getCate() values 1 to 6. getQuestionList passes the prompt to
     * each AboutItem; any other category gets a null prompt.
     */
    private Map<Integer, String> mAboutMeHintMap = new HashMap<Integer,String>(){
        {
            put(1,"所谓门当户对，介绍下父母职业，比如普通家庭，职工家庭，经商家庭");
            put(2, "业余喜欢做什么？比如喜欢看什么样的书，喜欢去什么样的地方旅行等");
            put(3, "你期待什么样的爱情？");
            put(4, "说说你单身的原因");
            put(5, "说出你对理想生活的期许");
            put(6, "说说异性的什么缺点你最不能接收");
        }
    };



    /**
     * 去掉头像链接末尾的 shuiyin / nick 后缀
     *
     * @param nick_img
     * @return
     */
    private String subStringEndUrl(String nick_img) {
        // Removes the suffix together with the one character in front of it. A 15-character
        // "abc.jpg!shuiyin" becomes substring(0, 7), which is "abc.jpg"; the "nick" branch
        // likewise cuts 5 characters. Any other URL is returned unchanged.
        if (nick_img.endsWith("shuiyin")) {
            nick_img = nick_img.substring(0, nick_img.length() - 8);
        } else if (nick_img.endsWith("nick")) {
            nick_img = nick_img.substring(0, nick_img.length() - 5);
        }


        return nick_img;
    }



    /**
     * Only the image of the first banner is used, and it goes into the header view; a null list
     * leaves the header as it is.
     */
    private void initBannerData(List<BannerBean> data) {
        if (data != null) {
            Glide.with(mContext).load(data.get(0).getImg()).into(roundImageView);
        }
    }

    /**
     * An empty birth string gives a fixed default age. Otherwise the first four characters are
     * read as the birth year and the age is the current calendar year minus that year, so month
     * and day do not count.
     */
    private String getAge(String chusheng) {
        if (chusheng.length() == 0) {
            return "25岁";
        }
        SimpleDateFormat df = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");//设置日期格式
        Calendar cd = Calendar.getInstance();
        // 获取年份
        int year = cd.get(Calendar.YEAR);
        int i = Integer.valueOf(chusheng.substring(0, 4));
        return (year - i) + "岁";
    }

    /**
     * 提问
     */
    private void getQuestionList() {
        // Loads the target user's about-me answers and shows only those that have content.
        InteratorFactory.create(UserInteractor.class).aboutMe(mBianHao, new HttpResponseListener<AboutMeList>(this) {
            @Override
            public void onSuccess(AboutMeList obj) {
                super.onSuccess(obj);
                List<AboutMe> list = obj.getList();
                List<AboutMeView.AboutItem> dataList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    AboutMe aboutMe = list.get(i);
                    // An entry is kept if it has text or at least one image; entries with neither
                    // are dropped.
                    if (!TextUtils.isEmpty(aboutMe.getContent()) || (aboutMe.getImages() != null && !aboutMe.getImages().isEmpty())) {
                        String hint = mAboutMeHintMap.get(aboutMe.getCate());
                        AboutMeView.AboutItem item = new AboutMeView.AboutItem(aboutMe.getCate(), aboutMe.getTitle(), aboutMe.getContent(), hint, aboutMe.getImages());
                        dataList.add(item);
                    }
                }
                // When no entry is left, the whole answers list is hidden instead of showing an
                // empty list.
                if (dataList.size() == 0) {
                    recyclerThree.setVisibility(View.GONE);
                } else {
                    recyclerThree.setVisibility(View.VISIBLE);
                    threeQuestionAdapter.setNewData(dataList);
                }
            }
        });
    }

    /**
     * Reports completion of the given task id and category; on success nothing is done beyond the
     * base listener's handling.
     */
    private  void finishTask(int taskId,int cate){
        Log.e("finishTask",activityCount+"  "+taskId+"  "+cate);
        InteratorFactory.create(UserInteractor.class).finishTask(taskId, cate, new HttpResponseListener<Object>(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
            }
        });
    }

    /**
     * 有语音文件
     *
     * @param mediaPath
     */
    private void setHasVoiceFile(String mediaPath) {

        // Turns the relative path stored on the profile into an absolute URL under a fixed media
        // host.
        mediaPath = "https://img1.media-host.example/" + mediaPath;
        // The remote source is prepared off the main thread. Until it is ready, or when it cannot
        // be prepared, player stays null and handler is never created, so play() only shows a
        // toast.
        MediaPlayer voicePlayer = new MediaPlayer();
        // If the source cannot be set, the player is released and the method returns; player stays
        // null, the voice layout stays visible and a tap only brings up the toast in play().
        try {
            voicePlayer.setDataSource(mContext, Uri.parse(mediaPath));
        } catch (Exception e) {
            voicePlayer.release();
            return;
        }
        voicePlayer.setOnPreparedListener(mp -> {
            // Preparation can finish after the page has closed; the player is then released
            // instead of being kept.
            if (isPageDestroyed()) {
                mp.release();
                return;
            }
            player = mp;
            // Duration is in milliseconds and integer division drops the fraction, so 4700 ms is
            // shown as 4s.
            voiceTime = (player.getDuration() / 1000);
            tvTime.setText(voiceTime + "s");
            handler = new CountdownTimeHandler(this);

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.e("tag", "播放完毕");
                    // Restores the full length so a replay counts down from the start again.
                    voiceTime = (player.getDuration() / 1000);
                    handler.removeMessages(COUNTDOWN_TIME_CODE);
                    tvTime.setText(voiceTime + "s");
                    ivPause.setImageResource(R.drawable.icon_voice_no_play);
                    // After a play-through isPlaying goes from true back to false, so the next tap
                    // calls play() again.
                    isPlaying = !isPlaying;
                    isPlayComplete=true;

                }
            });
        });
        // Preparation runs in the background; everything that needs the player waits for the
        // prepared callback above.
        voicePlayer.prepareAsync();

    }



    /**
     * Fills every profile section from the response; requestUserInfo calls it once with the stored
     * mUserEntity.
     */
    private void initViewWithData(UserInfoEntity userInfoEntity) {

        // When the viewer's own if_hava_rz is "0", the private-chat tips dialog opens as soon as
        // the profile loads; tv_chat checks the same value.
        if("0".equals(App.getInstance().getUserEntity().getUser().getIf_hava_rz())){

            showPrivateChatFragment();
        }




        // The voice row is shown and preparation starts only when the profile has a voice path;
        // otherwise the row is hidden.
        if (!TextUtils.isEmpty(userInfoEntity.getUser().getVoice())) {
            layoutVoicePlay.setVisibility(View.VISIBLE);
            setHasVoiceFile(userInfoEntity.getUser().getVoice());
        } else {
            layoutVoicePlay.setVisibility(View.GONE);
        }

        // The contact button is made visible for every loaded profile; the server decides later
        // whether access is granted.
        tvGetWechat.setVisibility(View.VISIBLE);


        // if_make_friend picks the bottom actions. 0 shows like and super like; 1 shows chat and
        // hides both likes; 2 hides the whole bottom bar and then falls into case 3, which changes
        // nothing. Any other value leaves the layout's default visibility.
        switch (userInfoEntity.getIf_make_friend()) {
            case 0:
                tvSuperLove.setVisibility(View.VISIBLE);
                tvLike.setVisibility(View.VISIBLE);
                break;

            case 1:

                tvChat.setVisibility(View.VISIBLE);
                tvSuperLove.setVisibility(View.GONE);
                tvLike.setVisibility(View.GONE);

                break;

            case 2:
                flBottom.setVisibility(View.GONE);
            case 3:
                break;

        }

        // These three values are copied before the null check below; the dialogs that show contact
        // details read them later.
        df_bh = userInfoEntity.getUser().getBianhao();
        NickName = userInfoEntity.getUser().getNick_name();
        headUrl = userInfoEntity.getUser().getNick_img();
        if (userInfoEntity == null || userInfoEntity.getUser() == null) {
            return;
        }
        Log.e("TAG1111111", userInfoEntity.getUser().getNick_img());
        Glide.with(mContext).load(subStringEndUrl(userInfoEntity.getUser().getNick_img())).into(roundImageView);
        tvTitle.setText(userInfoEntity.getUser().getNick_name());
        tvNameAge.setText(userInfoEntity.getUser().getNick_name() + " " + getAge(userInfoEntity.getUser().getChusheng()));

        // VIP等级

        ViewUtils.showVipCate(ivVip, userInfoEntity.getUser().getVip_cate());
        //头像实名
        ViewUtils.showVipCate(ivHeadAuthenticate, userInfoEntity.getUser().getNick_rz());

        ViewUtils.showVipCate(ivOffOrder, userInfoEntity.getUser().getIf_td());


        // 现居地
        String xjd = userInfoEntity.getUser().getXjd().replace("-", "");
        // addressResolution splits the dashed residence string; when it yields a match, the first
        // entry's city plus county replaces the plain dash-stripped fallback.
        List<Map<String, String>> xjdList = AddressUtil.addressResolution(userInfoEntity.getUser().getXjd());
        if (xjdList.size()>0){
            String county = xjdList.get(0).get("city")+ xjdList.get(0).get("county");
            xjd = ViewUtils.ispeiDuiEmpty(county);

        }
        // Dashes are stripped again because the fallback value may still contain them.
        tvCurrentAddress.setText("现居"+xjd.replace("-",""));
        //籍贯
        tvAddress.setText(ViewUtils.isEmpty(tvAddress, userInfoEntity.getUser().getJg().replace("-", "").trim()));

        // ID
        tvId.setText("ID:" + ViewUtils.isEmpty(tvId, userInfoEntity.getUser().getBianhao()));
        //学历
        tvEducation.setText(ViewUtils.isEmpty(tvEducation, userInfoEntity.getUser().getXl()));
        /***自我介绍**/
        if (userInfoEntity.getUser().getZwjs() != null && !TextUtils.isEmpty(userInfoEntity.getUser().getZwjs())) {
            tvAboutMe.setText(userInfoEntity.getUser().getZwjs());

        } else {
            // With no self-introduction, both the text and its heading are hidden.
            tvAboutMe.setVisibility(View.GONE);
            tvAboutTip.setVisibility(View.GONE);
        }
        /***择偶要求**/

        if (userInfoEntity.getUser().getLybyq() != null && !TextUtils.isEmpty(userInfoEntity.getUser().getLybyq())) {
            tvAboutYou.setText(userInfoEntity.getUser().getLybyq());

        } else {
            // With no partner requirements, both the heading and the text are hidden.
            tvYouTip.setVisibility(View.GONE);
            tvAboutYou.setVisibility(View.GONE);
        }
        //身高
        tvHeight.setText(ViewUtils.isEmpty(tvHeight, userInfoEntity.getUser().getSg()) + "cm");
        //体重
        tvWeight.setText(ViewUtils.isEmpty(tvWeight, userInfoEntity.getUser().getTz()) + "kg");
        // 星座
        tvStar.setText(ViewUtils.isEmpty(tvStar, userInfoEntity.getUser().getXz()));
        // 工作
        tvWork.setText(ViewUtils.isEmpty(tvWork, userInfoEntity.getUser().getZy()));
        //吸烟
        tvXiYan.setText(ViewUtils.isEmpty(tvXiYan, userInfoEntity.getUser().getIf_cy()));

        //婚姻状态
        tvHunYin.setText(ViewUtils.isEmpty(tvHunYin, userInfoEntity.getUser().getHyzt()));


        // if_cf is one string holding both facts; the car marker and the house marker below are
        // checked on their own, so either tag, both or neither can show.
        if (userInfoEntity.getUser().getIf_cf().contains("有车")) {
            tvVehicle.setText("已购车");
            tvVehicle.setVisibility(View.VISIBLE);
        } else {
            tvVehicle.setVisibility(View.GONE);
        }
        //购房
        if (userInfoEntity.getUser().getIf_cf().contains("有房")) {
            tvHouse.setText("已购房");
            tvHouse.setVisibility(View.VISIBLE);

        } else {
            tvHouse.setVisibility(View.GONE);
        }


        //年薪
        tvMoneyYear.setText(ViewUtils.isEmpty(tvMoneyYear, userInfoEntity.getUser().getNx()));


        // 个人照片
        List<String> grzpList = new ArrayList<>();

        grzpList.clear();
        // Photo layout: one photo fills only the first slot and hides the other slots and the
        // list; two fill two slots; three fill all three slots; four or more fill the three slots
        // and send the rest to grzpImagesAdapter.
        if (userInfoEntity.getUser().getGrzp() != null && userInfoEntity.getUser().getGrzp().size() > 0) {
            if (userInfoEntity.getUser().getGrzp().size() == 1) {
                GlideUtils.loadImg(mContext, userInfoEntity.getUser().getGrzp().get(0), rvAboutMe);
                rvAuthImg.setVisibility(View.GONE);
                rvImgs.setVisibility(View.GONE);
                rvAboutYou.setVisibility(View.GONE);
            } else if (userInfoEntity.getUser().getGrzp().size() == 2) {
                GlideUtils.loadImg(mContext, userInfoEntity.getUser().getGrzp().get(0), rvAboutMe);
                GlideUtils.loadImg(mContext, userInfoEntity.getUser().getGrzp().get(1), rvAuthImg);
                rvAboutYou.setVisibility(View.GONE);
                rvImgs.setVisibility(View.GONE);

            } else if (userInfoEntity.getUser().getGrzp().size() == 3) {
                GlideUtils.loadImg(mContext, userInfoEntity.getUser().getGrzp().get(0), rvAboutMe);
                GlideUtils.loadImg(mContext, userInfoEntity.getUser().getGrzp().get(1), rvAuthImg);
                GlideUtils.loadImg(mContext, userInfoEntity.getUser().getGrzp().get(2), rvAboutYou);

            } else {

                GlideUtils.loadImg(mContext, userInfoEntity.getUser().getGrzp().get(0), rvAboutMe);
                GlideUtils.loadImg(mContext, userInfoEntity.getUser().getGrzp().get(1), rvAuthImg);
                GlideUtils.loadImg(mContext, userInfoEntity.getUser().getGrzp().get(2), rvAboutYou);

                // Indices 0 to 2 are already in the fixed slots, so only index 3 and up are added;
                // with 5 photos the list gets photos 3 and 4.
                for (int i = 0; i < userInfoEntity.getUser().getGrzp().size(); i++) {
                    if (i == 0 || i == 1 || i == 2) {

                    } else {
                        grzpList.add(userInfoEntity.getUser().getGrzp().get(i));
                    }
                }


                // 有图片
                grzpImagesAdapter.setNewData(grzpList);
            }

        } else {
            // With no photos at all, all three slots and the overflow list are hidden.
            rvAuthImg.setVisibility(View.GONE);
            rvAboutMe.setVisibility(View.GONE);
            rvImgs.setVisibility(View.GONE);
            rvAboutYou.setVisibility(View.GONE);
        }

        if (userInfoEntity != null) {
            userInfoEntity.getPipei();
        }

    }


    /**
     * ButterKnife binds each listed view id to clickView, and the switch below dispatches on the
     * clicked id.
     */
    @OnClick({R.id.btn_official_more
            , R.id.tv_last_time
            , R.id.tv_get_wechat
            , R.id.tv_super_love
            , R.id.tv_like
            , R.id.tv_chat
            , R.id.tv_question_three
            , R.id.layout_voice_play_pause
            , R.id.tv_share
    })
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.tv_question_three:
                // Opens the full question list for the same target id.
                AboutMeQuestionsActivity.start(mContext, mBianHao);
                break;
            // Super like sends type superlike with isFollow true; on success doFollowRequest marks
            // the users as friends and opens the chat with the super-like extra.
            case R.id.tv_super_love:
                // 超级喜欢
                doFollowRequest(mBianHao, true, "superlike");
                break;
            case R.id.tv_share:
                // Storage read and write permissions are requested before the share dialog is
                // built from mUserEntity; if they are refused, only a toast is shown.
                new RxPermissions(this)
                        .request(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                // 显示分享对话框
                                OtherUserShareDialog shareDialog = new OtherUserShareDialog(this);
                                shareDialog.setData(mUserEntity);
                                shareDialog.show();
                            } else {
                                ToastUtil.show(mContext, "请开启相册访问权限");
                            }
                        });

                break;
            case R.id.tv_like:
                // if_gz "1" means the target is already followed, so the tap unfollows; any other
                // value follows.
                if ("1".equals(mUserEntity.getIf_gz())) {
                    // 取关
                    doFollowRequest(mBianHao, false, "qg");
                } else {
                    // 关注
                    doFollowRequest(mBianHao, true, "gz");
                }

                break;
            case R.id.tv_get_wechat:
                // 获取微信
                getWeChatCode();
                break;

            case R.id.tv_chat:

                // 聊天
                User user = App.getInstance().getUserEntity().getUser();
                // A viewer whose if_hava_rz is "0", or whose own profile is empty, gets the tips
                // dialog instead of a chat.
                if ("0".equals(user.getIf_hava_rz())) {
                    // 私聊
                    showPrivateChatFragment();
                    return;
                }


                if (App.getInstance().isUserInfoEmpty()) {
                    showPrivateChatFragment();
                    return;
                }

                // Users who are already friends chat directly; otherwise a viewer with vip_cate 0
                // is sent to the VIP page and any other viewer may chat.
                if (mUserEntity.getIf_make_friend() == 1) {

                    toChat();

                } else {

                    if (App.getInstance().getUserEntity().getUser().getVip_cate() == 0) {
                        OpenVipUnionActivity.start(this);
                    } else {
                        toChat();
                    }
                }

                break;
            case R.id.tv_last_time:

                // 最后上线时间

                if (App.getInstance().getUserEntity().getUser().getVip_cate() == 0) {
                    // 普通用户
                    OpenVipUnionActivity.start(this);
                } else {
                    // Viewers with a VIP level see the target's login_time, formatted by
                    // TimeUtils, in a dialog that is shown before its text is set.
                    lastActiveDialog = new LastActiveDialog(mContext);
                    lastActiveDialog.show();
                    String timeDayFromTimestamp = TimeUtils.getTimeDayFromTimestamp(mUserEntity.getUser().getLogin_time());
                    lastActiveDialog.getTvContent().setText("上次上线时间：" + timeDayFromTimestamp);
                }
                break;
            case R.id.btn_official_more:
                // 更多动态
                MyUserDyContainerActivity.start(mContext, mBianHao);
                break;

            case R.id.layout_voice_play_pause:

                // 播放/暂停语音
                if (!isPlaying) {
                    // start
                    play();
                } else {
                    // pause
                    if (null != player) {
                        // Pausing stops the audio, cancels queued ticks and turns the icon back,
                        // so the countdown freezes while paused.
                        player.pause();
                        // The value is lowered by one because the second in progress is counted as
                        // used; paused while 5s is shown, play() resumes from 4s.
                        --voiceTime;
                        handler.removeMessages(COUNTDOWN_TIME_CODE);
                        isPlaying = !isPlaying;
                        ivPause.setImageResource(R.drawable.icon_voice_no_play);
                    }

                }
                break;

            default:

                break;
        }


    }

    /**
     * Starts playback and posts the first countdown tick DELAY_MILLIS later, carrying the current
     * voiceTime.
     */
    private void play() {
        if (null == player) {
            ToastUtil.show(mContext, "不存在录音文件");
            return;
        }
        // Cleared so the countdown handler no longer drops ticks from earlier play-throughs.
        isPlayComplete = false;

        Message message = Message.obtain();
        message.what = COUNTDOWN_TIME_CODE;
        message.arg1 = voiceTime;
        // The first tick shows the same number again after one second and then counts down; from 4
        // it shows 4s, 4s, 3s, 2s, 1s.
        handler.sendMessageDelayed(message, DELAY_MILLIS);
        ivPause.setImageResource(R.drawable.icons_mic);
        isPlaying = !isPlaying;
        tvTime.setText(voiceTime + "s");
        player.start();

    }

    private RechargeDialog rechargeDialog;

    /**
     * Opens a one-to-one chat whose id is a fixed prefix followed by the target's bianhao;
     * toSuperChat and receiveChatMessage build the same id.
     */
    private void toChat() {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);//会话类型：单聊
        chatInfo.setChatName(mUserEntity.getUser().getNick_name());
        chatInfo.setId("youzhi_" + mUserEntity.getUser().getBianhao());
        Intent intent = new Intent(this, TXChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Same chat target as toChat, with a type extra of superLike that the chat screen receives.
     */
    private void toSuperChat(){
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);//会话类型：单聊
        chatInfo.setChatName(mUserEntity.getUser().getNick_name());
        chatInfo.setId("youzhi_" + mUserEntity.getUser().getBianhao());
        Intent intent = new Intent(this, TXChatActivity.class);
        intent.putExtra("type", "superLike");
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Null until the first successful requestUserInfo; the like, chat, last-online, share, report
     * and block actions all read it.
     */
    private UserInfoEntity mUserEntity;


    private void showPrivateChatFragment() {
        new PrivateChatTipsDialog(mContext).show();
    }

    /**
     * Does nothing for an empty id; the bianHao extra it sets is what initIntent reads.
     */
    public static void start(Context context, String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Intent intent = new Intent(context, OtherUserPageNewActivity.class);
        intent.putExtra("bianHao", userId);
        context.startActivity(intent);
    }


    @Override
    protected void initTop() {
        // Replaces the default top bar with the page's own back button and more menu; the
        // status-bar padding is applied to the state_bar view.
        enableTop(false);
        StatusBarUtil.setPaddingStateBar(this, findViewById(R.id.state_bar));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        //标记
        iv_more.setOnClickListener(v -> {
            SelectMenuDialog dialog = new SelectMenuDialog(mContext);
            //举报 拉黑
            dialog.setMenu(new String[]{"举报", "拉黑"}, (dialog1, item, position) -> {
                // Position 0 opens a report input and position 1 blocks the user; both use the
                // bianhao from mUserEntity.
                dialog1.dismiss();
                switch (position) {
                    //举报
                    case 0:
                        InputDialog inputDialog = new InputDialog(mContext, "请输入举报内容");
                        inputDialog.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        inputDialog.setOnCommentListener(new InputDialog.OnCommentListener() {
                            @Override
                            public void onComment(InputDialog dialog, String content) {
                                // A report is sent as type user, the target bianhao and the
                                // entered text as the reason.
                                Map<String, Object> params = new HashMap<>();
                                params.put("type", "user");
                                params.put("id", mUserEntity.getUser().getBianhao());
                                params.put("reason", content);
                                InteratorFactory.create(UserInteractor.class).complain(params, new BaseHttpResponseListener(OtherUserPageNewActivity.this) {
                                    @Override
                                    public void onSuccess(Object obj) {
                                        super.onSuccess(obj);
                                        ToastUtil.show(mContext, "举报提交成功，我们会尽快审核！");
                                    }
                                });
                                // The keyboard is hidden right after the request is sent, without
                                // waiting for its result.
                                hideSoftKeyboard();

                            }
                        });
                        inputDialog.show();
                        break;
                    //拉黑
                    case 1:
                        InteratorFactory.create(UserInteractor.class).blockUser(mUserEntity.getUser().getBianhao(), new HttpResponseListener(OtherUserPageNewActivity.this) {
                            @Override
                            public void onSuccess(Object obj) {
                                super.onSuccess(obj);
                                ToastUtil.show(mContext, "拉黑成功");
                            }
                        });

                        break;
                }
            });
            dialog.show();
        });

    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Expects the bianHao extra set by start(); an intent started with no extras at all makes
        // getExtras() return null here.
        mBianHao = intent.getExtras().getString("bianHao");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_page_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Opens the page scrolled to the top.
        nestedScrollView.fullScroll(ScrollView.FOCUS_UP);

        // The animations must exist before the scroll listener below can start them.
        initAnimation();
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 在滑动开始时设置动画和状态
                if (lastScrollUpdate == -1) {
                    // 滑动开始
                    Log.e("onScrollChange", "滑动开始");
                    // First event of a gesture: the column slides out and a check is scheduled to
                    // find out when scrolling stops.
                    rightLayout.startAnimation(hideAnim);
                    rightLayout.setVisibility(android.view.View.INVISIBLE);

                    // 延迟判断滑动是否停止
                    nestedScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The column comes back only after more than 100 ms with no scroll
                            // event. With events at 0 and 80 ms, the check at 100 ms sees 20 ms
                            // and re-posts; the check at 200 ms sees 120 ms and shows the column.
                            if (System.currentTimeMillis() - lastScrollUpdate > 100) {
                                lastScrollUpdate = -1; // 滑动停止
                                Log.e("onScrollChange", "滑动结束");
                                rightLayout.startAnimation(showAnim);
                                rightLayout.setVisibility(android.view.View.VISIBLE);
                            } else {
                                // Still scrolling, so the same runnable checks again after
                                // delayMillis.
                                nestedScrollView.postDelayed(this, delayMillis);
                            }
                        }
                    }, delayMillis);
                }
                // Every scroll event refreshes the timestamp, the first one included, so the
                // pending check keeps waiting while events keep coming.
                lastScrollUpdate = System.currentTimeMillis();
            }
        });

        // activityCount is the number of profile pages opened so far, kept in TaskFinishEntity. A
        // count of 2 or 3 reports the three-page task and more than 3 reports the five-page task;
        // the count is then raised and saved, so opening a page at count 2 stores 3.
        activityCount = TaskFinishEntity.getActivityCount();
        Log.e("finishTask",activityCount+"  "+TaskFinishEntity.getThreeTaskId()+"  "
                +TaskFinishEntity.getFiveTaskId());
        if (activityCount>1&&activityCount<4){
            finishTask(TaskFinishEntity.getThreeTaskId(),TaskFinishEntity.getThreeCate());
        } else if (activityCount>3) {
            finishTask(TaskFinishEntity.getFiveTaskId(),TaskFinishEntity.getFiveCate());
        }
        activityCount++;
        TaskFinishEntity.setActivityCount(activityCount);


        // Tags and the question list are requested here, separately from the profile requests in
        // initData.
        reqMyTags();

        getQuestionList();
        threeQuestionAdapter = new ThreeQuestionAdapter(mContext);
        recyclerThree.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerThree.setAdapter(threeQuestionAdapter);

        // Built once and reused by the follow failure handler whenever code 60003 comes back.
        rechargeDialog = new RechargeDialog(mContext);
        /***标签**/

        tagAdapter = new TagAdapter(mContext);
        // Tags are laid out in a three-column grid.
        rvTag.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvTag.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the clicked tag into a RecommendTagBean and opens TagActivity with its id
                // and index 2.
                RecommendTagBean recommendTagBean = new RecommendTagBean();
                recommendTagBean.setId(tagAdapter.getItem(position).getId());
                recommendTagBean.setImage(tagAdapter.getItem(position).getImage());
                recommendTagBean.setName(tagAdapter.getItem(position).getName());
                recommendTagBean.setSore_name(tagAdapter.getItem(position).getSort_name());
                Intent intent = new Intent();
                intent.putExtra("id", tagAdapter.getItem(position).getId());
                intent.putExtra("index", 2);
                intent.putExtra("recommend_bean", recommendTagBean);
                intent.setClass(mContext, TagActivity.class);
                startActivity(intent);
            }
        });

        /***个人照片**/

        grzpImagesAdapter = new GrzpImagesAdapter(this.mContext);
        // rvImgs is a vertical list that holds the photos after the first three.
        rvImgs.setLayoutManager(new LinearLayoutManager(mContext));
        rvImgs.setAdapter(grzpImagesAdapter);

        /***好友动态**/
        recentPicAdapter = new GrzpAdapter(mContext);
        // rvDynamic scrolls sideways; tapping any image opens the target's full dynamics list
        // rather than that single image.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDynamic.setLayoutManager(linearLayoutManager);
        rvDynamic.setAdapter(recentPicAdapter);
        recentPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                MyUserDyContainerActivity.start(mContext, mBianHao);


            }
        });


        // ====================== 用户相册 ======================================================
        userAlbumAdapter = new GrzpAdapter(mContext);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);

        // ====================== 推荐 ======================================================
        recommendNewAdapter = new RecommendNewAdapter(mContext);
        // Tapping a recommended user opens another copy of this page for that user, stacked on top
        // of this one.
        rvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecommend.setAdapter(recommendNewAdapter);
        recommendNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OtherUserPageNewActivity.start(mContext, recommendNewAdapter.getData().get(position).getBianhao());
            }
        });
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        // The profile request is sent first; its callback then triggers the verification request.
        requestUserInfo();
        //圈子话题
        TopicInteractor topicInteractor = InteratorFactory.create(TopicInteractor.class);
        // Fetches recent topic images for the dynamics strip; an empty result hides the strip, its
        // heading and the more button.
        topicInteractor.getRecentTopicImages(mBianHao, new BaseHttpResponseListener<RecentImgList>(OtherUserPageNewActivity.this) {
            @Override
            public void onSuccess(RecentImgList obj) {
                super.onSuccess(obj);
                RecentImgList result = null;
                if (obj instanceof RecentImgList) {
                    result = obj;
                }
                // A missing result is replaced by an empty RecentImgList so the checks below can
                // read it.
                result = result == null ? new RecentImgList() : result;

                List<String> images = new ArrayList<>();
                if (result.getList() != null && result.getList().size() > 0) {
                    for (RecentImgBean bean : result.getList()) {
                        images.add(bean.getImage());
                    }
                    recentPicAdapter.setNewData(images);
                } else {

                    tvOfficialMOre.setVisibility(View.GONE);
                    tvTipDynamic.setVisibility(View.GONE);
                    rvDynamic.setVisibility(View.GONE);

                }
            }
        });


        // Asks for recommendations of type 5 relative to this bianhao, using the page value.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("type", 5);

        params.put("bianhao", mBianHao);
        InteratorFactory.create(UserInteractor.class).getRecoDataForYou(params, new HttpResponseListener<UserRecoData>(OtherUserPageNewActivity.this) {
            @Override
            public void onSuccess(UserRecoData obj) {
                super.onSuccess(obj);
                if (obj instanceof UserRecoData) {

                    if (obj.getList() != null && obj.getList().size() != 0) {
                        list = new ArrayList<>();
                        // Only the first three are kept: 7 results give 3 cards and 2 results give
                        // 2.
                        if (obj.getList().size()>3){
                            list.add(obj.getList().get(0));
                            list.add(obj.getList().get(1));
                            list.add(obj.getList().get(2));
                        }else{
                            list.addAll(obj.getList());
                        }


                        recommendNewAdapter.setNewData(list);
                    } else {

                        // With no recommendations, both the heading and the list are hidden.
                        tvRecommend.setVisibility(View.GONE);
                        rvRecommend.setVisibility(View.GONE);

                    }
                }
            }

        });


    }

    /**
     * Passes the profile along with the verification result to AuthView, which needs both to draw
     * itself.
     */
    private void requestAuthUser(UserInfoEntity mUserEntity) {
        InteratorFactory.create(UserInteractor.class).authUser(mBianHao, new HttpResponseListener<AuthEntity>(OtherUserPageNewActivity.this) {
            @Override
            public void onSuccess(AuthEntity obj) {
                super.onSuccess(obj);
                if (obj instanceof AuthEntity) {
                    AuthEntity authEntity = obj;
                    Log.e("authEntity", new Gson().toJson(obj));
                    mAuthView.setData(mUserEntity, authEntity);
                }
            }
        });
    }

    /**
     * On success the entity is stored, the views are filled and only then is the verification
     * request sent, so it gets the loaded profile.
     */
    private void requestUserInfo() {

        InteratorFactory.create(UserInteractor.class).userInfo(mBianHao, new HttpResponseListener<UserInfoEntity>(OtherUserPageNewActivity.this) {
            @Override
            public void onSuccess(UserInfoEntity obj) {
                super.onSuccess(obj);

                if (obj instanceof UserInfoEntity) {
                    mUserEntity = obj;
                    Log.e("UserPageNewActivity", new Gson().toJson(mUserEntity));
                    initViewWithData(mUserEntity);
                    requestAuthUser(mUserEntity);


                }
            }
        });
    }

    // ====================== 持有参数 ========================
    private String mBianHao;


    /**
     * The type is gz to follow, qg to unfollow or superlike; the success branch picks what to do
     * by type and the failure branch handles the recharge case.
     */
    private void doFollowRequest(String bianHao, boolean isFollow, String type) {
        InteratorFactory.create(UserInteractor.class).follow(bianHao, isFollow, type, new HttpResponseListener<Object>(OtherUserPageNewActivity.this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                showMessage("操作成功");
                // "qg" is always sent with isFollow false, so if_gz becomes "0" and the next tap
                // on tv_like follows again; after "gz" it is "1", so the next tap unfollows.
                if (type.equals("qg")){
                    mUserEntity.setIf_gz(isFollow ? "1" : "0");
                }else if (type.equals("gz")){
                    mUserEntity.setIf_gz("1");
                    // For a follow, the response is read as a FocusBean; focus "1" ends here and
                    // focus "2" offers a chat through ChatFocusDialog.
                    FocusBean bean = (FocusBean) obj;
                    if (bean.getFocus().equals("1")){
                        return;
                    }else if (bean.getFocus().equals("2")){
                        chatFocusDialog = new ChatFocusDialog(mContext,mUserEntity.getUser().getNick_img());
                        chatFocusDialog.show();
                        chatFocusDialog.setListener(()->{
                            receiveChatMessage();
                            chatFocusDialog.cancel();

                        });

                    }

                }else {
                    // Any type other than qg or gz, meaning superlike, marks the users as friends
                    // locally so a later tap on tv_chat goes straight to toChat.
                    mUserEntity.setIf_make_friend(1);
                    toSuperChat();
                }

            }

            @Override
            public void onFail(String errCode, String errMsg) {
                switch (errCode) {
                    // Code 60003 shows the recharge dialog, whose button opens LovingBeanActivity;
                    // other codes go to the base listener.
                    case "60003":
                        rechargeDialog.show();
                        rechargeDialog.setClickListener(new RechargeDialog.ClickListener() {
                            @Override
                            public void click() {
                                LovingBeanActivity.start(OtherUserPageNewActivity.this);
                            }
                        });
                        break;
                    default:
                        super.onFail(errCode, errMsg);
                        break;
                }
            }
        });
    }

    /**
     * Opens the same one-to-one chat with a type extra of receiveChatMessage; only the
     * ChatFocusDialog listener calls it.
     */
    private void receiveChatMessage() {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);//会话类型：单聊
        chatInfo.setChatName(mUserEntity.getUser().getNick_name());
        chatInfo.setId("youzhi_" + mUserEntity.getUser().getBianhao());
        Intent intent = new Intent(mContext, TXChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("type", "receiveChatMessage");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 请求我的标签
     */
    private void reqMyTags() {
        // Posts through Xutils and parses the raw JSON by hand; only code 200 with a data.tags
        // array reaches showMyTagData.
        Xutils.post(new MyTagsReq(mBianHao), new XutilsCallBack() {
            @Override
            public void Result(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        JSONObject job = new JSONObject(msg);
                        if (job.getInt("code") == 200) {
                            JSONObject data = job.getJSONObject("data");
                            JSONArray array = data.getJSONArray("tags");
                            Gson gson = new Gson();
                            // A TypeToken is needed so Gson builds a typed List of MyTagBean
                            // rather than raw maps.
                            List<MyTagData.MyTagBean> myTagBeans = gson.fromJson(array.toString(), new TypeToken<List<MyTagData.MyTagBean>>() {
                            }.getType());
                            showMyTagData(myTagBeans);

                        }
                    } catch (JSONException e) {
                        // A malformed response is only logged, and the tag section stays as the
                        // layout left it.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 展示我的标签数据
     *
     * @param myTagBeanList
     */
    void showMyTagData(List<MyTagData.MyTagBean> myTagBeanList) {
        // An empty list hides both the tag heading and the grid; otherwise the adapter gets the
        // list.
        if (myTagBeanList.size() == 0) {
            tvTipTag.setVisibility(View.GONE);
            rvTag.setVisibility(View.GONE);
        } else {
            tagAdapter.setNewData(myTagBeanList);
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

    /**
     * No presenter is used; requests go straight through interactors and Xutils.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    /**
     * A consent dialog comes before the first contact request. Only onClickAgree clears the flag,
     * so the dialog returns on every tap until the user agrees.
     */
    private void getWeChatCode() {
        if (PreferencesUtils.getBoolean(OtherUserPageNewActivity.this,SP_FIRST_GET_WETCHAT_CODE,true)) {
            UserPrivateDialog userPrivateDialog = new UserPrivateDialog(OtherUserPageNewActivity.this);
            userPrivateDialog.setOnDialogListener(new UserPrivateDialog.OnDialogListener() {
                @Override
                public void onClickAgree() {
                    userPrivateDialog.dismiss();
                    // The flag is saved before the request, so later taps go straight to
                    // getWeChatCodeFromServer.
                    PreferencesUtils.putBoolean(OtherUserPageNewActivity.this,SP_FIRST_GET_WETCHAT_CODE,false);
                    getWeChatCodeFromServer();
                }
            });
            userPrivateDialog.show();
        } else {
            getWeChatCodeFromServer();
        }
    }

    private void getWeChatCodeFromServer() {
        // The false argument requests access without spending anything;
        // getWeChatCodeFromServerByUseAQD sends the same call with true.
        InteratorFactory.create(ChatInteractor.class).forceWeChat(df_bh, false,new HttpResponseListener<WeChatInfoEntity>(OtherUserPageNewActivity.this) {
            @Override
            public void onSuccess(WeChatInfoEntity obj) {
                super.onSuccess(obj);
                // has_record 1 means contact details came back and are shown; otherwise the paid
                // retry is offered.
                if (obj.getHas_record() == 1) {
                    // 有微信
                    showWeChatDialog(obj.getWechat_code(), obj.getWechat());

                } else {
                    // 没有微信
                    showUseAQDToGetWeChatDialog();
                }

            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // Each failure code leads to a message, a page where the missing requirement can
                // be met, or the paid retry dialog; unknown codes go to the base listener.
                switch (errCode) {
                    case "500":
                        // 对方未填写微信
                        showLongContentTipDialog("对方暂未填写微信号！我们将通过短信方式通知对方尽快补充，请稍后再试！");
                        break;
                    case "60006":
                        // 已被拉黑
                        showLongContentTipDialog("已被对方拉黑，暂时无法获取对方联系方式！");
                        break;
                        case "60001":
                            // 您不是VIP，不能获取微信
                            showMessage("只有VIP用户才能使用获取微信功能");
                            OpenVipUnionActivity.start(mContext);
                            break;

                    case "60016":
                        // 工作认证没通过
                        showMessage("请先完成工作认证");
                        MyAuthActivity.start(mContext);
                        break;
                    case "60005":
                        // 实名认证没有通过
                        showMessage("请先完成实名认证");
                        MyAuthActivity.start(mContext);
                        break;
                    case "60004":
                        // 需要填写微信
                        showMessage("请先补充个人微信号");
                        UserInfoEditInfoActivity.start(mContext);
                        break;
                    case "60017":
                        // 通过爱情豆使用
                        showUseAQDToGetWeChatDialog();
                        break;
                    default:
                        super.onFail(errCode, errMsg);
                        break;
                }
            }
        });
    }

    /**
     * Tip dialog titled with the target's number and holding the given long text.
     */
    private void showLongContentTipDialog(String content) {
        new CommonTipDialog.Builder(OtherUserPageNewActivity.this)
                .setTitle("编号：" + df_bh)
                .setLongContent(content)
                .build().show();
    }

    /**
     * 通过爱情豆使用
     */
    private void showUseAQDToGetWeChatDialog() {
        // Asks whether to spend to get the contact; the bottom button starts the paid request.
        new CommonTipDialog.Builder(OtherUserPageNewActivity.this)
                .setTitle("编号：" + df_bh)
                .setShortContent("是否使用爱情豆获取微信？")
                .setBottomButtonText("使用爱情豆获取")
                .setOnCommonListener(new CommonTipDialog.OnCommonListener() {
                    @Override
                    public void onBottomButtonClick() {
                        getWeChatCodeFromServerByUseAQD();
                    }
                })
                .build().show();
    }

    private void getWeChatCodeFromServerByUseAQD() {
        // Same request with the paid flag set; code 60003 shows the server message and opens
        // LovingBeanActivity.
        InteratorFactory.create(ChatInteractor.class).forceWeChat(df_bh, true, new HttpResponseListener<WeChatInfoEntity>(OtherUserPageNewActivity.this) {
            @Override
            public void onSuccess(WeChatInfoEntity obj) {
                super.onSuccess(obj);
                showWeChatDialog(obj.getWechat_code(), obj.getWechat());
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                switch (errCode) {
                    case "60003":
                        // 爱情豆不足
                        showMessage(errMsg);
                        LovingBeanActivity.start(mContext);
                        break;
                    default:
                        super.onFail(errCode, errMsg);
                        break;
                }
            }
        });
    }

    /**
     * 弹出微信对话框
     *
     * @param qrCode
     * @param weChatCode
     */
    private void showWeChatDialog(String qrCode, String weChatCode) {
        // A QR code image comes first, with a save button; without one, the text contact id is
        // shown with a copy button; with neither, the help popup opens.
        boolean hasQrCode = !TextUtils.isEmpty(qrCode);
        boolean hasWeChat = !TextUtils.isEmpty(weChatCode);
        CommonTipDialog.Builder builder = new CommonTipDialog.Builder(mContext)
                .setAvatarUrl(headUrl)
                .setNickName(NickName);
        if (hasQrCode) {
            builder.setMainImageUrl(qrCode)
                    .setBottomButtonText("保存二维码")
                    .setOnCommonListener(new CommonTipDialog.OnCommonListener() {
                        @Override
                        public void onBottomButtonClick() {
                            //下载二维码并保存
                            DownloadSaveImgManager.downloadImg(mContext, qrCode);
                        }
                    });
            builder.build().show();
        } else if (hasWeChat) {
            builder.setShortContent(weChatCode)
                    .setBottomButtonText("复制微信号")
                    .setOnCommonListener(new CommonTipDialog.OnCommonListener() {
                        @Override
                        public void onBottomButtonClick() {
                            //复制微信号
                            ClipboardUtils.copyText(mContext, "VX号：" + weChatCode);
                            showMessage("复制成功");
                        }
                    });
            builder.build().show();
        } else {
               // Type 2 keeps the layout's default tip text, because only type 1 replaces it.
               popyueta(2);
        }
    }

    /**
     * 弹出帮我约弹窗，type 为 1 时显示代约说明
     *
     * @param type
     */
    void popyueta(int type) {
        // Builds a full-screen, focusable popup that shows the target's avatar, number and
        // nickname, with buttons to send a help request, open HelpYueActivity or close.
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_helpmeyue, null);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 使其聚集
        mPopupWindow.setFocusable(true);
        // 设置允许在外点击消失
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        CircleImageView pop_yuestatus_avatar = (CircleImageView) contentView.findViewById(R.id.pop_yuestatus_avatar);
        TextView tv_name = (TextView) contentView.findViewById(R.id.tv_name);
        TextView tv_tip = (TextView) contentView.findViewById(R.id.tv_tip);
        TextView pop_yuestatus_no = (TextView) contentView.findViewById(R.id.pop_yuestatus_no);
        LinearLayout pop_helpmeyue_btn = (LinearLayout) contentView.findViewById(R.id.pop_helpmeyue_btn);
        LinearLayout pop_to_yuercord = (LinearLayout) contentView.findViewById(R.id.pop_to_yuercord);
        ImageView pop_close = (ImageView) contentView.findViewById(R.id.pop_close);
        ImageLoader.getInstance().displayImage(headUrl, pop_yuestatus_avatar);
        pop_yuestatus_no.setText("编号:" + df_bh);
        tv_name.setText(NickName);
        // Only type 1 swaps in the longer explanation of how the request is handled.
        if (type == 1) {
            tv_tip.setText("该功能由小管家将会通过微信、电话、私信等方式联系对方，并反馈给您。如48小时内 联系不到对方，爱情豆将退还至账户");
        }
        // The confirm button sends the request; toyueta dismisses the popup only when the server
        // returns code 200.
        pop_helpmeyue_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                toyueta();
            }
        });

        pop_to_yuercord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmisspopwindow();
                Intent intent = new Intent();
                intent.setClass(mContext, HelpYueActivity.class);
                startActivity(intent);
            }
        });

        pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmisspopwindow();
            }
        });
        // A background drawable is set so the popup draws its own backdrop over the page.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x90000000));
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,
                0, 0);
    }

    /**
     * 点击确认图标
     */
    void toyueta() {
        // df_bh must be a decimal integer string, because Integer.parseInt throws on anything
        // else, a null value included.
        String id = df_bh;

        Xutils.post(new YueHelpReq(Integer.parseInt(id)), new XutilsCallBack() {

            public void Result(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        JSONObject job = new JSONObject(msg);
                        int code = job.getInt("code");
                        // Code 200 closes the popup, 60003 shows the server message and opens
                        // LovingBeanActivity, and any other code only shows the message.
                        if (code == 200) {
                            dissmisspopwindow();
                            ToastUtil.show(mContext, "操作成功");
                        } else if (code == 60003) {
                            String mes = job.getString("msg");
                            ToastUtil.show(mContext, "" + mes);
                            LovingBeanActivity.start(mContext);
                        } else {
                            String mes = job.getString("msg");
                            ToastUtil.show(mContext, mes);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // An empty response is reported as a failure and the popup stays open.
                    ToastUtil.show(mContext, "操作失败");
                }
            }
        });
    }


    /**
     * sVersion and sName are static, so check detects the ROM once per process and later calls
     * only compare against the cached sName.
     */
    private static String sVersion;
    private static String sName;
    private static final String KEY_VERSION_VIVO = "ro.vivo.os.version";
    public static final String ROM_VIVO = "OPPO";
    public static final String ROM_FLYME = "FLYME";

    private boolean isVivo() {
        return check(ROM_VIVO);
    }


    /**
     * Detection order: a non-empty value for the KEY_VERSION_VIVO property gives ROM_VIVO;
     * otherwise a Build.DISPLAY containing ROM_FLYME gives ROM_FLYME; otherwise the upper-cased
     * manufacturer is used.
     */
    private boolean check(String rom) {
        if (sName != null) {
            return sName.equals(rom);
        }
        if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_VIVO))) {
            sName = ROM_VIVO;
        } else if ((sVersion = Build.DISPLAY).toUpperCase().contains(ROM_FLYME)) {
            sName = ROM_FLYME;
        } else {
            sVersion = "unknown";
            sName = Build.MANUFACTURER.toUpperCase();
        }
        return sName.equals(rom);
    }

    /**
     * Runs the getprop shell command and returns its first output line; an IOException gives null,
     * and so does a command that prints nothing, because readLine returns null.
     */
    private String getProp(String name) {
        String line = null;
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e(TAG, "Unable to read prop " + name, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        if (handler != null) {
            handler.removeMessages(COUNTDOWN_TIME_CODE);
        }
        if (showAnim != null){
            showAnim.cancel();
        }
        if (hideAnim != null){
            hideAnim.cancel();
        }
    }

    private void dissmisspopwindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
    private LastActiveDialog lastActiveDialog;

    /**
     * Both slides move along X only, by the column's own width: show goes from one width to the
     * right back to 0, and hide does the reverse, each over 300 ms.
     */
    private void initAnimation() {
        showAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        showAnim.setDuration(300);

        hideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1
                , Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        hideAnim.setDuration(300);
    }

}

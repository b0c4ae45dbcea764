/*
 * Shows one daily recommended user at a time as a full profile and lets the viewer act on them.
 * initData picks the source: a cached JSON list stored under "meetData", or a fresh server list
 * when there is no cache or the day has changed. setMeetData always renders the head of the shared
 * list. A successful like, dislike or super-like removes that head, and saveData writes the list
 * back and renders the next user, or swaps in a fallback recommendation fragment when the list is
 * empty. A scroll listener hides the right-hand action column while the profile scrolls and slides
 * it back about 100 ms after scrolling stops.
 */
package com.quavivan.zhi.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.AppUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.photovoide.utils.SPUtils;
import com.quavivan.zhi.chat.txchat.TXChatActivity;
import com.quavivan.zhi.entity.FocusBean;
import com.quavivan.zhi.entity.MakeFriendsType;
import com.quavivan.zhi.entity.PigMsgBean;
import com.quavivan.zhi.entity.RecommendUser;
import com.quavivan.zhi.entity.RecommendUserList;
import com.quavivan.zhi.mvp.interactor.SlideInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.ui.activity.LikeAndNotActivity;
import com.quavivan.zhi.ui.activity.LovingBeanActivity;
import com.quavivan.zhi.ui.activity.UserInfoEditDemandActivity;
import com.quavivan.zhi.ui.activity.pigeon_msg.FeiGeDetailsActivity;
import com.quavivan.zhi.ui.adapter.GrzpImagesAdapter;
import com.quavivan.zhi.ui.dialog.ChatFocusDialog;
import com.quavivan.zhi.ui.dialog.FeiGeDialog;
import com.quavivan.zhi.ui.dialog.RechargeDialog;
import com.quavivan.zhi.util.AddressUtil;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.NewNestedScrollView;
import com.quavivan.zhi.util.SharedPreferencesUtil;
import com.quavivan.zhi.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * @description: 首页-遇见
 */

public class NewMeetFragment extends BaseFragment<BasePresenter> {

    @BindView(R.id.iv_auth_round_img)
    RoundedImageView rvAuthImg;
    @BindView(R.id.iv_about_me)
    RoundedImageView rvAboutMe;
    @BindView(R.id.iv_about_you)
    RoundedImageView rvAboutYou;
    @BindView(R.id.iv_edit_friend_demand)
    ImageView mIvEditFriendDemand;
    @BindView(R.id.rv_images)
    RecyclerView rvImgs;//我的照片
    @BindView(R.id.scrollview)
    NewNestedScrollView scrollView;
    @BindView(R.id.rv_banner)
    RoundedImageView roundImageView;
    @BindView(R.id.tv_name_age)
    TextView tvNameAge;//姓名年龄
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_head_authenticate)
    ImageView ivHeadAuthenticate;
    @BindView(R.id.iv_offorder)
    ImageView ivOffOrder;
    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;//籍贯
    @BindView(R.id.tv_id)
    TextView tvId;//用户id
    @BindView(R.id.tv_education)
    TextView tvEducation;//学历
    @BindView(R.id.tv_height)
    TextView tvHeight;//身高
    @BindView(R.id.tv_weight)
    TextView tvWeight;//体重
    @BindView(R.id.tv_star)
    TextView tvStar;//星座
    @BindView(R.id.tv_vehicle)
    TextView tvVehicle;//车辆
    @BindView(R.id.tv_house)
    TextView tvHouse;//房子
    @BindView(R.id.tv_work)
    TextView tvWork;//工作
    @BindView(R.id.tv_money_year)
    TextView tvMoneyYear;//年收入
    @BindView(R.id.tv_about_me)
    TextView tvAboutMe;
    @BindView(R.id.tv_you)
    TextView tvAboutYou;
    @BindView(R.id.ll_right_layout)
    LinearLayout linearLayoutRight;
    @BindView(R.id.fragment_container)
    FrameLayout frameLayout;
    /**
     * Kept in a field so onDestroy can dismiss it if the fragment goes away while it is open.
     */
    private ChatFocusDialog chatFocusDialog;
    private TranslateAnimation showAnim;
    private TranslateAnimation hideAnim;
    private SlideInteractor mSlideInteractor = InteratorFactory.create(SlideInteractor.class);
    private GrzpImagesAdapter grzpImagesAdapter;
    private Gson gson = new Gson();
    private List<RecommendUser> list;//每日推荐用户的集合
    /**
     * Identifier of the user currently rendered, set by setMeetData and sent by every feedback
     * button. It stays null until a profile has been shown.
     */
    private String mBianHao;
    private RechargeDialog rechargeDialog;
    /**
     * The rendered head of list; toSuperChat reads its name and identifier, so it must still point
     * at the acted-on user when that runs.
     */
    private RecommendUser mUserEntity;
    private long delayMillis = 100;//弹出动画监听时间间隔为100毫秒

    /**
     * Time of the most recent scroll event, or -1 when no scroll is in progress. The -1 sentinel
     * is what lets the scroll listener tell a new scroll from a continuing one.
     */
    private long lastScrollUpdate = -1;

    public static NewMeetFragment newInstance() {
        return new NewMeetFragment();
    }

    /**
     * Polls until scrolling has been idle for more than 100 ms. For example, with events at 0 and
     * 50 ms, the check at 100 ms sees a 50 ms gap and reposts. The next check, at 200 ms, sees 150
     * ms, resets the sentinel and ends the scroll.
     */
    private Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() - lastScrollUpdate > 100) {
                lastScrollUpdate = -1;
                // The sentinel is reset before onScrollEnd so that the next scroll event counts as
                // a new start again.
                onScrollEnd();

            } else {
                scrollView.postDelayed(this, delayMillis);
            }
        }
    };
    private FeiGeDialog feiGeDialog;

    /**
     * Slides the action column out to the right and removes it from layout while the content
     * scrolls.
     */
    private void onScrollStart() {
        Log.e("onScrollChange", "滑动开始");
        linearLayoutRight.startAnimation(hideAnim);
        linearLayoutRight.setVisibility(View.GONE);
    }

    private void onScrollEnd() {
        Log.e("onScrollChange", "滑动结束");
        linearLayoutRight.startAnimation(showAnim);
        linearLayoutRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    /**
     * Builds the animations and dialogs before wiring the scroll listener, because the listener's
     * first event uses hideAnim.
     */
    @Override
    protected void initView() {
        initAnimation();
        rechargeDialog = new RechargeDialog(mContext);
        grzpImagesAdapter = new GrzpImagesAdapter(mContext);
        rvImgs.setHasFixedSize(true);
        // Nested scrolling is turned off so the extra-photo list scrolls with the outer scroll
        // view instead of on its own.
        rvImgs.setNestedScrollingEnabled(false);
        rvImgs.setLayoutManager(new LinearLayoutManager(mContext));
        rvImgs.setAdapter(grzpImagesAdapter);
        //滑动监听
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Only the first event of a scroll starts the hide animation and the idle poller;
            // later events just refresh the timestamp.
            if (lastScrollUpdate == -1) {
                onScrollStart();
                scrollView.postDelayed(scrollerTask, delayMillis);
            }

            lastScrollUpdate = System.currentTimeMillis();
        });
    }

    /**
     * Builds and shows the once-a-day dialog, fills it with opposite-sex text and icon plus a
     * randomised label, and lets "open" fetch a message and open its detail screen.
     */
    private void initFeiGeDialog() {
        feiGeDialog = new FeiGeDialog(mContext);
        feiGeDialog.show();
        // Recording today's date here means initData will not open this dialog again until the
        // date string changes.
        saveTime();
        feiGeDialog.getTvSex().setText(getFeiGeUserSex());
        // j is always in 0..7, so the label runs from "88年" to "95年"; e.g. i = 45 gives j = 5 and
        // "93年".
        int i = new Random().nextInt(88);
        int j = i % 8;
        feiGeDialog.getTvAge().setText(j + 88 + "年");
        // The icon is the female one when the current user's sex is "男" and the male one for any
        // other value, mirroring getFeiGeUserSex.
        feiGeDialog.getRvHead().setImageResource(App.getInstance().getUserEntity().getUser().getSex().equals("男") ? R.drawable.icon_feige_women : R.drawable.icon_feige_man);
        String address = App.getInstance().getUserEntity().getUser().getXjd();
        String strAddress = App.getInstance().getUserEntity().getUser().getXjd();
        // An empty address shows "附近的人". A non-empty one is written below with every '-' and space
        // removed, so "A-B C" becomes "ABC".
        if (TextUtils.isEmpty(App.getInstance().getUserEntity().getUser().getXjd())) {
            feiGeDialog.getTvAddress().setText("附近的人");
        }

        feiGeDialog.getIvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feiGeDialog.cancel();
            }
        });
        if (!TextUtils.isEmpty(strAddress)) {
            feiGeDialog.getTvAddress().setText(strAddress.replace("-", "").replace(" ", ""));
        }
        feiGeDialog.getTvOpen().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feiGeDialog != null) {
                    feiGeDialog.cancel();
                }

                // The cast requires the host context to implement IBaseView. The detail screen
                // opens only when the result really is a PigMsgBean; other results are ignored.
                InteratorFactory.create(UserInteractor.class)
                        .getPigMsgBySea(new HttpResponseListener((IBaseView) mContext) {
                            @Override
                            public void onSuccess(Object result) {
                                super.onSuccess(result);
                                if (result instanceof PigMsgBean) {
                                    PigMsgBean mPigMsgBean = (PigMsgBean) result;
                                    mPigMsgBean.getQuestion().getId();
                                    FeiGeDetailsActivity.start(mContext,
                                            mPigMsgBean.getQuestion().getId(),
                                            mPigMsgBean.getQuestion().getTitle(),
                                            mPigMsgBean.getQuestion().getContent(),
                                            1);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Stores today as yyyy-MM-dd under "TODAYTIME"; initData compares this string against the
     * current date to detect a new day.
     */
    private void saveTime() {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new java.util.Date());
        SPUtils.put(mContext, "TODAYTIME", date);
    }

    /**
     * Returns "女生" only for the exact value "男" and "男生" otherwise. A null sex value would throw
     * here.
     */
    private String getFeiGeUserSex() {

        return App.getInstance().getUserEntity().getUser().getSex().equals("男") ? "女生" : "男生";
    }

    /**
     * 添加连续动画
     */
    private void initAnimation() {
        // 实例化平移动画，设置移动方向
        showAnim =
                new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0f);
        // 设置动画时长
        showAnim.setDuration(500);

        // 实例化平移动画，设置移动方向
        hideAnim =
                new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0f,
                        Animation.RELATIVE_TO_SELF,
                        0f);
        // 设置动画时长
        hideAnim.setDuration(500);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Decides between cached and fresh data and whether to show the daily dialog. A missing date
     * key yields the default string, which never equals a real date, so a first run counts as a
     * new day.
     */
    @Override
    protected void initData() {
        String saveTime = (String) SPUtils.get(mContext, "TODAYTIME", "thi is null time");
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new java.util.Date());
        // True whenever the stored date differs from today's yyyy-MM-dd string.
        boolean time = !date.equals(saveTime);
        String data = SharedPreferencesUtil.getInstance(mContext).getString("meetData", "thi is null data");
        // A new day forces a refetch even when cached data exists, so the cached list never
        // carries over past the day it was saved.
        if (data.equals("thi is null data") || time) {
            Log.e("TAG", "存储数据超时");
            //加载本地数据超时，更新数据
            showRecommened();
        } else {
            //加载本地数据未超时
            list = gson.fromJson(data, new TypeToken<List<RecommendUser>>() {
            }.getType());
            // An empty cached list means every recommended user has already been acted on, so the
            // fallback fragment is shown instead.
            if (list != null && list.size() > 0) {
                //有数据，解析数据，设置数据
                setMeetData();
            } else {
                //无数据,添加推荐列表数据
                replaceFragment();
            }
        }
        // The dialog runs after the data path has been chosen. Its saveTime call then marks the
        // day as handled.
        if (time) {
            initFeiGeDialog();
        }
        // Copies the logged-in user's VIP category into a shared static for code elsewhere to
        // read.
        AppUtils.ifVip = App.getInstance().getUserEntity().getUser().getVip_cate();
    }

    /**
     * Hides the profile and action column and puts a MoreRecommendFragment in RECOMMEND mode into
     * the container through the activity's fragment manager. requireNonNull throws if the fragment
     * is detached.
     */
    private void replaceFragment() {
        frameLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        linearLayoutRight.setVisibility(View.GONE);
        Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, MoreRecommendFragment.newInstance(MakeFriendsType.RECOMMEND))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Fetches the day's recommendations. saveData both caches them and renders them, so no
     * separate display call is needed.
     */
    private void showRecommened() {
        mSlideInteractor.getDailyRecommendUserList(new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // Replaces the shared list outright, dropping anything that was cached before.
                list = ((RecommendUserList) result).getList();
                saveData(list);
            }
        });
    }

    /**
     * Renders list.get(0) into every profile view; callers must ensure the list is non-empty.
     */
    private void setMeetData() {
        frameLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        linearLayoutRight.setVisibility(View.VISIBLE);
        mUserEntity = list.get(0);
        // A null head or missing user_info leaves the views visible but unfilled and mBianHao
        // unchanged.
        if (mUserEntity == null || mUserEntity.getUser_info() == null) return;
        tvId.setText(mUserEntity.getUser_info().getBianhao());
        mBianHao = mUserEntity.getUser_info().getBianhao();
        Glide.with(mContext).load(mUserEntity.getUser_info().getNick_img()).into(roundImageView);
        tvNameAge.setText(mUserEntity.getUser_info().getNick_name() + " " + getAge(mUserEntity.getUser_info().getChusheng()));
        ViewUtils.showVipCate(ivVip, mUserEntity.getUser_info().getVip_cate());
        ViewUtils.showVipCate(ivHeadAuthenticate, mUserEntity.getUser_info().getNick_rz());
        ViewUtils.showVipCate(ivOffOrder, mUserEntity.getUser_info().getIf_td());
        List<Map<String, String>> modelAddresses = AddressUtil.addressResolution(mUserEntity.getUser_info().getXjd());
        // "杭州市" is shown only when address parsing returns no entries. Otherwise city and county
        // are joined from the first entry.
        String showAddres = "杭州市";
        if (modelAddresses.size() > 0) {
            showAddres = ViewUtils.ispeiDuiEmpty(modelAddresses.get(0).get("city") + modelAddresses.get(0).get("county"));
        }
        tvCurrentAddress.setText("现居" + showAddres.replace("-", ""));
        tvAddress.setText(ViewUtils.isEmpty(tvAddress, mUserEntity.getUser_info().getJg().replace(" ", "")));
        tvId.setText("ID:" + ViewUtils.isEmpty(tvId, mUserEntity.getUser_info().getBianhao()));
        tvEducation.setText(ViewUtils.isEmpty(tvEducation, mUserEntity.getUser_info().getXl()));
        if (mUserEntity.getUser_info().getZwjs() == null || TextUtils.isEmpty(mUserEntity.getUser_info().getZwjs())) {
            tvAboutMe.setVisibility(View.GONE);
        } else {
            tvAboutMe.setVisibility(View.VISIBLE);
            tvAboutMe.setText(mUserEntity.getUser_info().getZwjs());
        }
        if (mUserEntity.getUser_info().getLybyq() == null || TextUtils.isEmpty(mUserEntity.getUser_info().getLybyq())) {
            tvAboutYou.setVisibility(View.GONE);
        } else {
            tvAboutYou.setVisibility(View.VISIBLE);
            tvAboutYou.setText(mUserEntity.getUser_info().getLybyq());
        }
        tvHeight.setText(ViewUtils.isEmpty(tvHeight, mUserEntity.getUser_info().getSg()) + "cm");
        tvWeight.setText(ViewUtils.isEmpty(tvWeight, mUserEntity.getUser_info().getTz()) + "kg");
        tvStar.setText(ViewUtils.isEmpty(tvStar, mUserEntity.getUser_info().getXz()));
        tvWork.setText(ViewUtils.isEmpty(tvWork, mUserEntity.getUser_info().getZy()));
        // Car and house badges are read from the same if_cf string, so both can show at once when
        // it contains both markers.
        if (mUserEntity.getUser_info().getIf_cf().contains("有车")) {
            tvVehicle.setText("已购车");
            tvVehicle.setVisibility(View.VISIBLE);
        } else {
            tvVehicle.setVisibility(View.GONE);
        }
        if (mUserEntity.getUser_info().getIf_cf().contains("有房")) {
            tvHouse.setText("已购房");
            tvHouse.setVisibility(View.VISIBLE);
        } else {
            tvHouse.setVisibility(View.GONE);
        }
        tvMoneyYear.setText(ViewUtils.isEmpty(tvMoneyYear, mUserEntity.getUser_info().getNx()));
        List<String> grzps = new ArrayList<>();
        // Photo layout depends on count. One, two or three photos fill the three fixed image views
        // in order and hide the extra list. With more, the first three go into the fixed views and
        // the rest go to the adapter. For example, five photos send indices 3 and 4 to the list.
        if (mUserEntity.getUser_info().getGrzp() != null && mUserEntity.getUser_info().getGrzp().size() > 0) {
            if (mUserEntity.getUser_info().getGrzp().size() == 1) {
                rvAboutMe.setVisibility(View.VISIBLE);
                GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(0), rvAboutMe);
                rvAuthImg.setVisibility(View.GONE);
                rvImgs.setVisibility(View.GONE);
                rvAboutYou.setVisibility(View.GONE);
            } else if (mUserEntity.getUser_info().getGrzp().size() == 2) {
                GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(0), rvAboutMe);
                GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(1), rvAuthImg);
                rvAboutMe.setVisibility(View.VISIBLE);
                rvAuthImg.setVisibility(View.VISIBLE);
                rvAboutYou.setVisibility(View.GONE);
                rvImgs.setVisibility(View.GONE);
            } else if (mUserEntity.getUser_info().getGrzp().size() == 3) {
                rvAboutMe.setVisibility(View.VISIBLE);
                rvAuthImg.setVisibility(View.VISIBLE);
                rvAboutYou.setVisibility(View.VISIBLE);
                rvImgs.setVisibility(View.GONE);
                GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(0), rvAboutMe);
                GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(1), rvAuthImg);
                GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(2), rvAboutYou);
            } else {
                rvAboutMe.setVisibility(View.VISIBLE);
                rvAuthImg.setVisibility(View.VISIBLE);
                rvAboutYou.setVisibility(View.VISIBLE);
                GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(0), rvAboutMe);
                GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(1), rvAuthImg);
                GlideUtils.loadImg(mContext, mUserEntity.getUser_info().getGrzp().get(2), rvAboutYou);

                rvImgs.setVisibility(View.VISIBLE);
                // Skipping indices 0–2 keeps the list from repeating photos already in the fixed
                // views.
                for (int i = 0; i < mUserEntity.getUser_info().getGrzp().size(); i++) {
                    if (i != 0 && i != 1 && i != 2) {
                        grzps.add(mUserEntity.getUser_info().getGrzp().get(i));
                    }
                }
                grzpImagesAdapter.setNewData(grzps);
            }
        } else {
            rvAuthImg.setVisibility(View.GONE);
            rvAboutMe.setVisibility(View.GONE);
            rvImgs.setVisibility(View.GONE);
            rvAboutYou.setVisibility(View.GONE);
        }
    }

    /**
     * The three feedback buttons send the shown user's identifier with type "nolike", "gz" or
     * "superlike". The other two buttons only open screens and leave the list unchanged.
     */
    @OnClick({R.id.iv_del, R.id.iv_like, R.id.iv_edit_friend_demand, R.id.iv_super, R.id.iv_super_like})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                doFollowRequest(mBianHao, true, "nolike");
                break;
            case R.id.iv_like:
                doFollowRequest(mBianHao, true, "gz");
                break;
            case R.id.iv_super_like:
                doFollowRequest(mBianHao, true, "superlike");
                break;
            case R.id.iv_super:
                LikeAndNotActivity.start(mContext);
                break;
            case R.id.iv_edit_friend_demand:
                UserInfoEditDemandActivity.start(getContext());
                break;
            default:
        }
    }

    /**
     * Age is the current year minus the first four characters of the birth string; month and day
     * are not considered. An empty string returns "25岁", and a prefix that is not numeric makes
     * Integer.valueOf throw.
     */
    private String getAge(String birthDate) {
        if (birthDate.length() == 0) {
            return "25岁";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int age = year - Integer.valueOf(birthDate.substring(0, 4));
        return age + "岁";
    }

    /**
     * 用户操作点击
     *
     * @param bianHao
     * @param type
     */
    private void doFollowRequest(String bianHao, boolean status, String type) {
        // With nothing shown there is no user to act on, so no request is sent.
        if (list == null || list.size() == 0) {
            return;
        }
        // Captures the head at send time so the response removes only that user, even if the list
        // changed while the request was pending.
        final RecommendUser shown = list.get(0);
        InteratorFactory.create(UserInteractor.class).follow(bianHao, status, type, new HttpResponseListener((IBaseView) mContext) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // Rechecked because the list may have been emptied or replaced while the request
                // was in flight.
                if (list == null || list.size() == 0) {
                    return;
                }
                RecommendUser user = list.get(0);
                switch (type) {
                    case "gz":
                        FocusBean mFocusBean = (FocusBean) result;
                        // The follow dialog, and through it the chat, appears only when the
                        // result's focus value is "2".
                        if (!mFocusBean.getFocus().equals("1") && mFocusBean.getFocus().equals("2")) {
                            chatFocusDialog = new ChatFocusDialog(mContext, user.getUser_info().getNick_img());
                            chatFocusDialog.show();
                            chatFocusDialog.setListener(() -> {
                                chatFocusDialog.cancel();
                                receiveChatMessage(user);
                            });
                        }
                        break;
                    case "superlike":
                        // Runs before saveData below, because setMeetData there moves mUserEntity
                        // to the next user and the chat must open with the acted-on one.
                        toSuperChat();
                        break;
                }
                // Every successful action drops the user it was sent for, whatever the type, if
                // that user is still the head. saveData then caches the list and shows the next
                // user, or the fallback list once none remain.
                if (list.size() > 0 && list.get(0) == shown)
                    list.remove(0);
                saveData(list);
            }

            // Code "60003" opens the recharge dialog, whose button leads to LovingBeanActivity;
            // every other failure goes to the base handler, and the list is left unchanged.
            @Override
            public void onFail(String code, String message) {
                switch (code) {
                    case "60003":
                        //余额不足
                        rechargeDialog.show();
                        rechargeDialog.setClickListener(new RechargeDialog.ClickListener() {
                            @Override
                            public void click() {
                                LovingBeanActivity.start(getContext());
                            }
                        });
                        break;
                    default:
                        super.onFail(code, message);
                }
            }
        });
        // Runs right after the request is sent, not on success, so the profile returns to the top
        // even if the call fails.
        scrollView.fullScroll(NestedScrollView.FOCUS_UP);
    }

    /**
     * Serializes the list and stores it under "meetData", the key initData reads, and then renders
     * whichever view fits the remaining count.
     */
    private void saveData(List<RecommendUser> newlist) {
        String data = gson.toJson(newlist);
        // The start time comes from a stored "startTimeMillis" value, or the current time when
        // none is stored. It is passed together with a 24-hour span of 86,400,000 ms.
        long startTime = (long) SharedPreferencesUtil.getData("startTimeMillis", System.currentTimeMillis());
        SharedPreferencesUtil.getInstance(mContext).setString("meetData", data, 24 * 60 * 60 * 1000, startTime);
        if (newlist != null && newlist.size() > 0) {
            setMeetData();
        } else {
            replaceFragment();
        }
    }

    /**
     * Opens the chat screen for the user currently in mUserEntity and tags the intent with type
     * "superLike".
     */
    private void toSuperChat() {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setChatName(mUserEntity.getUser_info().getNick_name());
        // The chat id is the user's identifier prefixed with "youzhi_"; receiveChatMessage builds
        // it the same way, so both paths reach the same conversation.
        chatInfo.setId("youzhi_" + mUserEntity.getUser_info().getBianhao());
        Intent intent = new Intent(mContext, TXChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("type", "superLike");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 打开与该推荐用户的聊天
     *
     * @param item
     */
    private void receiveChatMessage(RecommendUser item) {
        // Builds the same chat info as toSuperChat but from the passed user, with type
        // "receiveChatMessage", so the target is fixed when the follow dialog was created.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setChatName(item.getUser_info().getNick_name());
        chatInfo.setId("youzhi_" + item.getUser_info().getBianhao());
        Intent intent = new Intent(mContext, TXChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("type", "receiveChatMessage");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Cancels both slide animations and any open follow dialog so they do not outlive the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        showAnim.cancel();
        hideAnim.cancel();
        if (chatFocusDialog != null)
            chatFocusDialog.cancel();
    }
}

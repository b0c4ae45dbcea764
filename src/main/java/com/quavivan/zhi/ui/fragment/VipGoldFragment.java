/*
 * Drives the gold-membership purchase screen: it fills a header from the app's current user, runs
 * a two-page banner that flips itself, shows a row of sample member stories and lists prices that
 * arrive by the "GetPayPrice" broadcast. Tapping pay opens PayWayDialog, sends an order request
 * for the selected price and channel, then passes the server reply to the Alipay or WeChat SDK in
 * doPay. Alipay results return through payHandler and WeChat results through WXPayResultBroadcast;
 * both announce success with a "RepeatLoadPrice" broadcast. The receivers are registered in
 * onCreate and unregistered in onDestroy, and selectVipPay and currentPayWay are shared between
 * the price list, the dialog and the payment code.
 */
package com.quavivan.zhi.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.base.lib.net.listener.IHttpListener;
import com.base.lib.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.MemBenifitBean;
import com.quavivan.zhi.entity.MemDocBean;
import com.quavivan.zhi.entity.PayResult;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.entity.VipPayBean;
import com.quavivan.zhi.entity.WXPayBean;
import com.quavivan.zhi.entity.WXPayEntity;
import com.quavivan.zhi.entity.ZFBPayBean;
import com.quavivan.zhi.mvp.interactor.PayInteractor;
import com.quavivan.zhi.ui.activity.VipMemberBenifitDetailActivity;
import com.quavivan.zhi.ui.adapter.AutoHeightViewPager;
import com.quavivan.zhi.ui.adapter.MemChargeDocAdapter;
import com.quavivan.zhi.ui.adapter.ViewAdapter;
import com.quavivan.zhi.ui.adapter.VipGoldPriceListAdapter;
import com.quavivan.zhi.ui.dialog.PayWayDialog;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.view.ViewPagerIndicator;
import com.quavivan.zhi.widget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipGoldFragment extends BaseZhongFragment {

    /**
     * Set in onCreate and used afterwards by the receivers, the payment thread, the toasts and the
     * dialog, so it must not be read before onCreate runs.
     */
    Activity activity;
    /**
     * Kept across view re-creation so the layout is inflated and wired only once for this fragment
     * instance.
     */
    View rootview;
    AutoHeightViewPager mViewPager;
    String TAG = "VipGoldFragment";
    private ImageView ivMore;
    LinearLayout layout_topay;
    RoundImageView round_user_avatar;
    TextView tv_nick;
    TextView tv_status;

    TextView tvVip, tvXueFei;
    RecyclerView rv_mem_doc_list;

    RecyclerView vip_price_rcv;
    private ViewPagerIndicator mViewPagerIndicator;
    private View viewGoldView1;
    private View viewGoldView2;

    /**
     * Holds "zfb" or whatever channel PayWayDialog reports; doPay acts only on the exact strings
     * "zfb" and "wx".
     */
    private String currentPayWay = "zfb";

    /**
     * The price item to buy, set by the price broadcast (default or first item) or by a tap in the
     * price list; onPay does nothing while it is null.
     */
    VipPayBean selectVipPay = null;


    List<MemBenifitBean> showMemBenifitBeans = new ArrayList<>();
    List<MemBenifitBean> hideMemBenifitBeans = new ArrayList<>();
    List<MemDocBean> memDocBeans = new ArrayList<>();

    /**
     * The reference is taken once, when the fragment object is constructed, and initdata reads the
     * user from it.
     */
    private UserInfoEntity userEntity = App.getInstance().getUserEntity();

    /**
     * Both receivers are created with the fragment, so the instances passed to unregisterReceiver
     * in onDestroy are the same ones registered in onCreate.
     */
    GetPayPriceBroadcast broadcast = new GetPayPriceBroadcast();
    WXPayResultBroadcast wxPayResultBroadcast = new WXPayResultBroadcast();
    MemChargeDocAdapter memChargeDocAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = getActivity();
        IntentFilter intentFilter = new IntentFilter("GetPayPrice");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, not from other apps.
        activity.registerReceiver(broadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        IntentFilter intentFilter1 = new IntentFilter(" WXPayResult");
        activity.registerReceiver(wxPayResultBroadcast, intentFilter1, Context.RECEIVER_NOT_EXPORTED);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clears the pending banner message so mHandler stops rescheduling itself and cannot touch
        // mViewPager after destruction.
        mHandler.removeCallbacksAndMessages(null);
        activity.unregisterReceiver(broadcast);
        activity.unregisterReceiver(wxPayResultBroadcast);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation and initview happen only on the first call; later calls reuse the same view
        // tree.
        if (rootview == null) {
            rootview = inflater.inflate(R.layout.fragment_gold, container, false);
            initview();
        }
        // A view can have only one parent, so a reused rootview still attached to an old container
        // must be detached, or adding it again throws IllegalStateException.
        ViewGroup parent = (ViewGroup) rootview.getParent();
        if (parent != null) {
            parent.removeView(rootview);
        }

        return rootview;
    }

    @Override
    public void findviewWithId() {
        round_user_avatar = rootview.findViewById(R.id.round_user_avatar);

        tv_nick = rootview.findViewById(R.id.tv_nick);
        tv_status = rootview.findViewById(R.id.tv_status);

        layout_topay = rootview.findViewById(R.id.layout_topay);

        vip_price_rcv = rootview.findViewById(R.id.vip_price_rcv);
        rv_mem_doc_list = rootview.findViewById(R.id.rv_mem_doc_list);

        mViewPager = rootview.findViewById(R.id.viewpager);
        LinearLayout cons_detail = rootview.findViewById(R.id.cons_detail);
        mViewPagerIndicator = rootview.findViewById(R.id.viewPagerIndicator);

        tvVip = rootview.findViewById(R.id.tv_vip);
        tvXueFei = rootview.findViewById(R.id.tv_xu_fei);


        // cons_detail is a local because only this click listener needs it.
        cons_detail.setOnClickListener(v -> {
            VipMemberBenifitDetailActivity.start(getActivity());
        });
        initViewpager();

    }

    @Override
    public void initListener() {
        layout_topay.setOnClickListener(this);
        tvVip.setOnClickListener(this);
        tvXueFei.setOnClickListener(this);
    }

    @Override
    public void initdata() {

        FragmentManager fm = getChildFragmentManager();
        List<Fragment> views = new ArrayList<>();
        views.add(new GoldView1Fragment());
        views.add(new GoldView2Fragment());

        ViewAdapter adapter = new ViewAdapter(fm, views);
        mViewPager.setAdapter(adapter);
        // The indicator gets one dot per adapter page, here two, matching the modulo in mHandler.
        mViewPagerIndicator.initIndicator(adapter.getCount());

        // Starts the banner rotation; each later step is scheduled by mHandler itself.
        mHandler.sendEmptyMessageDelayed(0, 5000);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes the fractional scroll, so with position 0 and offset 0.5 the indicator
                // sits halfway between the first and second dots.
                mViewPagerIndicator.moveIndicator(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(final int position) {
            }
        });

        memChargeDocAdapter = new MemChargeDocAdapter(R.layout.mem_charge_doc_item_layout, memDocBeans);
        rv_mem_doc_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_mem_doc_list.setAdapter(memChargeDocAdapter);

        // Without a logged-in user the header keeps its layout defaults.
        if (userEntity.getUser() != null) {
            if (round_user_avatar != null) {
                GlideUtils.loadCircleImage(getContext(), userEntity.getUser().getNick_img(), round_user_avatar);
            }

            tv_nick.setText(userEntity.getUser().getNick_name());
            // Any vip_cate other than 1 shows the "gold membership not yet opened" text; only 1
            // shows an expiry date.
            if (userEntity.getUser().getVip_cate() != 1) {
                tv_status.setText("暂未开通金卡会员");
            } else {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // vip_end_time is in seconds, and the 1000L literal makes the multiplication long,
                // so a value such as 1,700,000,000 becomes milliseconds without int overflow; the
                // date is formatted in the device's default time zone.
                tv_status.setText("会员到期 " + df.format(userEntity.getUser().getVip_end_time() * 1000L));
            }

        }

        showGoldMemBenifitData();

        showMemDocList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_xu_fei:
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse("http://api.vipapp.example/xieyi/xufei.html"));
                //启动
                getActivity().startActivity(intent1);

                break;
            case R.id.tv_vip:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://api.vipapp.example/xieyi/xieyi.html"));
                //启动
                getActivity().startActivity(intent);
                break;
            case R.id.layout_topay:
                // Reset on every open so a channel picked in an earlier dialog does not carry
                // over; Alipay is used unless onSelectPayWay reports another choice.
                currentPayWay = "zfb";
                PayWayDialog dialog = new PayWayDialog(activity);

                dialog.setClickListener(new PayWayDialog.ClickListener() {
                    @Override
                    public void onSelectPayWay(String payWay) {
                        currentPayWay = payWay;
                    }

                    @Override
                    public void onPay() {
                        // With no price selected the tap is ignored and the dialog stays open.
                        if (selectVipPay == null)
                            return;

                        Log.e(TAG, "currentPayWay  " + currentPayWay);

                        // Each order is for one item of the selected price, with address id "0"
                        // and the chosen channel.
                        Map<String, Object> params = new HashMap<>();
                        params.put("address_id", "0");
                        params.put("goods_id", selectVipPay.getGood_id());
                        params.put("goods_type_id", selectVipPay.getId());
                        params.put("channel", currentPayWay);
                        params.put("goods_num", 1);

                        //进行支付
                        PayInteractor payInteractor = InteratorFactory.create(PayInteractor.class);
                        // Copied so the reply is handled for the channel this request used, even
                        // if currentPayWay changes before the server answers.
                        final String requestPayWay = currentPayWay;
                        payInteractor.pay(params, new IHttpListener() {
                            @Override
                            public void onResponse(int statusCode, Object jsonObject, String msg) {
                                Log.e(TAG, "jsonObject  " + jsonObject);
                                // A null reply is dropped with no message to the user.
                                if (jsonObject != null) {
                                    doPay(requestPayWay, jsonObject);
                                }
                            }
                        });
                        // The dialog closes as soon as the request is sent, before any reply
                        // arrives.
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;


        }
    }


    /**
     * The response object's type must match the channel: a ZFBPayBean for "zfb" and a WXPayBean
     * for "wx", or the cast throws ClassCastException; any other channel string does nothing.
     */
    public void doPay(String pay_channel, Object obj) {
        //做出解析，确定做出哪种方式的支付
        switch (pay_channel) {
            case "zfb":
                ZFBPayBean zfbPayBean = (ZFBPayBean) obj;
                final String orderInfo = zfbPayBean.getConfig();
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
                // result map goes back to the main thread through payHandler with what = 1; the
                // true argument asks the SDK to show its loading view.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                };
                // 启动支付宝支付子线程
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            case "wx":
                WXPayBean wxPayBean = (WXPayBean) obj;
                WXPayEntity wxPayEntity = wxPayBean.getConfig();
                // sendReq only hands the request to WeChat and returns no payment result; the
                // outcome is shown by WXPayResultBroadcast when a result broadcast arrives.
                IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
                api.registerApp("YOUR_WX_APP_ID");
                PayReq request = new PayReq();
                // Each field is copied unchanged from the server's config, because the signature
                // in request.sign is checked against these values.
                request.appId = wxPayEntity.getApp_id();
                request.partnerId = wxPayEntity.getPartner_id();
                request.prepayId = wxPayEntity.getPrepay_id();
                request.packageValue = wxPayEntity.getPackageStr();
                request.nonceStr = wxPayEntity.getNonce_str();
                request.timeStamp = wxPayEntity.getTimestamp();
                request.sign = wxPayEntity.getSign();
                api.sendReq(request);
                break;
        }
    }


    class GetPayPriceBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The price list arrives as a serializable extra under "allprice".
            List<VipPayBean> allPrice = (List<VipPayBean>) intent.getSerializableExtra("allprice");
            List<VipPayBean> showPrice = new ArrayList<>();

            for (int i = 0; i < allPrice.size(); ++i) {
                // Only items whose good_type is "vip", in any case, are shown; for types [vip,
                // svip, VIP] the first and third are kept.
                if (allPrice.get(i).getGood_type().equalsIgnoreCase("vip")) {
                    VipPayBean vipPayBean = allPrice.get(i);
                    showPrice.add(vipPayBean);

                    // Every default item is marked selected, but if several are default,
                    // selectVipPay ends on the last one.
                    if (vipPayBean.isIs_default() == 1) {
                        vipPayBean.setSelected(true);
                        selectVipPay = vipPayBean;
                    }
                }
            }

            // Falls back to the first shown item only when nothing is selected yet, including a
            // selection left from an earlier broadcast; an empty list leaves it null.
            if (selectVipPay == null) {
                if (!showPrice.isEmpty()) {
                    VipPayBean vipPayBean = showPrice.get(0);
                    vipPayBean.setSelected(true);
                    selectVipPay = vipPayBean;
                }
            }

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            vip_price_rcv.setLayoutManager(mLayoutManager);

            // The adapter and its listener are created once; later broadcasts only replace its
            // data, and taps keep selectVipPay in step with the highlighted item.
            if (mVipGoldPriceListAdapter == null) {
                mVipGoldPriceListAdapter = new VipGoldPriceListAdapter(activity);
                mVipGoldPriceListAdapter.setOnItemSelectListener(new VipGoldPriceListAdapter.OnItemSelectListener() {
                    @Override
                    public void onItemClick(View v, VipPayBean vipGoldPrice) {
                        selectVipPay = vipGoldPrice;
                    }
                });
            }
            mVipGoldPriceListAdapter.update(showPrice);
            vip_price_rcv.setAdapter(mVipGoldPriceListAdapter);

        }
    }

    class WXPayResultBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String errStr = intent.getStringExtra("errStr");
            // A missing "code" extra defaults to -1 and is reported as a failure; 0 means success,
            // -2 means the user cancelled, and any other code shows nothing.
            int code = intent.getIntExtra("code", -1);
            if (code == 0) {
                ToastUtil.show(activity, "支付成功，青禾感谢您的支持");
                Intent intent1 = new Intent();
                // Success is announced with the "RepeatLoadPrice" action so that receivers of it
                // can reload prices.
                intent1.setAction("RepeatLoadPrice");
                activity.sendBroadcast(intent1);
            }
            if (code == -1) {
                ToastUtil.show(activity, "支付失败，" + errStr);
            }
            if (code == -2) {
                ToastUtil.show(activity, "支付失败，您取消了支付");
            }
        }
    }

    VipGoldPriceListAdapter mVipGoldPriceListAdapter;
    /**
     * Built with the no-argument Handler on the thread that creates the fragment, the main thread,
     * so messages sent from the Alipay thread are handled where toasts and the activity may be
     * used.
     */
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtil.show(activity, "支付成功，青禾感谢您的支持");
                        Intent intent = new Intent();
                        intent.setAction("RepeatLoadPrice");
                        activity.sendBroadcast(intent);
                    } else {
                        // On failure the toast shows the SDK's memo text after "payment failed".
                        ToastUtil.show(activity, "支付失败，" + payResult.getMemo());
                    }
                    break;
            }
        }
    };

    void showGoldMemBenifitData() {

    }

    void showMemDocList() {
        // Four fixed cards are built from drawables and string resources, so getString needs the
        // fragment attached to a context.
        MemDocBean memDocBean1 = new MemDocBean()
                .setResPic(R.drawable.mem_doc_icon_1)
                .setUserName("林夏")
                .setMemLevImg(R.drawable.member_black_icon)
                .setMemLevStr("年费黑金会员")
                .setSubTitleStr(getString(R.string.mem_doc_1));

        MemDocBean memDocBean2 = new MemDocBean()
                .setResPic(R.drawable.mem_doc_icon_2)
                .setUserName("周远")
                .setMemLevImg(R.drawable.member_black_icon)
                .setMemLevStr("年费黑金会员")
                .setSubTitleStr(getString(R.string.mem_doc_2));

        MemDocBean memDocBean3 = new MemDocBean()
                .setResPic(R.drawable.mem_doc_icon_3)
                .setUserName("陈露")
                .setMemLevImg(R.drawable.member_gold_icon)
                .setMemLevStr("年费黄金会员")
                .setSubTitleStr(getString(R.string.mem_doc_3));

        MemDocBean memDocBean4 = new MemDocBean()
                .setResPic(R.drawable.mem_doc_icon_4)
                .setUserName("安安")
                .setMemLevImg(R.drawable.member_gold_icon)
                .setMemLevStr("年费黄金会员")
                .setSubTitleStr(getString(R.string.mem_doc_4));

        memDocBeans.add(memDocBean1);
        memDocBeans.add(memDocBean2);
        memDocBeans.add(memDocBean3);
        memDocBeans.add(memDocBean4);
        // The adapter receives the same list object that holds the four cards.
        memChargeDocAdapter.setNewData(memDocBeans);
    }

    private void initViewpager() {

    }

    // Rotates the two-page banner every 5 seconds
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // (index + 1) % 2 switches page 0 to 1 and page 1 to 0, so it relies on the banner
            // having exactly two pages.
            int index = mViewPager.getCurrentItem();
            int i = (index + 1) % 2;
            mViewPager.setCurrentItem(i);
            // Reschedules itself, so the loop continues until onDestroy removes the pending
            // message.
            mHandler.sendEmptyMessageDelayed(0, 5000);
        }
    };
}

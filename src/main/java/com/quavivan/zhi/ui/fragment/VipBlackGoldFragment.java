/*
 * Builds the black-gold membership purchase screen: plan prices arrive through a "GetPayPrice"
 * broadcast, are filtered to the vip_black type and are shown in a horizontal list whose tapped
 * row becomes selectVipPay. The pay button opens PayWayDialog, which records a channel and then
 * sends an order request through PayInteractor. doPay hands the response to the WeChat or Alipay
 * SDK, and each result path shows a toast and, on success, broadcasts "RepeatLoadPrice". The two
 * receivers are registered in onCreate and removed in onDestroy. Meanwhile mHandler advances a
 * three-page ViewPager every five seconds until onDestroy clears its messages.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.quavivan.zhi.ui.adapter.ViewBlackAdapter;
import com.quavivan.zhi.ui.dialog.PayWayDialog;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.util.ToastUtils;
import com.quavivan.zhi.view.NoScrollListView;
import com.quavivan.zhi.view.ViewPagerIndicator;
import com.quavivan.zhi.widget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipBlackGoldFragment extends BaseZhongFragment {
    View rootview;
    Activity activity;
    String TAG="VipBlackGoldFragment";
    LinearLayout layout_topay;
    RecyclerView vip_price_rcv;
    RecyclerviewAdapter priceAdapter = new RecyclerviewAdapter();
    int showtype = 0;
    /**
     * Holds "wx" or "zfb", the two values doPay switches on; any other channel matches no case, so
     * no payment is launched.
     */
    private String currentPayWay="zfb";
    /**
     * Stays null until a price broadcast delivers at least one vip_black plan; onPay refuses to
     * order while it is null.
     */
    VipPayBean selectVipPay = null;
    private ViewPagerIndicator mViewPagerIndicator;
    private ImageView ivMore;

    //对比列表
    //会员功能对比列表
    NoScrollListView listView;
    List<MemBenifitBean> showMemBenifitBeans = new ArrayList<>();
    List<MemBenifitBean> hideMemBenifitBeans = new ArrayList<>();

    //会员开通文档
    RecyclerView rv_mem_doc_list;
    MemChargeDocAdapter memChargeDocAdapter;
    /**
     * Shared with memChargeDocAdapter, which is built on this same list and then filled by
     * showMemDocList.
     */
    List<MemDocBean> memDocBeans=new ArrayList<>();

    //用户头像和昵称
    RoundImageView round_user_avatar;
    TextView tv_nick, tv_status;
    /**
     * Read once when the fragment is constructed, so initdata shows the user as they were at that
     * moment.
     */
    private UserInfoEntity userEntity=App.getInstance().getUserEntity();

    //动画展示功能模块
    AutoHeightViewPager mViewPager;

    TextView tvVip;
    TextView tvXueFei;


    //获取价格广播接收者，重新加载价格
    GetPayPriceBroadcast broadcast = new GetPayPriceBroadcast();
    //微信支付结果接收广播
    WXPayResultBroadcast wxPayResultBroadcast = new WXPayResultBroadcast();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The activity is kept because the receivers, the payment code and both handlers use it
        // after this point.
        activity = getActivity();
        // RECEIVER_NOT_EXPORTED limits both receivers to broadcasts sent from within this app.
        activity.registerReceiver(broadcast, new IntentFilter("GetPayPrice"),
                Context.RECEIVER_NOT_EXPORTED);
        activity.registerReceiver(wxPayResultBroadcast, new IntentFilter(" WXPayResult"),
                Context.RECEIVER_NOT_EXPORTED);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so each receiver is removed
        // exactly once.
        activity.unregisterReceiver(broadcast);
        activity.unregisterReceiver(wxPayResultBroadcast);
        // Ends the carousel loop, which otherwise reposts itself every 5000 ms and keeps touching
        // this fragment's ViewPager.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view tree is inflated and set up only on the first call; later calls return the
        // cached rootview.
        if (rootview == null) {
            rootview = inflater.inflate(R.layout.fragment_blackgold, container, false);
            initview();
        }
        // A View can have only one parent, so the cached view is detached from its old container
        // before it is returned for reuse.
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
        mViewPagerIndicator = rootview.findViewById(R.id.viewPagerIndicator);

        //会员收费项目列表
        rv_mem_doc_list = rootview.findViewById(R.id.rv_mem_doc_list);

        //初始化动画导航View
        mViewPager = rootview.findViewById(R.id.mviewpager);

        tvVip = rootview.findViewById(R.id.tv_vip);
        tvXueFei = rootview.findViewById(R.id.tv_xu_fei);

        ConstraintLayout consMore=rootview.findViewById(R.id.cons_detail);
        consMore.setOnClickListener(v-> {
            VipMemberBenifitDetailActivity.start(getActivity());

        });
    }

    @Override
    public void initListener() {
        // All three views send clicks to this fragment's onClick, which tells them apart by view
        // id.
        layout_topay.setOnClickListener(this);
        tvVip.setOnClickListener(this);
        tvXueFei.setOnClickListener(this);
    }

    @Override
    public void initdata() {
        //设置动画区域ViewPager和adpater
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Three pages are used, matching the fixed modulus 3 in mHandler.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new BlackVip1Fragment());
        fragmentList.add(new BlackVip2Fragment());
        fragmentList.add(new BlackVip3Fragment());

        ViewBlackAdapter pagerAdapter = new ViewBlackAdapter(childFragmentManager, fragmentList);
        // A limit of 2 keeps the two pages on each side of the current one, so all three pages
        // stay loaded.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        // The indicator is given one mark for each adapter page, so three here.
        mViewPagerIndicator.initIndicator(pagerAdapter.getCount());

        // Starts the auto-advance loop; the first page change comes 5000 ms after setup.
        mHandler.sendEmptyMessageDelayed(0, 5000);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // The indicator follows the scroll position plus the fractional offset v, so it
                // moves smoothly during a swipe.
                mViewPagerIndicator.moveIndicator(position, v);
            }

            @Override
            public void onPageSelected(int position) {
                // Asks for a new layout pass after each page change, so the pager is measured
                // again for the page now shown.
                mViewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        memChargeDocAdapter = new MemChargeDocAdapter(R.layout.mem_charge_doc_item_layout, memDocBeans);
        // The member story cards scroll horizontally.
        rv_mem_doc_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_mem_doc_list.setAdapter(memChargeDocAdapter);


        //加载用户头像
        if (userEntity.getUser() != null) {
            if (round_user_avatar != null)
                GlideUtils.loadCircleImage(getContext(), userEntity.getUser().getNick_img(), round_user_avatar);
            tv_nick.setText(userEntity.getUser().getNick_name());
            // Only vip_cate 2 counts as black-gold here; any other value shows the not-yet-opened
            // text.
            if (userEntity.getUser().getVip_cate() != 2) {
                tv_status.setText("暂未开通黑金会员");
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The end time is treated as seconds: multiplying by 1000L gives milliseconds and
                // makes the product a long, so 86400 becomes 86,400,000 ms, one day after the
                // epoch.
                tv_status.setText("会员到期 " + simpleDateFormat.format(new Date(userEntity.getUser().getVip_end_time() * 1000L)));
            }
        }

        // This must come after memChargeDocAdapter is created above, because showMemDocList calls
        // it.
        showMemDocList();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_vip:
                //会员服务协议
                Intent intentVip = new Intent("android.intent.action.VIEW");
                intentVip.setData(Uri.parse("http://api.vipapp.example/xieyi/xieyi.html"));
                getActivity().startActivity(intentVip);
                break;
            case R.id.tv_xu_fei:
                //续费
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("http://api.vipapp.example/xieyi/xufei.html"));
                getActivity().startActivity(intent);
                break;
            case R.id.layout_topay:
                // The channel is reset each time the dialog opens, so an earlier choice does not
                // carry into a new order unless the dialog reports it again.
                currentPayWay ="zfb";
                PayWayDialog dialog = new PayWayDialog(activity);
                dialog.setClickListener(new PayWayDialog.ClickListener() {
                    @Override
                    public void onSelectPayWay(String payWay) {
                        currentPayWay =payWay;
                    }

                    @Override
                    public void onPay() {
                        // selectVipPay is set only by the price broadcast or by a tap in the price
                        // list, so ordering is blocked until plans have loaded.
                        if (selectVipPay == null) {
                            ToastUtils.showMsg("支付数据异常,请退出app并重试");
                            return;
                        }
                        Log.e(TAG, "currentPayWay  " + currentPayWay);

                        // Order parameters: a fixed quantity of 1, address "0", the selected
                        // plan's good id and type id, and the chosen channel.
                        Map<String, Object> map = new HashMap<>();
                        map.put("address_id", "0");
                        map.put("goods_id", selectVipPay.getGood_id() + "");
                        map.put("goods_type_id", selectVipPay.getId());
                        map.put("channel", currentPayWay);
                        map.put("goods_num",(Integer)1);
                        final String requestPayWay = currentPayWay;
                        InteratorFactory.create(PayInteractor.class).pay(map, new IHttpListener() {
                            @Override
                            public void onResponse(int code, Object jsonObject, String msg) {
                                Log.e(TAG, "jsonObject  " + jsonObject);
                                // A null response is dropped with no message to the user.
                                if (jsonObject != null) {
                                    // doPay gets the channel as it was when the request was sent,
                                    // not when the response arrives.
                                    doPay(requestPayWay, jsonObject);
                                }
                            }
                        });

                        // The dialog closes as soon as the request is sent; it does not wait for
                        // the server reply.
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }



    /**
     * 根据支付通道调取支付方法
     *
     * @param channel
     * @param jsonObject
     */
    public void doPay(String channel, Object jsonObject) {
        //调起微信支付
        switch (channel) {
            // The response object is cast to the bean type for the channel, so the server reply
            // must match the channel that was sent.
            case "wx":
                WXPayBean wxPay = (WXPayBean) jsonObject;
                WXPayEntity wxPayEntity = wxPay.getConfig();
                IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, null);
                // The app is registered with the WeChat API before the request is sent.
                msgApi.registerApp("YOUR_WX_APP_ID");

                // Every PayReq field is copied unchanged from the server-signed config.
                PayReq request = new PayReq();
                request.appId = wxPayEntity.getApp_id();
                request.partnerId = wxPayEntity.getPartner_id();
                request.prepayId = wxPayEntity.getPrepay_id();
                request.packageValue = wxPayEntity.getPackageStr();
                request.nonceStr = wxPayEntity.getNonce_str();
                request.timeStamp = wxPayEntity.getTimestamp();
                request.sign = wxPayEntity.getSign();

                // The outcome is not returned here; it is handled by WXPayResultBroadcast.
                msgApi.sendReq(request);
                break;
            case "zfb":
                ZFBPayBean zfbPay = (ZFBPayBean) jsonObject;
                String config = zfbPay.getConfig();
                // payV2 blocks until Alipay finishes, so it runs on its own thread and passes the
                // result map to payHandler with what = 1, which brings the result back to the
                // handler's thread for the toasts.
                Runnable payRun = () -> {
                    PayTask alipay = new PayTask(activity);
                    Map<String,String> result = alipay.payV2(config,true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                };

                // 必须异步调用
                Thread payThread = new Thread(payRun);
                payThread.start();
                break;
        }
    }


    /**
     * The no-argument Handler is bound to the looper of the thread that builds the fragment.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: //支付宝支付回调
                    PayResult result = new PayResult((Map<String, String>)msg.obj);
                    // Only status "9000" counts as success; any other status shows the returned
                    // memo in a failure toast.
                    if (TextUtils.equals(result.getResultStatus(), "9000")) {
                        ToastUtil.show(activity,"支付成功，青禾感谢您的支持");

                        // 发广播，去重新加载数据
                        Intent it=new Intent();
                        // On success a "RepeatLoadPrice" broadcast is sent so that data gets
                        // reloaded.
                        it.setAction("RepeatLoadPrice");
                        activity.sendBroadcast(it);
                    }else{
                        ToastUtil.show(activity,"支付失败，"+ result.getMemo());
                    }
                    break;
            }
        }
    };

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Moves to the next page and wraps around: on page 2 the next index is (2 + 1) % 3 =
            // 0.
            int pos = (mViewPager.getCurrentItem() + 1) % 3;
            mViewPager.setCurrentItem(pos);
            // The handler schedules itself again, so the loop runs until onDestroy removes its
            // messages.
            mHandler.sendEmptyMessageDelayed(0, 5000);
        }
    };


    /**
     * Binds the vip_black plans to price cards. setData must run before the list is attached,
     * because getItemCount reads allshow.
     */
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> {
        List<VipPayBean> allshow;
        private Context context;
        public void setData(Context context, List<VipPayBean> shows) {
            this.context = context;
            this.allshow = shows;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View holder = null;
            LayoutInflater em = LayoutInflater.from(context);
            holder = em.inflate(R.layout.item_blackgoldprice, parent, false);
            ViewHolder viewHolder = new ViewHolder(holder);
            return viewHolder;
        }
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The position is read from the holder and captured by the click listener below.
            int adapterPosition = holder.getAbsoluteAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition >= 0 && adapterPosition <= allshow.size()) {
                // A plan with is_default 1 shows the recommend icon.
                if (allshow.get(adapterPosition).isIs_default()==1) {
                    holder.ivRight.setVisibility(View.VISIBLE);
                } else {
                    holder.ivRight.setVisibility(View.GONE);
                }

                holder.good_content.setText(allshow.get(adapterPosition).getGood_content_n() + "");
                holder.good_price.setText(allshow.get(adapterPosition).getGood_price() + "");
                // The selected flag sets both the view's selected state and its gold or white
                // background.
                holder.layout_blackgold.setSelected(allshow.get(adapterPosition).isSelected());

                if (allshow.get(adapterPosition).isSelected())
                    holder.layout.setBackground(getContext().getDrawable(R.drawable.icon_gold_bg));
                else
                    holder.layout.setBackground(getContext().getDrawable(R.drawable.icon_gold_white_bg));


                // A tap clears every flag, selects the tapped plan, stores it as selectVipPay and
                // rebinds all rows. With three plans, tapping index 2 leaves the flags false,
                // false, true.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < allshow.size(); i++) {
                            allshow.get(i).setSelected(false);
                        }
                        allshow.get(adapterPosition).setSelected(true);
                        selectVipPay = allshow.get(adapterPosition);


                        //选中就刷新一下数据
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return allshow.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout layout_blackgold;
            LinearLayout layout;
            private TextView good_content, good_price;
            private ImageView ivRight;
            public ViewHolder(View itemView) {
                super(itemView);
                layout_blackgold = itemView.findViewById(R.id.layout_blackgold);
                good_content = itemView.findViewById(R.id.good_content);
                good_price = itemView.findViewById(R.id.good_price);
                // Both layout and layout_blackgold look up R.id.layout_blackgold, so they refer to
                // the same view.
                layout = itemView.findViewById(R.id.layout_blackgold);
                ivRight = itemView.findViewById(R.id.iv_recommend);
            }
        }

    }

    class GetPayPriceBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The full price list arrives as the serializable extra "allprice".
            List<VipPayBean> thresh_1980 = (List<VipPayBean>) intent.getSerializableExtra("allprice");
            List<VipPayBean> vip_black = new ArrayList<>();

            //过滤array 只要黑金类型的
            for (int i = 0; i < thresh_1980.size(); i++) {
                // The type match ignores case, so from vip_gold, VIP_BLACK and vip_black the last
                // two are kept.
                if (thresh_1980.get(i).getGood_type().equalsIgnoreCase("vip_black")) {
                    vip_black.add(thresh_1980.get(i));
                }
            }
            // 设置选中
            if (vip_black.size() > 0) {
                vip_black.get(0).setSelected(true);
                selectVipPay = vip_black.get(0);
            }

            // Each broadcast gives the list a new layout manager and sets the adapter again, so
            // the list is rebuilt from the latest prices.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            vip_price_rcv.setLayoutManager(linearLayoutManager);
            priceAdapter.setData(activity, vip_black);
            vip_price_rcv.setAdapter(priceAdapter);


        }
    }

    class WXPayResultBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String errStr = intent.getStringExtra("errStr");
            // A missing "code" extra defaults to -1 and is shown as a failure with errStr.
            int code = intent.getIntExtra("code", -1);
            // 0 means success, -1 failure and -2 cancelled; any other code shows no toast.
            if (code == 0) {
                ToastUtil.show(activity,"支付成功，青禾感谢您的支持");

                // 发广播，去重新加载数据
                Intent it=new Intent();
                it.setAction("RepeatLoadPrice");
                activity.sendBroadcast(it);
            }
            if (code == -1) {
                ToastUtil.show(activity,"支付失败，"+ errStr);
            }
            if (code == -2) {
                ToastUtil.show(activity,"支付失败，您取消了支付");
            }
        }
    }


    boolean isHide;


    /**
     * Builds four fixed sample entries from local drawables and string resources.
     */
    void showMemDocList(){
        MemDocBean docBean1=new MemDocBean().setResPic(R.drawable.mem_doc_icon_1)
                .setUserName("晓林").setMemLevImg(R.drawable.member_black_icon)
                .setMemLevStr("年费黑金会员").setSubTitleStr(getString(R.string.mem_doc_1));

        MemDocBean docBean2=new MemDocBean().setResPic(R.drawable.mem_doc_icon_2)
                .setUserName("子墨").setMemLevImg(R.drawable.member_black_icon)
                .setMemLevStr("年费黑金会员").setSubTitleStr(getString(R.string.mem_doc_2));


        MemDocBean docBean3=new MemDocBean().setResPic(R.drawable.mem_doc_icon_3)
                .setUserName("安然").setMemLevImg(R.drawable.member_gold_icon)
                .setMemLevStr("年费黄金会员").setSubTitleStr(getString(R.string.mem_doc_3));


        MemDocBean docBean4=new MemDocBean().setResPic(R.drawable.mem_doc_icon_4)
                .setUserName("小雨").setMemLevImg(R.drawable.member_gold_icon)
                .setMemLevStr("年费黄金会员").setSubTitleStr(getString(R.string.mem_doc_4));

        // The entries are appended to memDocBeans, so each further call adds four more.
        memDocBeans.add(docBean1);
        memDocBeans.add(docBean2);
        memDocBeans.add(docBean3);
        memDocBeans.add(docBean4);
        // The adapter is refreshed with the same list instance it was built on.
        memChargeDocAdapter.setNewData(memDocBeans);
    }
}

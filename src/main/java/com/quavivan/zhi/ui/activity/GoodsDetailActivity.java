/*
 * Shows one goods item loaded by id and lets the user add a chosen type to the cart or buy it with
 * Alipay ("zfb") or WeChat Pay ("wx"). start puts the id in the intent, initIntent reads it, and
 * initData asks the presenter for details. getDetailSuccess fills the banner, the text views and
 * two tab pages, and keeps the bean that both button handlers need. Buying chains a type dialog
 * into a pay-way dialog whose onPay sends the order. doPay, given a channel and its order data,
 * starts the payment. Alipay reports back through payHandler and WeChat through onEvent, and each
 * success reloads the details.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.GoodDetailBean;
import com.quavivan.zhi.entity.GoodImageBean;
import com.quavivan.zhi.entity.GoodTypeBean;
import com.quavivan.zhi.entity.PayResult;
import com.quavivan.zhi.entity.WXPayBean;
import com.quavivan.zhi.entity.WXPayEntity;
import com.quavivan.zhi.entity.ZFBPayBean;
import com.quavivan.zhi.mvp.contract.GoodsDetailContract;
import com.quavivan.zhi.mvp.presenter.GoodsDetailPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.GoodFragmentAdapter;
import com.quavivan.zhi.ui.dialog.AddGoodDialog;
import com.quavivan.zhi.ui.dialog.PayWayDialog;
import com.quavivan.zhi.ui.fragment.GoodDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View {
    /**
     * Goods id from the launching intent, read in initIntent and sent by initData.
     */
    private String id;

    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.price_tv)
    TextView priceTV;
    @BindView(R.id.title_tv)
    TextView titleTV;
    @BindView(R.id.abstract_tv)
    TextView abstractTV;
    @BindView(R.id.datetime_tv)
    TextView dateTimeTV;
    @BindView(R.id.join_in_num_tv)
    TextView joinNumTV;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private GoodFragmentAdapter goodFragmentAdapter;

    /**
     * Last detail reply; null until getDetailSuccess runs, and both buttons return early while it
     * or its goods is null.
     */
    private GoodDetailBean goodDetailBean;
    /**
     * Channel sent with the order. The buy path resets it to "zfb" each time its dialog opens, so
     * a user who picks nothing in the pay-way dialog pays with zfb.
     */
    String currentPayWay = "zfb";
    /**
     * Both buttons open the same type dialog over the goods' types; they differ only in what its
     * confirm callback does.
     */
    @OnClick({R.id.add_chart_btn, R.id.purchase_btn})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.add_chart_btn:
                if (goodDetailBean == null || goodDetailBean.getGoods() == null)
                    return;
                final AddGoodDialog cartDialog = new AddGoodDialog(mContext,goodDetailBean.getGoods().getGood_type());
                cartDialog.setClickInterface(new AddGoodDialog.ClickInterface() {
                    @Override
                    public void addIntoCart(GoodTypeBean bean) {
                        // Cart request with type "ins", the chosen type's id and its count.
                        Map<String,Object> map = new HashMap<>();
                        map.put("type","ins");
                        map.put("type_id",bean.getId());
                        map.put("type_count",bean.getCount());
                        mPresenter.addIntoChart(map);

                    }
                });
                cartDialog.show();
                break;
            case R.id.purchase_btn:// 弹出 选择数量
                if (goodDetailBean == null || goodDetailBean.getGoods() == null)
                    return;
                currentPayWay = "zfb";
                final AddGoodDialog dialog = new AddGoodDialog(mContext,goodDetailBean.getGoods().getGood_type());
                dialog.setClickInterface(new AddGoodDialog.ClickInterface() {
                    @Override
                    public void addIntoCart(GoodTypeBean bean) {
                        PayWayDialog payDialog = new PayWayDialog(mContext);
                        payDialog.setClickListener(new PayWayDialog.ClickListener() {
                            @Override
                            public void onSelectPayWay(String channel) { // zfb  wx
                                // Only records the choice; nothing is sent until onPay.
                                currentPayWay = channel;
                            }

                            @Override
                            public void onPay() {
                                Map<String,Object> map = new HashMap<>();
                                // Order from the chosen type with address id "0", e.g. two of type
                                // 5 paid by wx sends goods_type_id 5, goods_num 2, channel "wx".
                                map.put("address_id","0");
                                map.put("goods_id",bean.getGood_id());
                                map.put("goods_type_id",bean.getId());
                                map.put("channel",currentPayWay);
                                map.put("goods_num",bean.getCount());
                                mPresenter.getPayData(map);
                                payDialog.dismiss();
                            }
                        });
                        // The type dialog closes before the pay-way dialog shows, so only one is
                        // on screen.
                        dialog.dismiss();
                        payDialog.show();

                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Stores the id under "id", the key initIntent reads back.
     */
    public static void start(Context context,String id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        id = intent.getStringExtra("id");
    }

    @Override
    protected void initTop() {
        setTitle("活动详情");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    protected void initData() {
        // Also runs after a successful payment from either channel to refresh the page.
        mPresenter.getDetailInfo(id,"1");
    }

    @Override
    public void getDetailSuccess(GoodDetailBean entity) {
        // The banner is filled only when goods are present, but initViewData runs either way, so
        // even an empty reply replaces goodDetailBean.
        if (entity.getGoods() != null){
            banner.setBannerData(entity.getGoods().getImgs());
            banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Each banner model is a GoodImageBean whose img is loaded into that page's
                    // ImageView.
                    Picasso.with(mContext).load(((GoodImageBean) model).getImg()).into((ImageView) view);
                }
            });
        }

        initViewData(entity);
    }

    private void initViewData(GoodDetailBean entity) {
        // Stored before the null check, so a reply without goods makes both buttons return early
        // until a later reply brings goods.
        goodDetailBean = entity;
        // A reply without goods leaves the page as it is.
        if (entity.getGoods() == null) {
            return;
        }
        titleTV.setText(entity.getGoods().getTitle());
        abstractTV.setText(entity.getGoods().getAbstractS());
        // Price gets a yuan sign in front, e.g. price 99 shows "￥99".
        priceTV.setText("￥"+entity.getGoods().getPrice());
        dateTimeTV.setText(entity.getGoods().getDatetime());
        joinNumTV.setText(entity.getGoods().getPeo_num()+"人已经报名活动");

        initFragments(entity);
    }

    /**
     * Builds two GoodDetailFragment pages: the first gets the goods details under "detail_data",
     * the second an empty string under the same key. Each detail load makes a new adapter for the
     * pager, and the tab layout follows the pager's pages.
     */
    private void initFragments(GoodDetailBean entity) {
        List<Fragment> fragmentList = new ArrayList<>();
        Bundle bundleDetail = new Bundle();
        bundleDetail.putString("detail_data",entity.getGoods().getDetails());
        fragmentList.add(GoodDetailFragment.newInstance(bundleDetail));
        Bundle bundleComment = new Bundle();
        bundleComment.putString("detail_data","");
        fragmentList.add(GoodDetailFragment.newInstance(bundleComment));
        goodFragmentAdapter = new GoodFragmentAdapter(getSupportFragmentManager(),mContext,fragmentList);
        viewPager.setAdapter(goodFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void doPay(String payChannel, Object obj) {
        switch (payChannel){
            case "zfb":
                final ZFBPayBean zfbData = (ZFBPayBean) obj;
                // The config string is the order info handed to PayTask as it is.
                final String orderInfo = zfbData.getConfig();
                // payV2 returns only when the Alipay flow ends, so it runs on a new thread and
                // passes its result map to payHandler with what set to 1.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(GoodsDetailActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            case "wx":
                // Each WeChat order field is copied into PayReq; the outcome comes back later as a
                // BaseResp in onEvent, not here.
                WXPayEntity wxEntity = ((WXPayBean) obj).getConfig();
                IWXAPI api = WXAPIFactory.createWXAPI(GoodsDetailActivity.this, null);
                api.registerApp("YOUR_WX_APP_ID");
                PayReq request = new PayReq(); //调起微信APP的对象
                request.appId   = wxEntity.getApp_id();
                request.partnerId = wxEntity.getPartner_id();
                request.prepayId = wxEntity.getPrepay_id();
                request.packageValue  = wxEntity.getPackageStr();
                request.nonceStr = wxEntity.getNonce_str();
                request.timeStamp = wxEntity.getTimestamp();
                request.sign = wxEntity.getSign();
                api.sendReq(request);
                break;
        }

    }

    /**
     * Built with the no-argument constructor while the activity is created, so handleMessage runs
     * on the main thread and can show toasts.
     */
    private Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" counts as success and reloads the details; any other status
                    // shows the failure with the memo.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show(mContext,"支付成功");
                        initData();
                    } else {
                        ToastUtil.show(mContext,"支付失败，"+payResult.getMemo());
                    }
                    break;
                }
            }
        }
    };

    @Override
    public boolean useEventBus() {
        return true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResp resp){
        if(resp.errCode==0){//支付成功
            ToastUtil.show(mContext,"支付成功");
            initData();
        }
        if(resp.errCode==-1){//支付失败
            ToastUtil.show(mContext,"支付失败，"+resp.errStr);
        }
        if(resp.errCode==-2){//支付取消
            ToastUtil.show(mContext,"支付失败，您取消了支付");
        }
    }

}

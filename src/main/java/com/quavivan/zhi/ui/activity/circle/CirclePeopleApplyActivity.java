/*
 * Recharge screen: it loads the user's balance and a grid of packages from AQDPresenter, lets the
 * user pick one package and a payment channel, and asks the presenter for a payment order. The
 * presenter calls doPay back with either a WeChat or an Alipay configuration. WeChat results
 * return as a BaseResp through EventBus to onEvent, and Alipay results return from a worker thread
 * through payHandler. On success both paths show the same thank-you dialog and reload the balance.
 * Dismissing that dialog refreshes the stored user info and posts AQDChangeEvent.
 */
package com.quavivan.zhi.ui.activity.circle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AQDBean;
import com.quavivan.zhi.entity.AQDEntity;
import com.quavivan.zhi.entity.PayResult;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.entity.WXPayBean;
import com.quavivan.zhi.entity.WXPayEntity;
import com.quavivan.zhi.entity.ZFBPayBean;
import com.quavivan.zhi.event.AQDChangeEvent;
import com.quavivan.zhi.mvp.contract.AQDContract;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.mvp.presenter.AQDPresenter;
import com.quavivan.zhi.ui.activity.AqdHistoryActivity;
import com.quavivan.zhi.ui.activity.DouDetailsActivity;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.AQDGoodAdapter;
import com.quavivan.zhi.ui.dialog.CommonDialog;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.view.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//充值页面
public class CirclePeopleApplyActivity extends BaseActivity<AQDPresenter> implements AQDContract.View {
    private static final String TAG = "充值页面";
    @BindView(R.id.tv_all_dou)
    TextView aqdCountTV;
    @BindView(R.id.rv_good_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.alipay_cb)
    ImageView alipayCB;
    @BindView(R.id.wx_pay_cb)
    ImageView wxPayCB;
    @BindView(R.id.tv_permanent)
    TextView tvPermanentDou;
    @BindView(R.id.tv_time_limit)
    TextView tvTimeLimitDou;

    private AQDGoodAdapter mAdapter;
    /**
     * Channel code sent with the order and echoed back into doPay; only "zfb" and "wx" are ever
     * set, and it starts as "zfb", so Alipay is used unless the WeChat row is tapped.
     */
    private String currentPayWay = "zfb";
    /**
     * Package the charge button orders; set to the first list item by getAqdData and replaced on
     * each grid tap.
     */
    private AQDBean currentBean;

    @OnClick({R.id.alipay_layout, R.id.iv_details,R.id.wx_pay_layout, R.id.charge_btn, R.id.back,R.id.tv_details})
    public void onClick(View v){
        switch (v.getId()) {
            // The two pay rows act as a radio pair: each tap swaps which check icon is shown and
            // records the channel.
            case R.id.alipay_layout:
                currentPayWay = "zfb";
                alipayCB.setBackgroundResource(R.drawable.icon_checked);
                wxPayCB.setBackgroundResource(R.drawable.icon_unchecked);
                break;
            case R.id.wx_pay_layout:
                currentPayWay = "wx";
                alipayCB.setBackgroundResource(R.drawable.icon_unchecked);
                wxPayCB.setBackgroundResource(R.drawable.icon_checked);
                break;
            case R.id.charge_btn:
                // Builds the order from the selected package: goods_id and goods_type_id come from
                // currentBean, quantity is fixed at 1 and address_id at "0", so a package must
                // already have been chosen.
                Map<String,Object> data = new HashMap<>();
                data.put("address_id","0");
                data.put("goods_id",currentBean.getGood_id());
                data.put("goods_type_id",currentBean.getId());
                data.put("channel",currentPayWay);
                data.put("goods_num",1);
                mPresenter.requestPayData(data);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_details:
                AqdHistoryActivity.start(mContext);
                break;
            // Opens the details page and closes this one, unlike tv_details, which leaves this
            // page underneath.
            case R.id.iv_details:
                DouDetailsActivity.start(mContext);
                finish();
                break;
            default:
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_aqd;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CirclePeopleApplyActivity.class));
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Three-column vertical grid of packages, with spacing 20 applied for three columns.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,20,false));
        mAdapter = new AQDGoodAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // A tap both records the package for the charge button and moves the selection highlight
        // to it.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentBean = (AQDBean) mAdapter.getData().get(position);
            changeStatus(mAdapter,position);
        });
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected BasePresenter initPresenter() {
        return new AQDPresenter(this);
    }

    @Override
    protected void initData() {
        // Requests balance and packages, answered in getAqdData; also rerun after each successful
        // payment to refresh the figures.
        mPresenter.getAqdData();
    }

    @Override
    public void getAqdData(AQDEntity data) {
        aqdCountTV.setText(data.getAll());
        tvTimeLimitDou.setText(data.getAqd_xs());
        tvPermanentDou.setText(data.getAqd());
        // Preselects the first package so a charge works without tapping the grid; a null or empty
        // list leaves currentBean unchanged.
        if (data.getList() != null && data.getList().size() > 0) {
            data.getList().get(0).setSelected(true);
            currentBean = data.getList().get(0);
        }
        // With more than three packages the last three get the discount flag; for example with 5
        // items, indices 4, 3 and 2 are flagged. Lists of three or fewer get none.
        if (data.getList() != null && data.getList().size() > 3) {
            int dou = data.getList().size();
            for (int i = 0; i < dou; i++) {
                if (dou-1 > 0) {
                    data.getList().get(dou-1).setDiscount(true);
                }
                if (dou-2 > 0) {
                    data.getList().get(dou-2).setDiscount(true);
                }
                if (dou-3 > 0) {
                    data.getList().get(dou-3).setDiscount(true);
                }
            }
        }
        mAdapter.setNewData(data.getList());
    }

    /**
     * Marks only the row at position as selected, clears every other row, then redraws the list.
     */
    private void changeStatus(AQDGoodAdapter adapter, int position) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (i == position) {
                adapter.getData().get(i).setSelected(true);
            } else {
                adapter.getData().get(i).setSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doPay(String pay_channel, Object config) {
        switch (pay_channel) {
            case "wx":
                doWXpay(((WXPayBean) config).getConfig());
                break;
            case "zfb":
                doZFBPay(((ZFBPayBean) config).getConfig());
                break;
        }
    }

    private void doWXpay(WXPayEntity wxConfig){
        // Hands a server-prepared order to the WeChat app, copying each PayReq field unchanged
        // from the reply; the outcome arrives later as a BaseResp in onEvent, not here.
        IWXAPI api= WXAPIFactory.createWXAPI(this,null);
        api.registerApp("YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        req.appId = wxConfig.getApp_id();
        req.partnerId = wxConfig.getPartner_id();
        req.prepayId = wxConfig.getPrepay_id();
        req.packageValue = wxConfig.getPackageStr();
        req.nonceStr = wxConfig.getNonce_str();
        req.timeStamp = wxConfig.getTimestamp();
        req.sign = wxConfig.getSign();
        api.sendReq(req);
    }

    /**
     * payV2 blocks until the user finishes paying, so it runs on a new thread and hands the result
     * map to payHandler with what set to 1.
     */
    private void doZFBPay(final String orderInfo){
        final String orderInfo1 = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CirclePeopleApplyActivity.this);
                Map<String,String> result = alipay.payV2(orderInfo1,true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built as a field on the main thread, so its messages are handled there, where the dialog and
     * toasts can be shown.
     */
    private Handler payHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                // Wraps the raw payV2 map; its status decides between the success dialog and
                // showing the memo text as a toast.
                PayResult payResult = new PayResult((Map<String,String>)msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    responseDialog("有枝感谢您的支持，比心❤️");
                    // Reloads the data, which moves currentBean back to the first package when the
                    // list is not empty.
                    initData();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    ToastUtil.show(mContext,payResult.getMemo());
                }
            }
        }
    };


    /**
     * Fetches the user profile, stores it on the App instance and posts AQDChangeEvent; runs only
     * after the success dialog is dismissed.
     */
    private void updateUserInfo() {
        InteratorFactory.create(UserInteractor.class).userInfo(new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                App.getInstance().saveUserEntity((UserInfoEntity) data);
                AQDChangeEvent.post();
            }
        });
    }

    /**
     * Receives the WeChat result on the main thread, relying on useEventBus returning true.
     * errCode 0 is success, -1 shows the error text, -2 reports a cancel; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResp event) {
        if (event.errCode == 0) {
            responseDialog("有枝感谢您的支持，比心❤️");
            initData();
        }
        if (event.errCode == -1) {
            ToastUtil.show(mContext,event.errStr);
        }
        if (event.errCode == -2) {
            ToastUtil.show(mContext,"您取消了支付");
        }
    }

    /**
     * Shared success dialog for both channels; its button dismisses it and only then refreshes
     * user info.
     */
    private void responseDialog(String content) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContent(content);
        dialog.setClickListener(new CommonDialog.onClickListener() {
            @Override
            public void onClick(Dialog dialog1) {
                dialog1.dismiss();
                updateUserInfo();
            }
        });
        dialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}

/*
 * Shows the user's bean balances and a three-column grid of packages to buy, lets the user pick
 * one package and either the Alipay or the WeChat channel, and starts a payment. initData asks the
 * presenter for data, which comes back through getAqdData. The charge button sends the chosen
 * package and channel to requestPayData, and the presenter calls back doPay with the channel code
 * and an order object. Alipay results return through payHandler and WeChat results through
 * onEvent. Both success paths show a dialog and reload the data, and closing that dialog refreshes
 * the stored user info and posts AQDChangeEvent.
 */
package com.quavivan.zhi.ui.activity;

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
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.AQDGoodAdapter;
import com.quavivan.zhi.ui.dialog.CommonDialog;
import com.quavivan.zhi.util.InteratorFactory;
import com.quavivan.zhi.view.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值页面
 */
public class LovingBeanActivity extends BaseActivity<AQDPresenter> implements AQDContract.View {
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
     * Channel code sent as "channel" in the pay request and matched by doPay's switch; it starts
     * as "zfb" and changes only when one of the two payment layouts is clicked.
     */
    private String currentPayWay = "zfb";

    /**
     * Package to buy. It stays null until getAqdData receives a non-empty list or a grid cell is
     * tapped, and the charge button does nothing while it is null.
     */
    private AQDBean currentBean;

    @OnClick({
            R.id.alipay_layout,
            R.id.tv_details,
            R.id.charge_btn,
            R.id.back,
            R.id.wx_pay_layout,
            R.id.iv_details
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.charge_btn:
                if (currentBean == null) {
                    break;
                }
                // Request body: address_id is always "0" and goods_num always 1, the two ids come
                // from the selected package, and channel is the chosen payment way.
                Map<String, Object> map = new HashMap<>();
                map.put("address_id", "0");
                map.put("goods_id", currentBean.getGood_id());
                map.put("goods_type_id", currentBean.getId());
                map.put("channel", currentPayWay);
                map.put("goods_num", 1);
                mPresenter.requestPayData(map);
                break;
            // This case has no break, so after DouDetailsActivity starts, execution continues into
            // the back case and reaches finish().
            case R.id.iv_details:
                DouDetailsActivity.start(mContext);
                // 打开明细后同时关闭当前页面
            case R.id.back:
                finish();
                break;
            case R.id.wx_pay_layout:
                // These two cases keep exactly one check icon set and keep currentPayWay matching
                // the icon that is shown as checked.
                currentPayWay = "wx";
                alipayCB.setBackgroundResource(R.drawable.icon_unchecked);
                wxPayCB.setBackgroundResource(R.drawable.icon_checked);
                break;
            case R.id.alipay_layout:
                currentPayWay = "zfb";
                alipayCB.setBackgroundResource(R.drawable.icon_checked);
                wxPayCB.setBackgroundResource(R.drawable.icon_unchecked);
                break;
            case R.id.tv_details:
                AqdHistoryActivity.start(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Launches this screen from any Context and passes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LovingBeanActivity.class));
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_aqd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Vertical grid with three columns; the decoration gets the same span count of 3 so its
        // spacing matches the columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        mAdapter = new AQDGoodAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a cell makes that package the one to buy and moves the selected flag onto it.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentBean = (AQDBean) mAdapter.getData().get(position);
            changeStatus(mAdapter, position);
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        return new AQDPresenter(this);
    }

    @Override
    protected void initData() {
        // Fetches balances and packages. It runs again after each successful payment to reload
        // them.
        mPresenter.getAqdData();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void getAqdData(AQDEntity data) {
        aqdCountTV.setText(data.getAll());
        tvTimeLimitDou.setText(data.getAqd_xs());
        tvPermanentDou.setText(data.getAqd());
        // The first package is preselected, so a user who taps charge without choosing anything
        // buys item 0.
        if (data.getList() != null && data.getList().size() > 0) {
            data.getList().get(0).setSelected(true);
            currentBean = data.getList().get(0);
        }

        // Only lists longer than three get discount flags. For size 5, indexes 4, 3 and 2 are
        // flagged, and each pass of the loop sets those same three. Lists of one to three items
        // keep no discount flag.
        if (data.getList() != null && data.getList().size() > 3) {
            // 最后三个item置为折扣
            for (int k = 0, size = data.getList().size(); k < size; k++) {

                if (size - 1 > 0)
                    data.getList().get(size - 1).setDiscount(true);

                if (size - 2 > 0)
                    data.getList().get(size - 2).setDiscount(true);

                if (size - 3 > 0)
                    data.getList().get(size - 3).setDiscount(true);
            }

        }
        // Hands the list to the adapter for display, including the selection and discount flags
        // set above.
        mAdapter.setNewData(data.getList());
    }

    /**
     * Sets selected only on the item at position and clears it on every other item, so exactly one
     * cell shows as selected, then redraws the grid.
     */
    private void changeStatus(AQDGoodAdapter adapter, int position) {
        for (int i = 0, size = adapter.getData().size(); i < size; i++) {
            if (i == position) {
                adapter.getData().get(i).setSelected(true);
            } else {
                adapter.getData().get(i).setSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void doPay(String type, Object obj) {
        // type is the channel code from the pay request; any value other than "zfb" or "wx" does
        // nothing.
        switch (type) {
            case "zfb":
                ZFBPayBean entity = (ZFBPayBean) obj;
                final String orderInfo = entity.getConfig();
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                // sends its result map to payHandler with what = 1 instead of touching any views.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(LovingBeanActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            case "wx":
                WXPayBean wxPayBean = (WXPayBean) obj;
                WXPayEntity wxPayEntity = wxPayBean.getConfig();
                // Builds a WeChat PayReq from the server-supplied order fields and sends it; the
                // outcome arrives later as a BaseResp delivered to onEvent.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
                msgApi.registerApp("YOUR_WX_APP_ID");
                PayReq request = new PayReq();
                request.appId = wxPayEntity.getApp_id();
                request.partnerId = wxPayEntity.getPartner_id();
                request.prepayId = wxPayEntity.getPrepay_id();
                request.packageValue = wxPayEntity.getPackageStr();
                request.nonceStr = wxPayEntity.getNonce_str();
                request.timeStamp = wxPayEntity.getTimestamp();
                request.sign = wxPayEntity.getSign();
                msgApi.sendReq(request);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the current user from UserInteractor, stores it in App, then posts AQDChangeEvent so
     * subscribers can refresh. It runs only when the success dialog is closed.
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
     * Receives the Alipay result map from the pay thread; only what == 1 is handled.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        responseDialog("有枝感谢您的支持，比心❤️");
                        // Reloads balances and packages, which also selects the first package
                        // again.
                        initData();

                    } else {
                        // Every status other than 9000, including a cancelled payment, shows the
                        // result memo as a toast.
                        ToastUtil.show(mContext, payResult.getMemo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //接收微信支付结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResp response) {
        // errCode 0 takes the same success path as Alipay status 9000. Codes other than 0, -1 and
        // -2 are ignored.
        if (response.errCode == 0) {
            //支付成功
            responseDialog("有枝感谢您的支持，比心❤️");
            initData();
        }
        if (response.errCode == -1) {
            //支付错误
            ToastUtil.show(mContext, response.errStr);
        }
        //用户取消支付
        if (response.errCode == -2) {
            ToastUtil.show(mContext, "您取消了支付");
        }
    }

    /**
     * 支付成功提示dialog，关闭后刷新用户信息
     */
    private void responseDialog(String msg) {
        // The dialog's button is the only caller of updateUserInfo, so user info refreshes when
        // the user closes this dialog, not when the payment completes.
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setContent(msg);
        dialog.setClickListener(new CommonDialog.onClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                updateUserInfo();
            }
        });
        dialog.show();
    }

    /**
     * onEvent is an EventBus subscriber, so it receives WeChat pay results only while this screen
     * is registered; returning true asks for that registration.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}

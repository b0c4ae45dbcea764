/*
 * Runs a top-up screen. It shows balance figures and a three-column grid of goods, lets the user
 * pick the "zfb" or "wx" channel, and sends the selected good as an order map to the presenter.
 * doPay then starts the matching payment SDK. The Alipay result comes back through a background
 * thread and payHandler, and the WeChat result arrives as a BaseResp event in onEvent. On success
 * both paths show a dialog and reload the data, and dismissing the dialog refreshes the stored
 * user info and posts AQDChangeEvent.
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

public class CirclePeopleManActivity extends BaseActivity<AQDPresenter> implements AQDContract.View {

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
     * Sent as the order's "channel" value. Only "zfb" and "wx" are ever assigned, and it starts as
     * "zfb" until a pay layout is tapped.
     */
    private String currentPayWay = "zfb";
    /**
     * The good the charge button orders. It stays null until getAqdData receives a non-empty list
     * or the user taps a grid item.
     */
    private AQDBean currentBean;
    private static final String TAG = "充值页面";

    @OnClick({R.id.alipay_layout, R.id.iv_details, R.id.charge_btn, R.id.back, R.id.tv_details, R.id.wx_pay_layout})
    public void onClick(View view) {
        // One handler serves all six bound views, and the pay-layout cases keep the two check
        // icons mutually exclusive by setting one checked and the other unchecked.
        switch (view.getId()) {
            case R.id.alipay_layout:
                currentPayWay = "zfb";
                alipayCB.setBackgroundResource(R.drawable.icon_checked);
                wxPayCB.setBackgroundResource(R.drawable.icon_unchecked);
                break;
            case R.id.iv_details:
                DouDetailsActivity.start(mContext);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.charge_btn:
                // A charge tap is ignored while no good is selected, so no order can be built from
                // a null bean.
                if (currentBean == null) {
                    break;
                }
                // The order always uses address "0" and quantity 1. Both the good's good_id and
                // its own id are sent, as goods_id and goods_type_id.
                Map<String, Object> map = new HashMap<>();
                map.put("address_id", "0");
                map.put("goods_id", currentBean.getGood_id());
                map.put("goods_type_id", currentBean.getId());
                map.put("channel", currentPayWay);
                map.put("goods_num", 1);
                mPresenter.requestPayData(map);
                break;
            case R.id.tv_details:
                AqdHistoryActivity.start(mContext);
                break;
            case R.id.wx_pay_layout:
                currentPayWay = "wx";
                alipayCB.setBackgroundResource(R.drawable.icon_unchecked);
                wxPayCB.setBackgroundResource(R.drawable.icon_checked);
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CirclePeopleManActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_aqd;
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The span count of 3 matches the column count given to the item decoration.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(RecyclerView.VERTICAL); //设置为竖向排版
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        mAdapter = new AQDGoodAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // A tap records the tapped good for the next charge and then rewrites every item's
        // selected flag.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentBean = mAdapter.getData().get(position);
            changeStatus(mAdapter, position);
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
        mPresenter.getAqdData();
    }

    @Override
    public void getAqdData(AQDEntity entity) {
        aqdCountTV.setText(entity.getAll());
        tvTimeLimitDou.setText(entity.getAqd_xs());
        tvPermanentDou.setText(entity.getAqd());

        // The first good is preselected so a charge works without any tap. If the list is empty or
        // null, currentBean keeps whatever value it already had.
        if (entity.getList() != null && entity.getList().size() > 0) {
            entity.getList().get(0).setSelected(true);
            currentBean = entity.getList().get(0);
        }

        // With more than three goods, the last three get the discount flag. For 5 goods, indices
        // 4, 3 and 2 are marked. Each loop pass sets the same three flags, and since allNo exceeds
        // 3 every index check passes.
        if (entity.getList() != null && entity.getList().size() > 3) {
            int allNo = entity.getList().size();
            for (int i = 0; i < allNo; i++) {
                if (allNo - 1 > 0)
                    entity.getList().get(allNo - 1).setDiscount(true);
                if (allNo - 2 > 0)
                    entity.getList().get(allNo - 2).setDiscount(true);
                if (allNo - 3 > 0)
                    entity.getList().get(allNo - 3).setDiscount(true);
            }
        }

        // Replaces the adapter's list, including the selection and discount flags set above.
        mAdapter.setNewData(entity.getList());
    }

    /**
     * 改变选中状态
     */
    private void changeStatus(AQDGoodAdapter adapter, int current) {
        // Only index current ends up selected. For current = 1 in a list of 3, the flags become
        // false, true, false. notifyDataSetChanged runs once per item, inside the loop.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (i == current) {
                adapter.getData().get(i).setSelected(true);
            } else {
                adapter.getData().get(i).setSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doPay(String pay_channel,Object obj) {
       switch (pay_channel){
           case "zfb":
               ZFBPayBean payBean = (ZFBPayBean) obj;
               String orderInfo = payBean.getConfig();
               // payV2 blocks until the Alipay flow ends, so the result map is handed back to the
               // main thread as a message with what = 1.
               Runnable payRunnable = new Runnable() {
                   @Override
                   public void run() {
                       PayTask alipay = new PayTask(CirclePeopleManActivity.this);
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
               WXPayEntity entity = wxPayBean.getConfig();
               // Every PayReq field is copied from the server-supplied config. sendReq returns no
               // payment outcome; that arrives later as a BaseResp handled by onEvent.
               IWXAPI api = WXAPIFactory.createWXAPI(this, null);
               api.registerApp("YOUR_WX_APP_ID");
               PayReq request = new PayReq();
               request.appId = entity.getApp_id();
               request.partnerId = entity.getPartner_id();
               request.prepayId = entity.getPrepay_id();
               request.packageValue = entity.getPackageStr();
               request.nonceStr = entity.getNonce_str();
               request.timeStamp = entity.getTimestamp();
               request.sign = entity.getSign();
               api.sendReq(request);
               break;
       }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage runs on the main thread and may touch views.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Any status other than "9000", including user cancellation, only shows the
                    // SDK's memo text.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        responseDialog("有枝感谢您的支持，比心❤️");
                        // Refetches the balances and goods list so the new totals appear.
                        initData();
                    } else {
                        ToastUtil.show(mContext, payResult.getMemo());
                    }
                    break;
            }
        }
    };

    /**
     * Called only after the success dialog is dismissed. It saves the fetched user entity in App
     * and then posts AQDChangeEvent, so listeners see the already-saved data.
     */
    private void updateUserInfo() {
        InteratorFactory.create(UserInteractor.class).userInfo(new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                App.getInstance().saveUserEntity((UserInfoEntity) obj);
                AQDChangeEvent.post();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResp resp) {
        String result = "";
        switch (resp.errCode) {
            case 0:
                result = "有枝感谢您的支持，比心❤️";
                responseDialog(result);
                initData();
                break;
        }
        switch (resp.errCode) {
            case -1:
                ToastUtil.show(mContext, resp.errStr);
                break;
        }
        switch (resp.errCode) {
            case -2:
                ToastUtil.show(mContext, "您取消了支付");
                break;
        }
    }

    private void responseDialog(String message) {
        // Shared by both payment paths. The click closes the dialog and triggers the user-info
        // refresh, so that refresh waits for the user's acknowledgement.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContent(message);
        dialog.setClickListener(new CommonDialog.onClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                updateUserInfo();
            }
        });
        dialog.show();
    }

    @Override
    public boolean useEventBus() {
        return true;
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

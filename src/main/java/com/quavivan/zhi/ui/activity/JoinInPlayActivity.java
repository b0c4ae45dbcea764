/*
 * Lets the signed-in user sign up for the activity passed to start(), and pays for the sign-up
 * when the activity carries goods. Phone and gender are prefilled from the App user entity. The
 * title-bar submit action calls join(). For a priced activity the chain payFor, showPayMethod,
 * requestPayData loads the goods type, lets the user pick a channel in PayWayDialog and requests
 * an order. currentPayWay is shared: the dialog writes it and the pay reply reads it to choose
 * between the Alipay path, reported through payHandler, and the WeChat path, whose result arrives
 * as a BaseResp on the EventBus.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.ActivityBean;
import com.quavivan.zhi.entity.GoodDetailBean;
import com.quavivan.zhi.entity.GoodTypeBean;
import com.quavivan.zhi.entity.JoinActivityEntity;
import com.quavivan.zhi.entity.PayResult;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.entity.WXPayBean;
import com.quavivan.zhi.entity.WXPayEntity;
import com.quavivan.zhi.entity.ZFBPayBean;
import com.quavivan.zhi.mvp.interactor.ActivityInteractor;
import com.quavivan.zhi.mvp.interactor.MallInteractor;
import com.quavivan.zhi.mvp.interactor.PayInteractor;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.dialog.PayWayDialog;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinInPlayActivity extends BaseActivity {

    private static final String TAG = "活动报名";

    @BindView(R.id.et_phone)
    EditText phoneET;
    @BindView(R.id.et_desc)
    EditText descET;
    @BindView(R.id.gender_man)
    RadioButton manRB;
    @BindView(R.id.gender_woman)
    RadioButton womanRB;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Read from the intent in initIntent; stays null if the extra is missing, and join() then
     * sends no payment.
     */
    private ActivityBean activityDetailEntity;
    /**
     * Copied from activityDetailEntity.getId(); null when no bean was passed.
     */
    private String activity_id;
    /**
     * Sex sent with the sign-up: the profile value at first, then whatever the radio group last
     * selected.
     */
    private String gender;

    /**
     * The bean travels as a Serializable extra under "activityEntity", the same key initIntent
     * reads back.
     */
    public static void start(Context activity, ActivityBean activityBean) {
        Intent intent = new Intent(activity, JoinInPlayActivity.class);
        intent.putExtra("activityEntity", activityBean);
        activity.startActivity(intent);
    }

    @Override
    protected void initTop() {
        setTitle("活动报名");
        // Only an empty phone blocks submission; description and gender go out as they are, even
        // empty or null.
        enableRight("提交", v -> {
            if (TextUtils.isEmpty(phoneET.getText().toString())) {
                ToastUtil.show(mContext, "请输入报名手机号");
                return;
            }
            join();
        });
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        this.activityDetailEntity = (ActivityBean) intent.getSerializableExtra("activityEntity");
        if (activityDetailEntity != null) {
            this.activity_id = activityDetailEntity.getId();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        UserInfoEntity entity = App.getInstance().getUserEntity();
        if (null != entity && null != entity.getUser()) {
            phoneET.setText(entity.getUser().getPhone()); // 原登陆手机号
            gender = entity.getUser().getSex();
            // Only the exact values "男" and "女" check a button; any other stored value leaves both
            // unchecked while gender keeps that value.
            if (gender.equals("男")) {
                manRB.setChecked(true);
                womanRB.setChecked(false);
            } else if (gender.equals("女")) {
                manRB.setChecked(false);
                womanRB.setChecked(true);
            }
        }
        // Registered after the prefill, so the setChecked calls above do not pass through it and
        // gender keeps the profile value until the user taps.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.gender_man:
                    gender = "男";
                    break;
                case R.id.gender_woman:
                    gender = "女";
                    break;
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_join_in_play;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Handles the WeChat pay response delivered on the main thread; it is received only because
     * useEventBus returns true. errCode 0 means success, -1 failure with errStr, -2 cancelled; any
     * other code shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResp resp) {
        int code = resp.errCode;
        if (code == 0) { // 支付成功
            ToastUtil.show(mContext, "支付成功");
        }
        if (code == -1) { // 失败
            ToastUtil.show(mContext, "支付失败，" + resp.errStr);
        }
        if (code == -2) { // 取消支付
            ToastUtil.show(mContext, "支付失败，您取消了支付");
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
     * Posts the sign-up. When the reply is a JoinActivityEntity, a free activity (goods_id exactly
     * "0") toasts, and a priced one goes on to its payment.
     */
    private void join() {
        // Request body for the sign-up; "sex" may be the profile value or the last radio choice.
        Map<String, Object> map = new HashMap<>();
        map.put("activity_id", activity_id);
        map.put("mobile", phoneET.getText().toString());
        map.put("sex", gender);
        map.put("brief", descET.getText().toString());
        InteratorFactory.create(ActivityInteractor.class).joinActivity(map, new BaseHttpResponseListener(this) {

            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                // Replies of any other type are ignored, and a null activityDetailEntity also ends
                // the flow without a message.
                if (obj instanceof JoinActivityEntity) {
                    if (activityDetailEntity != null) {
                        // Free only for the exact string "0"; any other value, including null,
                        // goes to payFor with the join_id from the reply.
                        if ("0".equals(activityDetailEntity.getGoods_id())) {
                            ToastUtil.show(mContext, "报名成功，等待审核");
                        } else {
                            payFor(activityDetailEntity.getGoods_id(), ((JoinActivityEntity) obj).getJoin_id());
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the activity's goods for its price type, then offers the payment of this sign-up.
     */
    private void payFor(String goodsId, String join_id) {
        // Only the first entry of the goods' type list is used to build the order.
        InteratorFactory.create(MallInteractor.class).getDetailInfo(goodsId, "1", new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (obj instanceof GoodDetailBean) {
                    showPayMethod(((GoodDetailBean) obj).getGoods().getGood_type().get(0), join_id);
                }
            }
        });
    }

    /**
     * Shared between the dialog callbacks, which set it, and the requestPayData reply, which reads
     * it to pick the SDK.
     */
    private String currentPayWay = "zfb";

    private void showPayMethod(GoodTypeBean typeBean, String join_id) {
        // Reset on every showing so a channel chosen in an earlier dialog does not carry over.
        currentPayWay = "zfb"; // 默认选中支付宝
        PayWayDialog dialog = new PayWayDialog(mContext);
        dialog.setClickListener(new PayWayDialog.ClickListener() {
            @Override
            public void onSelectPayWay(String payWay) {
                currentPayWay = payWay;
            }

            @Override
            public void onPay() {
                Map<String, Object> map = new HashMap<>();
                // One unit with address_id "0"; ext carries the join_id returned by the sign-up.
                map.put("address_id", "0");
                map.put("goods_id", typeBean.getGood_id());
                map.put("goods_type_id", typeBean.getId());
                map.put("channel", currentPayWay);
                map.put("goods_num", 1);
                map.put("ext", join_id);
                // The reply handler switches on currentPayWay at reply time, not on the "channel"
                // value stored in this map.
                requestPayData(map);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 确认支付订单信息
     */
    private void requestPayData(Map<String, Object> map) {
        InteratorFactory.create(PayInteractor.class).pay(map, new BaseHttpResponseListener(this) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                // The cast follows the channel: a ZFBPayBean reply for "zfb", a WXPayBean reply
                // for "wx"; any other channel does nothing.
                switch (currentPayWay) {
                    case "zfb":
                        String orderInfo = ((ZFBPayBean) obj).getConfig();
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // payV2 blocks until the Alipay flow ends, so it runs on this
                                // worker thread and hands its result map to payHandler with what =
                                // 1.
                                PayTask alipay = new PayTask(JoinInPlayActivity.this);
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
                        WXPayEntity payEntity = ((WXPayBean) obj).getConfig();
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                        api.registerApp("WX_APP_ID_PLACEHOLDER");
                        // Every PayReq field is copied from the server's config. sendReq only
                        // hands the request to WeChat; the outcome comes back later through
                        // onEvent.
                        PayReq req = new PayReq();
                        req.appId = payEntity.getApp_id();
                        req.partnerId = payEntity.getPartner_id();
                        req.prepayId = payEntity.getPrepay_id();
                        req.packageValue = payEntity.getPackageStr();
                        req.nonceStr = payEntity.getNonce_str();
                        req.timeStamp = payEntity.getTimestamp();
                        req.sign = payEntity.getSign();
                        api.sendReq(req);
                        break;
                }
            }
        });
    }

    /**
     * Created with the no-arg constructor during activity construction, so it runs on the main
     * thread's looper and may show toasts. Only what = 1 is handled: status "9000" counts as
     * success, and anything else shows the memo.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.show(mContext, "支付成功");
                    } else {
                        ToastUtil.show(mContext, "支付失败，" + payResult.getMemo());
                    }
                    break;
                }
            }
        }
    };

}

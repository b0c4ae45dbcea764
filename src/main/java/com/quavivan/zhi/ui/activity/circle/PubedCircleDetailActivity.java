/*
 * Shows balance counts and a grid of items that can be bought, and lets the user pay for the
 * selected item with Alipay or WeChat Pay. initData asks AQDPresenter for data, and getAqdData
 * fills the counts and the grid. Tapping a cell sets currentBean, and the charge button sends a
 * pay request built from currentBean and currentPayWay. doPay receives a channel and its pay
 * object. It either runs Alipay's PayTask on a worker thread and hands the result to payHandler,
 * or sends a WeChat PayReq whose outcome reaches onEvent as a BaseResp. On success both paths show
 * a dialog and reload the data, and closing that dialog refreshes the stored user and posts
 * AQDChangeEvent.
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

public class PubedCircleDetailActivity extends BaseActivity<AQDPresenter> implements AQDContract.View {

    private static final String TAG = "充值页面";
    /**
     * Sent as "channel" in the pay request and switched on again in doPay; only "zfb" and "wx" are
     * used, and "zfb" is the default, so a charge with no pay-way tap goes through Alipay.
     */
    private String currentPayWay = "zfb";

    @BindView(R.id.alipay_cb)
    ImageView alipayCB;

    @BindView(R.id.tv_all_dou)
    TextView aqdCountTV;
    @BindView(R.id.wx_pay_cb)
    ImageView wxPayCB;
    @BindView(R.id.tv_permanent)
    TextView tvPermanentDou;
    @BindView(R.id.tv_time_limit)
    TextView tvTimeLimitDou;
    @BindView(R.id.rv_good_list)
    RecyclerView mRecyclerView;
    private AQDGoodAdapter mAdapter;
    /**
     * Item the charge button pays for; getAqdData sets it to the first item, and a tap on a cell
     * replaces it.
     */
    private AQDBean currentBean;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PubedCircleDetailActivity.class));
    }

    @Override
    protected void initTop() {
        enableTop(false);
    }

    @OnClick({R.id.alipay_layout, R.id.tv_details, R.id.charge_btn, R.id.back, R.id.iv_details, R.id.wx_pay_layout})
    public void onClick(View view) {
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
                // Until data has arrived there is no item to order, so the tap is ignored.
                if (currentBean == null) {
                    break;
                }
                // Each order is for one unit of the selected item, with address_id "0"; goods_id
                // comes from the bean's good id and goods_type_id from the bean's own id.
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

    @Override
    protected void initView(Bundle savedInstanceState) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);//设置为一个3列的纵向网格布局
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        mAdapter = new AQDGoodAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Each tap updates currentBean and the grid's selection marks together, so the highlighted
        // cell is always the one that gets paid for.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentBean = mAdapter.getData().get(position);
            changeStatus(mAdapter, position);
        });
    }

    @Override
    protected BasePresenter initPresenter() {
        return new AQDPresenter(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Also called after a successful payment, reloading the balances and the item list.
        mPresenter.getAqdData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_aqd;
    }

    @Override
    public void getAqdData(AQDEntity aqdBean) {
        aqdCountTV.setText(aqdBean.getAll());
        tvTimeLimitDou.setText(aqdBean.getAqd_xs());
        tvPermanentDou.setText(aqdBean.getAqd());

        // The first item is preselected and becomes currentBean, so charging works without a tap.
        // A null or empty list leaves currentBean as it was.
        if (aqdBean.getList() != null && aqdBean.getList().size() > 0) {
            aqdBean.getList().get(0).setSelected(true);
            currentBean = aqdBean.getList().get(0);
        }

        // With more than three items, the last three are flagged as discounted; for 5 items that
        // is positions 4, 3 and 2. Lists of three or fewer get no flag.
        if (aqdBean.getList() != null && aqdBean.getList().size() > 3) {
            int lenght = aqdBean.getList().size();
            for (int i = 0; i < lenght; i++) {
                if ((lenght - 1) > 0) {
                    aqdBean.getList().get(lenght - 1).setDiscount(true);
                }
                if ((lenght - 2) > 0) {
                    aqdBean.getList().get(lenght - 2).setDiscount(true);
                }
                if ((lenght - 3) > 0) {
                    aqdBean.getList().get(lenght - 3).setDiscount(true);
                }
            }
        }
        // The adapter receives the list after its flags are set, so the preselection and discount
        // marks show on the first draw.
        mAdapter.setNewData(aqdBean.getList());
    }

    /**
     * Sets the selected flag on position only, clears it on every other item, and refreshes the
     * grid so the mark moves.
     */
    private void changeStatus(AQDGoodAdapter myRelationshipAdapter, int position) {
        for (int i = 0; i < myRelationshipAdapter.getData().size(); i++) {
            if (i == position) {
                myRelationshipAdapter.getData().get(i).setSelected(true);
            } else {
                myRelationshipAdapter.getData().get(i).setSelected(false);
            }
            myRelationshipAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doPay(String pay_channel, Object object) {
        // Any channel other than "zfb" or "wx" does nothing. object must be the ZFBPayBean or
        // WXPayBean that matches the channel, or the cast throws ClassCastException.
        switch (pay_channel) {
            case "zfb":
                ZFBPayBean zfbPayBean = (ZFBPayBean) object;
                String orderInfo = zfbPayBean.getConfig();   // 订单信息
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                        // thread; true asks it to show a loading indicator.
                        PayTask alipay = new PayTask(PubedCircleDetailActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        // The result map goes back through payHandler with what = 1, the only code
                        // the handler acts on, so the UI work runs on the main thread.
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
                WXPayBean wxPayBean = (WXPayBean) object;
                WXPayEntity payEntity = wxPayBean.getConfig();
                // No result is read here; the outcome is handled in onEvent when a BaseResp is
                // posted on the event bus.
                IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                api.registerApp("YOUR_WX_APP_ID");
                PayReq request = new PayReq();
                request.appId = payEntity.getApp_id();
                request.partnerId = payEntity.getPartner_id();
                request.prepayId = payEntity.getPrepay_id();
                request.packageValue = payEntity.getPackageStr();
                request.nonceStr = payEntity.getNonce_str();
                request.timeStamp = payEntity.getTimestamp();
                request.sign = payEntity.getSign();
                api.sendReq(request);
                break;
        }
    }

    /**
     * Created along with the activity on the main thread, so it handles the pay thread's messages
     * on that thread.
     */
    private Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        responseDialog("有枝感谢您的支持，比心❤️");
                        // Reloads the balances and the grid; the user info is refreshed later,
                        // when the dialog is closed.
                        initData();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtil.show(mContext, payResult.getMemo());
                    }
                    break;
                }
            }
        };
    };

    private void updateUserInfo() {
        // Fetches the current user, calls super.onSuccess first, stores the user in App and then
        // posts AQDChangeEvent.
        InteratorFactory.create(UserInteractor.class)
                .userInfo(new HttpResponseListener(this) {
                    @Override
                    public void onSuccess(Object obj) {
                        super.onSuccess(obj);
                        App.getInstance().saveUserEntity((UserInfoEntity) obj);
                        AQDChangeEvent.post();
                    }
                });
    }

    /**
     * Runs on the main thread because it shows toasts and dialogs. errCode 0 is success, -1 is an
     * error whose errStr is shown, and -2 is a cancel; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResp response) {
        int code = response.errCode;
        if (code == 0) {
            responseDialog("有枝感谢您的支持，比心❤️");
            initData();
        }
        if (code == -1) {
            ToastUtil.show(mContext, response.errStr);
        }
        if (code == -2) {
            ToastUtil.show(mContext, "您取消了支付");
        }
    }

    /**
     * Used by both pay paths; updateUserInfo runs only when the dialog's button is clicked, not
     * when the dialog is shown.
     */
    private void responseDialog(String message) {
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

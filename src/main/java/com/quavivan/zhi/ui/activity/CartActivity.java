/*
 * Shows the shopping cart and pays for one item in it. CartPresenter carries every request, and
 * the result codes come back through the view methods updateGoodSuccess, deleteSuccess and doPay.
 * The adapter's data list is the only state and is changed in place. Selection lives on the
 * CartBean rows and is kept to one checked row by selectRow, and showTotalPrice is recomputed
 * after every change to rows, counts or selection. A payment result arrives either on payHandler
 * for Alipay or as an EventBus BaseResp for WeChat. A successful payment reloads the cart through
 * initData.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.net.listener.HttpResponseListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CartBean;
import com.quavivan.zhi.entity.PayResult;
import com.quavivan.zhi.entity.WXPayBean;
import com.quavivan.zhi.entity.WXPayEntity;
import com.quavivan.zhi.entity.ZFBPayBean;
import com.quavivan.zhi.mvp.contract.CartContract;
import com.quavivan.zhi.mvp.presenter.CartPresenter;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.CartAdapter;
import com.quavivan.zhi.ui.dialog.PayWayDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车: the goods added from the mall (mall/mall_carts "sel"), their counts ("upd"), removal of
 * one or all ("del"), and paying for the checked row through pay/create_order with Alipay ("zfb")
 * or WeChat ("wx"). One row is checked at a time, since an order carries one goods type.
 */
public class CartActivity extends BaseActivity<CartContract.Presenter> implements CartContract.View {

    private CartAdapter mAdapter;
    private TextView tvTotalPrice;
    /**
     * Channel of the next order; reset to "zfb" on every settle tap, changed by PayWayDialog.
     */
    private String currentPayWay = "zfb";

    public static void start(Context context) {
        context.startActivity(new Intent(context, CartActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initTop() {
        setTitle("购物车");
        // The right-hand button deletes every row in one request. See clearCart.
        enableRight("清空", v -> clearCart());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTotalPrice = findViewById(R.id.tv_total_price);
        RecyclerView rvCart = findViewById(R.id.rv_cart);
        mAdapter = new CartAdapter(mContext);
        rvCart.setLayoutManager(new LinearLayoutManager(mContext));
        rvCart.setAdapter(mAdapter);
    }

    @Override
    protected void initListeners() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CartBean item = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.item_delete:
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "del");
                    map.put("cartid", item.getCartid());
                    // This removes one row. Its position travels with the request, and false marks
                    // that it is not a clear-all.
                    mPresenter.deleteGood(map, position, false);
                    break;
                case R.id.item_sub_btn:
                    // A row holds at least one; it is removed with the delete button instead.
                    if (item.getType_count() > 1) {
                        updateCount(item, position, item.getType_count() - 1);
                    }
                    break;
                case R.id.item_add_btn:
                    // There is no upper limit here, and the count on screen only changes in
                    // updateGoodSuccess after the server accepts it.
                    updateCount(item, position, item.getType_count() + 1);
                    break;
            }
        });
        // The adapter reports each checkbox change as a (position, checked) pair.
        mAdapter.setActionListener(this::selectRow);
        findViewById(R.id.btn_settle).setOnClickListener(v -> settle());
    }

    @Override
    protected BasePresenter initPresenter() {
        return new CartPresenter(this);
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "sel");
        mPresenter.queryData(map, new HttpResponseListener(this) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // Any body other than a List shows an empty cart. Every reload replaces all rows,
                // so earlier selections are dropped.
                mAdapter.setNewData(data instanceof List ? (List<CartBean>) data : new ArrayList<>());
                showTotalPrice();
            }
        });
    }

    /**
     * This only sends the new count. The row keeps its old count until updateGoodSuccess runs.
     */
    private void updateCount(CartBean item, int position, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "upd");
        map.put("cartid", item.getCartid());
        map.put("type_count", count);
        mPresenter.updateGood(map, position);
    }

    private void clearCart() {
        List<String> ids = new ArrayList<>();
        for (CartBean bean : mAdapter.getData()) {
            ids.add(bean.getCartid());
        }
        if (ids.isEmpty()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", "del");
        // All cart ids go comma-joined in one "cartid" value, for example "11,12,15".
        map.put("cartid", TextUtils.join(",", ids));
        // The position -1 goes with isAll set to true, and deleteSuccess ignores the position in
        // that case.
        mPresenter.deleteGood(map, -1, true);
    }

    /**
     * Checking a row unchecks the others. A row being rebound reports its own state back here,
     * which changes nothing.
     */
    private void selectRow(int position, boolean checked) {
        List<CartBean> data = mAdapter.getData();
        // Out-of-range positions and reports that match the row's current state stop here, which
        // keeps rebinding from causing more notifications.
        if (position < 0 || position >= data.size() || data.get(position).isSelected() == checked) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // Only the reported row can end up checked. Example: with row 0 checked, checking row
            // 2 clears row 0 and sets row 2.
            boolean selected = i == position && checked;
            if (data.get(i).isSelected() != selected) {
                data.get(i).setSelected(selected);
                if (i != position) {
                    // Only rows whose state changed are refreshed, with a payload so only the
                    // checkbox rebinds. The tapped row is skipped because its checkbox already
                    // shows the new state.
                    mAdapter.notifyItemChanged(i, R.id.good_select_status);
                }
            }
        }
        showTotalPrice();
    }

    /**
     * This returns the first checked row, or -1 if none is checked. Because selectRow allows at
     * most one, that first row is the only one.
     */
    private int getSelectedPosition() {
        List<CartBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    private void showTotalPrice() {
        double total = 0;
        for (CartBean bean : mAdapter.getData()) {
            if (bean.isSelected()) {
                // Example: one checked row priced 12.5 with a count of 2 shows "合计：￥25.00".
                // Unchecked rows add nothing, so with no selection the total is 0.00.
                total += bean.getGood_price() * bean.getType_count();
            }
        }
        tvTotalPrice.setText(String.format(Locale.getDefault(), "合计：￥%.2f", total));
    }

    private void settle() {
        final int position = getSelectedPosition();
        if (position < 0) {
            showMessage("请选择要结算的商品");
            return;
        }
        // The item is captured now, but its count is read when onPay runs, so count changes made
        // while the dialog is open are included.
        final CartBean item = mAdapter.getData().get(position);
        currentPayWay = "zfb";
        final PayWayDialog payDialog = new PayWayDialog(mContext);
        payDialog.setClickListener(new PayWayDialog.ClickListener() {
            @Override
            public void onSelectPayWay(String channel) {
                // The dialog can change the channel any number of times before paying, and the
                // last choice wins.
                currentPayWay = channel;
            }

            @Override
            public void onPay() {
                Map<String, Object> map = new HashMap<>();
                map.put("address_id", "0");
                map.put("goods_id", item.getGood_id());
                map.put("goods_type_id", item.getType_id());
                map.put("channel", currentPayWay);
                // The order is for the checked row only, at its current count.
                map.put("goods_num", item.getType_count());
                mPresenter.getPayData(map, position);
                payDialog.dismiss();
            }
        });
        payDialog.show();
    }

    @Override
    public void updateGoodSuccess(int position, int count) {
        // The count is written to the row only after the server confirms, and the payload rebinds
        // just the count view.
        mAdapter.getData().get(position).setType_count(count);
        mAdapter.notifyItemChanged(position, R.id.item_count_tv);
        showTotalPrice();
    }

    @Override
    public void deleteSuccess(int position, boolean isAll) {
        if (isAll) {
            mAdapter.setNewData(new ArrayList<>());
        } else {
            // The adapter removes the row by the position captured when delete was tapped.
            mAdapter.remove(position);
        }
        showTotalPrice();
    }

    /**
     * "zfb" carries a ZFBPayBean, "wx" a WXPayBean. The outcome comes back through payHandler
     * (Alipay) or onEvent (WeChat).
     */
    @Override
    public void doPay(String type, Object o, int position) {
        switch (type) {
            case "zfb":
                final String orderInfo = ((ZFBPayBean) o).getConfig();
                // payV2 blocks until Alipay returns, so it runs off the main thread.
                new Thread(() -> {
                    Map<String, String> result = new PayTask(CartActivity.this).payV2(orderInfo, true);
                    // The result map goes to the main-thread handler as the message object, so the
                    // outcome is handled on the UI thread.
                    payHandler.obtainMessage(1, result).sendToTarget();
                }).start();
                break;
            case "wx":
                // Each field of the WeChat request is copied straight from the server-signed
                // config, and the app only forwards it.
                WXPayEntity wxEntity = ((WXPayBean) o).getConfig();
                IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                api.registerApp("YOUR_WX_APP_ID");
                PayReq request = new PayReq();
                request.appId = wxEntity.getApp_id();
                request.partnerId = wxEntity.getPartner_id();
                request.prepayId = wxEntity.getPrepay_id();
                request.packageValue = wxEntity.getPackageStr();
                request.nonceStr = wxEntity.getNonce_str();
                request.timeStamp = wxEntity.getTimestamp();
                request.sign = wxEntity.getSign();
                api.sendReq(request);
                break;
        }
    }

    /**
     * This handler is bound to the main looper. It receives only the Alipay result maps that doPay
     * posts.
     */
    private final Handler payHandler = new Handler(Looper.getMainLooper(), msg -> {
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        // Only "9000" is a finished payment.
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            showMessage("支付成功");
            // On success the cart is reloaded, so the server's state after the order replaces the
            // local rows.
            initData();
        } else {
            showMessage("支付失败，" + payResult.getMemo());
        }
        return true;
    });

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * WeChat payment results arrive here as BaseResp events on the main thread, and that is why
     * useEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResp resp) {
        // A code of 0 is success, -1 is an error and -2 is a user cancel. Any other code shows
        // nothing.
        if (resp.errCode == 0) {
            showMessage("支付成功");
            initData();
        } else if (resp.errCode == -1) {
            showMessage("支付失败，" + resp.errStr);
        } else if (resp.errCode == -2) {
            showMessage("支付失败，您取消了支付");
        }
    }
}

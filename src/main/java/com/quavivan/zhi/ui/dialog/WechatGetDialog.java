package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;

/**
 * Centered, content-sized dialog that lets the user pick a payment method and then confirm it.
 * onViewClick, wired by ButterKnife to four views, reports the pick to the ClickListener as "zfb"
 * or "wx" and moves the checked icon. It forwards the confirm button to onPay and dismisses on the
 * close button. The dialog does not store the chosen method itself, so the listener must keep it.
 */
public class WechatGetDialog extends Dialog {
    @BindView(R.id.alipay_cb)
    ImageView alipayCB;
    @BindView(R.id.wx_pay_cb)
    ImageView wxCB;

    @OnClick({R.id.alipay_layout, R.id.wx_pay_layout, R.id.open_btn, R.id.close_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.alipay_layout:
                if (this.clickListener != null) {
                    this.clickListener.onSelectPayWay("zfb");
                }
                alipayCB.setBackgroundResource(R.drawable.icon_checked);
                wxCB.setBackgroundResource(R.drawable.icon_unchecked);
                break;
            case R.id.wx_pay_layout:
                if (this.clickListener != null) {
                    this.clickListener.onSelectPayWay("wx");
                }
                alipayCB.setBackgroundResource(R.drawable.icon_unchecked);
                wxCB.setBackgroundResource(R.drawable.icon_checked);

                break;
            case R.id.open_btn:
                // Confirming never dismisses the dialog here; with no listener set, the tap has no
                // effect at all.
                if (this.clickListener != null) {
                    this.clickListener.onPay();
                }
                break;
            case R.id.close_btn:
                this.dismiss();
                break;

        }
    }

    public interface ClickListener {
        /**
         * 选择支付方式
         *
         * @param payWayIconRes 支付方式标识 zfb 支付宝 wx 微信
         */
        void onSelectPayWay(String payWayIconRes);

        /**
         * 确定支付
         */
        void onPay();
    }

    /**
     * Optional: every call on it is null-checked, so a dialog without one still toggles the icons
     * and closes.
     */
    private ClickListener clickListener;

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public WechatGetDialog(Context context) {

        super(context);
        final LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.dialog_get_wechat_way, null);
        // Binding comes before setContentView and the window setup, so the check icons and click
        // wiring exist as soon as the constructor returns.
        ButterKnife.bind(this, view);
        setContentView(view);
        final Window window = getWindow();
        if (window != null) {
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }
        // 在window外触摸消失
        view.setOnTouchListener((view1, motionEvent) -> {
            // On finger lift the dialog is dismissed when y, in the view's own coordinates, is
            // less than the view's top offset; every touch on the content view is consumed.
            final int mScreenHeight = view.getTop();
            int y = (int) motionEvent.getY();
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (y < mScreenHeight) {
                    dismiss();
                }
            }
            return true;
        });
    }
}

/*
 * Shows a centered, content-sized dialog where the user picks one of two payment ways and then
 * confirms. The constructor inflates the layout, binds the two check images and the four clickable
 * views through ButterKnife, and sizes the window. Clicks then arrive in onViewClick, which
 * reports the choice to the optional ClickListener and swaps the check images. No choice is stored
 * here, so a listener that acts on onPay must remember the last value it got from onSelectPayWay.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;

public class PayWayDialog extends Dialog {

    @BindView(R.id.alipay_cb)
    ImageView alipayCB;
    @BindView(R.id.wx_pay_cb)
    ImageView wxCB;

    @OnClick({R.id.alipay_layout, R.id.open_btn, R.id.wx_pay_layout, R.id.close_btn})
    public void onViewClick(View view) {
        // Every branch that calls clickListener checks it for null first. With no listener,
        // selecting still toggles the images, and the confirm button does nothing.
        switch (view.getId()) {
            case R.id.alipay_layout:
                if (clickListener != null) {
                    clickListener.onSelectPayWay("zfb");
                }
                // After either layout is tapped, exactly one of the two images has icon_checked,
                // so the pair behaves like radio buttons.
                alipayCB.setBackgroundResource(R.drawable.icon_checked);
                wxCB.setBackgroundResource(R.drawable.icon_unchecked);
                break;
            case R.id.wx_pay_layout:
                if (clickListener != null) {
                    clickListener.onSelectPayWay("wx");
                }
                alipayCB.setBackgroundResource(R.drawable.icon_unchecked);
                wxCB.setBackgroundResource(R.drawable.icon_checked);
                break;
            case R.id.open_btn:
                // Confirming does not dismiss the dialog; closing it after payment is left to the
                // listener.
                if (clickListener != null) {
                    clickListener.onPay();
                }
                break;
            case R.id.close_btn:
                dismiss();
                break;
        }
    }

    public interface ClickListener {
        void onSelectPayWay(String type);

        void onPay();
    }

    private ClickListener clickListener;

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public PayWayDialog(Context context) {
        super(context);
        View localView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_pay_way, null);
        // Binding reads from the inflated view, so the fields are filled before the view is
        // attached to the window.
        ButterKnife.bind(this, localView);
        setContentView(localView);
        final Window localWindow = getWindow();
        if (localWindow != null) {
            WindowManager.LayoutParams layoutParams = localWindow.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            localWindow.setAttributes(layoutParams);
            localWindow.setBackgroundDrawableResource(android.R.color.transparent);

            localWindow.setGravity(Gravity.CENTER);

        }

        // event.getY() is measured inside localView, while getTop() is its offset within its
        // parent. With a top of 40, lifting the finger at y 25 dismisses and lifting at y 60 does
        // not. Returning true consumes every touch that reaches the root view.
        localView.setOnTouchListener((v, event) -> {
            // 获取判断焦点 y 轴是否在 dialog 上方
            int dialogTop = localView.getTop();
            int evenY = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (evenY < dialogTop) {
                    dismiss();
                }
            }
            return true;
        });

    }
}

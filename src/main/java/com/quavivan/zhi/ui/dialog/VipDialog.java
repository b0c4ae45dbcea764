/*
 * Inflates dialog_vip and binds its click handler through ButterKnife. The window is sized to full
 * width and content height, centered over a transparent background. The listener may be set or
 * replaced at any time before a click, since it is read only when the click happens.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;

/**
 * Tells a user without VIP that the full profile is for members. tv_open_vip hands over to
 * VipListener (the VIP page) and closes; iv_close only closes.
 */
public class VipDialog extends Dialog {

    /**
     * Null until setOnClickVipItem is called. While it is null, the open view only closes the
     * dialog.
     */
    private VipListener vipListener;

    public VipDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }
    }

    public void setOnClickVipItem(VipListener vipListener) {
        this.vipListener = vipListener;
    }

    @OnClick({R.id.tv_open_vip, R.id.iv_close})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_open_vip && vipListener != null) {
            vipListener.goVipPage();
        }
        // The callback runs while the dialog is still showing, and dismiss follows for both views.
        dismiss();
    }

    public interface VipListener {
        void goVipPage();
    }
}

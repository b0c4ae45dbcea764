/*
 * Inflates dialog_night into a plain Dialog and lets ButterKnife wire its click method. It then
 * sizes the window to full screen width and content height, centered over a transparent
 * background.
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
 * Late-night reminder that MainActivity shows between 02:00 and 05:59. The layout holds the text;
 * dialog_close closes it.
 */
public class NightDialog extends Dialog {

    public NightDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_night, null);
        // ButterKnife searches the inflated view passed in, not the window, so binding works
        // before setContentView.
        ButterKnife.bind(this, view);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // With a transparent window background, only what the inflated layout draws is
            // visible, not the default dialog background.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }
    }

    @OnClick(R.id.dialog_close)
    public void clickEvent(View view) {
        dismiss();
    }
}

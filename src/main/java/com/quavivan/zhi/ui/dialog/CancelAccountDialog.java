/*
 * Shows the fixed explanation from dialog_cancel_account as a centered, full-width card that
 * closes when know_btn is tapped.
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
 * Tells the user how an account is cancelled. The layout holds the text; know_btn closes it.
 */
public class CancelAccountDialog extends Dialog {

    public CancelAccountDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_account, null);
        // Binding before setContentView works because ButterKnife searches the inflated view, not
        // the window.
        ButterKnife.bind(this, view);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }
    }

    @OnClick(R.id.know_btn)
    public void onViewClick(View view) {
        dismiss();
    }
}

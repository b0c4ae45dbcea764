package com.quavivan.zhi.ui.dialog;

import android.content.Context;

/**
 * Confirms a successful daily sign-in, with one button that closes it (MyTipDialog's layout).
 */
public class SignSuccessDialog extends MyTipDialog {

    private SignSuccessDialog(Context context) {
        super(context);
        getTvContent().setText("签到成功");
    }

    /**
     * Each call builds and shows a new dialog.
     */
    public static void show(Context context) {
        new SignSuccessDialog(context).show();
    }
}

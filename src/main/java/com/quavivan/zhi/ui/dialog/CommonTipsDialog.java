package com.quavivan.zhi.ui.dialog;

import android.content.Context;

/**
 * Shows the given text with one button that closes it (MyTipDialog's layout).
 */
public class CommonTipsDialog extends MyTipDialog {

    public CommonTipsDialog(Context context, String content) {
        super(context);
        getTvContent().setText(content);
    }
}

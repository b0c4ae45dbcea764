package com.quavivan.zhi.ui.dialog;

import android.content.Context;

/**
 * Explains what the "已脱单" state changes for the user, with one button that closes it
 * (MyTipDialog's layout).
 */
public class UserRightDialog extends MyTipDialog {

    public UserRightDialog(Context context) {
        super(context);
        getTvContent().setText("设置为已脱单后，其他用户将无法查看你的主页；切换回单身后恢复可见");
    }
}

package com.quavivan.zhi.ui.dialog;

import android.content.Context;

/**
 * Confirms the relationship state just saved on the privacy screen: if_td 1 is "已脱单", any other
 * value is single. One button closes it (MyTipDialog's layout).
 */
public class StateDialog extends MyTipDialog {

    public StateDialog(Context context, int if_td) {
        super(context);
        getTvContent().setText(if_td == 1
                ? "已切换为已脱单状态，其他用户将无法查看你的主页"
                : "已切换为单身状态，其他用户可以查看你的主页");
    }
}

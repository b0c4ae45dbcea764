package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A message with one button (MyTipDialog's layout). The button reports to the listener, which
 * decides when to close; without a listener it just closes.
 */
public class CommonDialog extends MyTipDialog {

    private onClickListener clickListener;

    public CommonDialog(Context context) {
        super(context);
    }

    public void setContent(String content) {
        getTvContent().setText(content);
    }

    public void setClickListener(onClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void click(View v) {
        if (clickListener != null) {
            clickListener.onClick(this);
        } else {
            super.click(v);
        }
    }

    public interface onClickListener {
        void onClick(Dialog dialog);
    }
}

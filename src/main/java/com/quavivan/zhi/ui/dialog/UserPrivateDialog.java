package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;

/**
 * Asks, before the first WeChat request, for consent to how the other user's WeChat may be used
 * (ProtocolDialog's layout). Agree goes to OnDialogListener, which closes the dialog; cancel only
 * closes it.
 */
public class UserPrivateDialog extends ProtocolDialog {

    private OnDialogListener onDialogListener;

    public UserPrivateDialog(Context context) {
        super(context);
        setTitle("隐私保护");
        setSubContent(new SpannableString("对方的微信号仅供你与对方联系使用，请勿泄露给他人或用于其他用途。同意后继续获取对方微信。"));
        setClickListener(new onClickListener() {
            @Override
            public void onOKClick(Dialog dialog) {
                if (onDialogListener != null) {
                    onDialogListener.onClickAgree();
                }
            }

            @Override
            public void onCancelClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public interface OnDialogListener {
        void onClickAgree();
    }
}

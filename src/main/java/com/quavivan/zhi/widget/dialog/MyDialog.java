package com.quavivan.zhi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavivan.zhi.R;

/**
 * Centered confirm dialog with a title, a message and two buttons, set up by chained calls. A
 * button reports to its listener, which decides when to close; a button without a listener
 * closes the dialog.
 */
public class MyDialog extends Dialog {
    private final TextView mTvTitle;
    private final TextView mTvMessage;
    private final TextView mTvPositive;
    private final TextView mTvNegative;

    public MyDialog(Context context) {
        super(context);
        // Views exist from the constructor on, so the chained setters can run before show().
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my, null);
        setContentView(view);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvMessage = view.findViewById(R.id.tv_message);
        mTvPositive = view.findViewById(R.id.tv_positive);
        mTvNegative = view.findViewById(R.id.tv_negative);
        mTvPositive.setOnClickListener(v -> dismiss());
        mTvNegative.setOnClickListener(v -> dismiss());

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

    /**
     * An overload of Dialog.setTitle(CharSequence): a String argument fills the title view.
     */
    public MyDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public MyDialog setMessage(String message) {
        mTvMessage.setText(message);
        return this;
    }

    public MyDialog setPositiveButton(String text, OnMyDialogButtonClickListener listener) {
        setButton(mTvPositive, text, listener);
        return this;
    }

    public MyDialog setNegativeButton(String text, OnMyDialogButtonClickListener listener) {
        setButton(mTvNegative, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, OnMyDialogButtonClickListener listener) {
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            } else {
                dismiss();
            }
        });
    }

    public interface OnMyDialogButtonClickListener {
        void onClick();
    }
}

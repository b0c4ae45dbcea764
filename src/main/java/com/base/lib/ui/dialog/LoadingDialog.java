/*
 * Loading dialog that the back key and outside touches cannot cancel: the constructor inflates the
 * layout and finds the message view, onCreate attaches that layout, and setMessage writes straight
 * into the view.
 */
package com.base.lib.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.lib.R;

public class LoadingDialog extends AlertDialog {
    private Context mContext;
    private TextView mTvMsg;
    private View mContentView;

    public LoadingDialog(Context context) {
        super(context,R.style.LoadingTheme);
        this.mContext=context;
        initView();
    }

    private void initView() {
        mContentView = View.inflate(mContext, R.layout.dialog_loading,null);
        mTvMsg=mContentView.findViewById(R.id.tv_dialog_loading);
        setCancelable(false); // 不可按返回键取消
        setCanceledOnTouchOutside(false); // 触摸外面不取消
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built in the constructor but only attached here, when the dialog is first
        // created.
        setContentView(mContentView);
    }

    @Override
    public void setMessage(CharSequence message) {
        mTvMsg.setText(message);
    }
}

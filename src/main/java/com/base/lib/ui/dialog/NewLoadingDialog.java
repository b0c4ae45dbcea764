/*
 * Loading dialog showing only an animated image, which the back key and outside touches cannot
 * cancel; the constructor inflates the layout and starts its animation, and onCreate attaches the
 * layout.
 */
package com.base.lib.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.base.lib.R;

public class NewLoadingDialog extends AlertDialog {
    private Context mContext;
    private ImageView mIvLoading;
    private View mContentView;

    public NewLoadingDialog(Context context) {
        super(context,R.style.LoadingTheme);
        this.mContext=context;
        initView();
    }

    private void initView() {
        mContentView = View.inflate(mContext, R.layout.dialog_newloading,null);
        mIvLoading=mContentView.findViewById(R.id.refreshing_drawable_img);
        ((AnimationDrawable) mIvLoading.getBackground()).start();
        setCancelable(false); // 不可按返回键取消
        setCanceledOnTouchOutside(false); // 触摸外面不取消
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mContentView);
    }
}

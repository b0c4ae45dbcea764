/*
 * Alternative base built directly on AppCompatActivity rather than BaseAppActivity. initview runs
 * three abstract hooks in a fixed order: find the views, attach the listeners, then load the data.
 * It also keeps one lazily created loading dialog that is reused across calls. It implements
 * OnClickListener but leaves onClick to subclasses.
 */
package com.quavivan.zhi.ui.activity.base_ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.ui.dialog.LoadingDialog;

public abstract class BaseZhongActivity<P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener {
    protected P mPresenter;
    LoadingDialog mLoadingDialog;//加载框

    public void initview() {
        // Views are found first because the listener and data hooks that follow may use them.
        findviewWithId();
        //监听
        initListener();
        initdata();
    }

    public void showLoading(String s) {
        // No dialog is created or shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            // The dialog is created once per activity under a lock on LoadingDialog.class, then
            // reused.
            synchronized (LoadingDialog.class) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(this);
                }
            }
        }
        mLoadingDialog.setMessage(s);
        // Later calls only change the message of a dialog that is already showing.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    public abstract void findviewWithId();

    public abstract void initdata();

    public abstract void initListener();

}

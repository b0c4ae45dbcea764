/*
 * Presents a pigeon-message card, centered and full width. The dialog itself only inflates
 * dialog_fei_ge, binds its six views and lays out its window. It fills in nothing and handles no
 * clicks, so the caller writes sex, age, place and head image through the getters and gives
 * iv_cancel and tv_open their listeners, and those listeners decide whether the dialog closes.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivan.zhi.R;
import com.quavivan.zhi.widget.RoundImageView;

/**
 * "飞鸽传书" card offering a pigeon message from a stranger. The caller fills the sex, age, place
 * and head image and sets the listeners of the cancel and open controls through the getters.
 */
public class FeiGeDialog extends Dialog {

    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_head)
    RoundImageView rvHead;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_open)
    TextView tvOpen;

    public FeiGeDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fei_ge, null);
        // The views are bound in the constructor, so each getter returns a bound view as soon as
        // the dialog exists.
        ButterKnife.bind(this, view);
        setContentView(view);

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

    public TextView getTvSex() {
        return tvSex;
    }

    public TextView getTvAge() {
        return tvAge;
    }

    public TextView getTvAddress() {
        return tvAddress;
    }

    public RoundImageView getRvHead() {
        return rvHead;
    }

    /**
     * Until the caller sets a listener, a tap here does nothing.
     */
    public ImageView getIvCancel() {
        return ivCancel;
    }

    public TextView getTvOpen() {
        return tvOpen;
    }
}

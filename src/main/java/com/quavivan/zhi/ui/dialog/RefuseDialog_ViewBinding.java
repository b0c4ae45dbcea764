package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills RefuseDialog's text view and both buttons, and sends both clicks to click(View).
 */
public class RefuseDialog_ViewBinding implements Unbinder {
    private RefuseDialog target;

    private View view7f0900ad;
    private View view7f0900ca;

    public RefuseDialog_ViewBinding(RefuseDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefuseDialog_ViewBinding(final RefuseDialog target, View source) {
        this.target = target;

        View view;
        target.stateTV1 = Utils.findRequiredViewAsType(source, R.id.tv_shenfen_state, "field 'stateTV1'", TextView.class);
        // One lookup fills btnno and carries the listener. castView throws if the view is not a
        // Button.
        view = Utils.findRequiredView(source, R.id.btn_shenfen_no, "field 'btnno' and method 'click'");
        target.btnno = Utils.castView(view, R.id.btn_shenfen_no, "field 'btnno'", Button.class);
        view7f0900ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The btn_look id fills the field btnyes.
        view = Utils.findRequiredView(source, R.id.btn_look, "field 'btnyes' and method 'click'");
        target.btnyes = Utils.castView(view, R.id.btn_look, "field 'btnyes'", Button.class);
        view7f0900ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RefuseDialog target = this.target;
        // target is cleared first, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateTV1 = null;
        target.btnno = null;
        target.btnyes = null;

        // Clearing the listeners stops the buttons from holding a reference to the dialog.
        view7f0900ca.setOnClickListener(null);
        view7f0900ca = null;
        view7f0900ad.setOnClickListener(null);
        view7f0900ad = null;
    }
}

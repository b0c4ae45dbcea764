package com.quavivan.zhi.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Binds no fields. It only sends dialog_close clicks to RenZhenDialog.clickEvent(View).
 */
public class RenZhenDialog_ViewBinding implements Unbinder {
    private RenZhenDialog target;

    private View view7f090188;

    public RenZhenDialog_ViewBinding(RenZhenDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public RenZhenDialog_ViewBinding(final RenZhenDialog target, View source) {
        this.target = target;

        View view;
        // Throws if dialog_close is missing from the layout.
        view = Utils.findRequiredView(source, R.id.dialog_close, "method 'clickEvent'");
        view7f090188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RenZhenDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so calling unbind twice throws.
        this.target = null;


        // Clearing the listener stops the view from holding a reference to the dialog.
        view7f090188.setOnClickListener(null);
        view7f090188 = null;
    }
}

/*
 * Binds the verification screen's two input fields and routes submit-button clicks to onViewClick,
 * keeping the button in view7f0900db so that unbind can detach its listener.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class VerifiedActivity_ViewBinding implements Unbinder {
    private VerifiedActivity target;

    /**
     * Holds the submit button only so unbind can remove its click listener.
     */
    private View view7f0900db;

    public VerifiedActivity_ViewBinding(VerifiedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
        this.target = target;

        View view;
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEdtName'", EditText.class);
        target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'mEdtIdCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_verified_submit, "method 'onViewClick'");
        view7f0900db = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive too close together,
        // which limits repeated submits from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerifiedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtName = null;
        target.mEdtIdCard = null;

        // Clearing the listener cuts the path from the view back to the activity through the
        // anonymous listener.
        view7f0900db.setOnClickListener(null);
        view7f0900db = null;
    }
}

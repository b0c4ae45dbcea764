package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills ReasonDialog.stateTV1 and sends cancel-icon clicks to click(View).
 */
public class ReasonDialog_ViewBinding implements Unbinder {
    private ReasonDialog target;

    private View view7f0902fc;

    public ReasonDialog_ViewBinding(ReasonDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReasonDialog_ViewBinding(final ReasonDialog target, View source) {
        this.target = target;

        View view;
        // Throws if et_content is missing or is not an EditText.
        target.stateTV1 = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'stateTV1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'click'");
        view7f0902fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReasonDialog target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateTV1 = null;

        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
    }
}

package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills RandUserDialog's annotated fields and sends clicks on both buttons to click(View).
 */
public class RandUserDialog_ViewBinding implements Unbinder {
    private RandUserDialog target;
    private View view7f0900c5;
    private View view7f0907c9;

    public RandUserDialog_ViewBinding(RandUserDialog target) {
        // Uses the window's decor view as the root. RandUserDialog itself binds against its
        // inflated view instead.
        this(target, target.getWindow().getDecorView());
    }

    public RandUserDialog_ViewBinding(final RandUserDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or has the wrong type. The message names the
        // field.
        target.userRCV = Utils.findRequiredViewAsType(source, R.id.rand_user_rcv, "field 'userRCV'", RecyclerView.class);
        target.msgSpinner = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msgSpinner'", AppCompatSpinner.class);
        view = Utils.findRequiredView(source, R.id.tv_not_show_again, "field 'tvNotShow' and method 'click'");
        target.tvNotShow = Utils.castView(view, R.id.tv_not_show_again, "field 'tvNotShow'", TextView.class);
        view7f0907c9 = view;
        // Debouncing listener that filters rapid repeated taps on the same button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_say_hello, "method 'click'");
        view7f0900c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RandUserDialog target = this.target;
        // target is cleared first, so a second unbind fails immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userRCV = null;
        target.msgSpinner = null;
        target.tvNotShow = null;

        // Removing the listeners stops the views from holding a reference to the dialog.
        view7f0907c9.setOnClickListener(null);
        view7f0907c9 = null;
        view7f0900c5.setOnClickListener(null);
        view7f0900c5 = null;
    }
}

/*
 * Wires the sign-up sex/age screen's views into a SexAgeActivity when constructed, and detaches
 * them in unbind. Each of the four views is looked up by id. The three that have fields are cast
 * and stored on the activity. All four get a debouncing listener that forwards to the single
 * onViewClick method, so that method must tell the views apart by their ids. Each view is also
 * kept in its own field here so that unbind can remove its listener later.
 */
package com.quavivan.zhi.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class SexAgeActivity_ViewBinding implements Unbinder {
    private SexAgeActivity target;

    private View view7f08010a;
    private View view7f080109;
    private View view7f080133;
    private View view7f08030c;

    /**
     * Looks views up in the activity's decor view, so the layout must already be set when this
     * runs.
     */
    public SexAgeActivity_ViewBinding(SexAgeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SexAgeActivity_ViewBinding(final SexAgeActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the error raised when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.icon_sex_man, "field 'ivSexMan' and method 'onViewClick'");
        target.ivSexMan = Utils.castView(view, R.id.icon_sex_man, "field 'ivSexMan'", ImageView.class);
        view7f08010a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_sex_woman, "field 'ivSexWoman' and method 'onViewClick'");
        target.ivSexWoman = Utils.castView(view, R.id.icon_sex_woman, "field 'ivSexWoman'", ImageView.class);
        view7f080109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_birth, "field 'etBirth' and method 'onViewClick'");
        target.etBirth = Utils.castView(view, R.id.edit_birth, "field 'etBirth'", EditText.class);
        view7f080133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The next button has no field on the activity; it is kept only here so its click listener
        // can be removed.
        view = Utils.findRequiredView(source, R.id.tv_register_next, "method 'onViewClick'");
        view7f08030c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call finds target null and throws, so each binding is unbound at most
        // once.
        SexAgeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivSexMan = null;
        target.ivSexWoman = null;
        target.etBirth = null;

        // Removing each listener drops the anonymous class's reference to the activity, so the
        // activity can be released.
        view7f08010a.setOnClickListener(null);
        view7f08010a = null;
        view7f080109.setOnClickListener(null);
        view7f080109 = null;
        view7f080133.setOnClickListener(null);
        view7f080133 = null;
        view7f08030c.setOnClickListener(null);
        view7f08030c = null;
    }
}

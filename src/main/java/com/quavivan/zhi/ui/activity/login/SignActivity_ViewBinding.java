/*
 * Binds the count text and the reward grid into a SignActivity. It routes the back button's clicks
 * to the activity's onClick through a debouncing listener that drops rapid repeat taps. unbind
 * clears both fields and the listener, and throws if it is called a second time.
 */
package com.quavivan.zhi.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class SignActivity_ViewBinding implements Unbinder {

    private SignActivity target;

    private View view7f080109;

    public SignActivity_ViewBinding(SignActivity target) {
        // Looks views up in the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_signin_count, "field 'tvCount'", TextView.class);
        target.rvSignin = Utils.findRequiredViewAsType(source, R.id.rv_sign_in, "field 'rvSignin'", RecyclerView.class);
        // Only the back view is kept, because it is the only view with a listener that unbind must
        // remove.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f080109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
    }

    @Override
    public void unbind() {
        SignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCount = null;
        target.rvSignin = null;

        view7f080109.setOnClickListener(null);
        view7f080109 = null;
    }
}

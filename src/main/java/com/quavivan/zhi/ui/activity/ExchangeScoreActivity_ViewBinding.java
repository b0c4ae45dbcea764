/*
 * Connects an ExchangeScoreActivity to its layout through ButterKnife. The constructor looks up
 * the count input, the needed-points label and the exchange button under a source view. It stores
 * the first two in the activity's fields and sends button clicks to onViewClick. unbind undoes all
 * of this and may run only once.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class ExchangeScoreActivity_ViewBinding implements Unbinder {
    private ExchangeScoreActivity target;

    private View view7f0901ea;

    @UiThread
    public ExchangeScoreActivity_ViewBinding(ExchangeScoreActivity target) {
        // The window's decor view is used as the root, so lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeScoreActivity_ViewBinding(final ExchangeScoreActivity target, View source) {
        this.target = target;

        View view;
        target.countET = Utils.findRequiredViewAsType(source, R.id.exchange_count_et, "field 'countET'", EditText.class);
        target.needPointTV = Utils.findRequiredViewAsType(source, R.id.need_point_tv, "field 'needPointTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.exchange_btn, "method 'onViewClick'");
        view7f0901ea = view;
        // The debouncing listener filters rapid repeated taps before they reach onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeScoreActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countET = null;
        target.needPointTV = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view7f0901ea.setOnClickListener(null);
        view7f0901ea = null;
    }
}

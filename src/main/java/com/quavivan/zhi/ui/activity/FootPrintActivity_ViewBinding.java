/*
 * Connects FootPrintActivity to its layout through ButterKnife. It looks up the TabLayout and
 * ViewPager into mTabLayout and mViewPager. It also sends the back icon's clicks to onViewClick,
 * the method marked with @OnClick. unbind reverses each step once, clearing the fields and the
 * listener.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;

public class FootPrintActivity_ViewBinding implements Unbinder {
    private FootPrintActivity target;

    private View view2131297064;

    @UiThread
    public FootPrintActivity_ViewBinding(FootPrintActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FootPrintActivity_ViewBinding(final FootPrintActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_foot_print, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_foot_print, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_foot_print_back, "method 'onViewClick'");
        // Keeps the back icon so that unbind can remove its listener later.
        view2131297064 = view;
        // The debouncing listener ignores a quick repeat tap, so one tap calls finish once.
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
        FootPrintActivity target = this.target;
        // Guards against a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        // Clearing the listener stops the view from holding the activity through the anonymous
        // class.
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
    }
}

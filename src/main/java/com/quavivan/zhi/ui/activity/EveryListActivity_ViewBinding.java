/*
 * Butter Knife view binding for EveryListActivity. It assigns the TabLayout and ViewPager fields
 * from the layout and clears them on unbind. findRequiredViewAsType throws if an id is missing or
 * the view has another type, so both views must exist in the layout.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;

public class EveryListActivity_ViewBinding implements Unbinder {

    private EveryListActivity target;

    public EveryListActivity_ViewBinding(EveryListActivity target) {
        // Binds against the window's decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EveryListActivity_ViewBinding(EveryListActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_list, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EveryListActivity target = this.target;
        // target is nulled after the first unbind, so calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}

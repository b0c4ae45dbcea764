package com.quavivan.zhi.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;

/**
 * Assigns ZhiYouMessageActivity's tab layout and view pager from its layout and sets them back to
 * null on unbind. There are no click bindings. Both lookups are required, so a missing id fails at
 * bind time, and a second unbind throws because the target is cleared first.
 */
public class ZhiYouMessageActivity_ViewBinding implements Unbinder {
    private ZhiYouMessageActivity target;

    public ZhiYouMessageActivity_ViewBinding(ZhiYouMessageActivity target) {
        // Binds against the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ZhiYouMessageActivity_ViewBinding(ZhiYouMessageActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_list, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ZhiYouMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}

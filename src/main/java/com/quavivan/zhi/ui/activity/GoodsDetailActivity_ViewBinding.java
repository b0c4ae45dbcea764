/*
 * Binds GoodsDetailActivity's banner, five text views, pager and tab layout from its layout, and
 * routes clicks on its add-to-cart and purchase buttons to onClickEvent. The one-argument
 * constructor searches the window's decor view. unbind nulls the fields, removes both click
 * listeners and clears target first, so a second call throws.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.quavivan.zhi.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    private GoodsDetailActivity target;

    /**
     * Hold the add_chart_btn and purchase_btn views so unbind can remove their listeners.
     */
    private View view7f09004f;
    private View view7f090586;

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        target.priceTV = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTV'", TextView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
        target.abstractTV = Utils.findRequiredViewAsType(source, R.id.abstract_tv, "field 'abstractTV'", TextView.class);
        target.dateTimeTV = Utils.findRequiredViewAsType(source, R.id.datetime_tv, "field 'dateTimeTV'", TextView.class);
        target.joinNumTV = Utils.findRequiredViewAsType(source, R.id.join_in_num_tv, "field 'joinNumTV'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // findRequiredView throws if the button is missing from the layout, so the binding fails
        // at once.
        view7f09004f = Utils.findRequiredView(source, R.id.add_chart_btn, "method 'onClickEvent'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap runs onClickEvent once.
        view7f09004f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view7f090586 = Utils.findRequiredView(source, R.id.purchase_btn, "method 'onClickEvent'");
        // The purchase button uses the same handler; onClickEvent tells the two apart by view id.
        view7f090586.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.priceTV = null;
        target.titleTV = null;
        target.abstractTV = null;
        target.dateTimeTV = null;
        target.joinNumTV = null;
        target.viewPager = null;
        target.tabLayout = null;

        // Listeners are removed before the fields are nulled so the buttons no longer point back
        // to the activity.
        view7f09004f.setOnClickListener(null);
        view7f09004f = null;
        view7f090586.setOnClickListener(null);
        view7f090586 = null;
    }
}

package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Connects ZhiYouApplyActivity's layout to its fields and click handler. The constructor looks up
 * four views by id into the activity's fields and sends clicks on back, agree and refuse to
 * onViewClick through debouncing listeners. It keeps those three clickable views so that unbind
 * can detach their listeners, then clears every field. The target is nulled first, so a second
 * unbind throws instead of running twice.
 */
public class ZhiYouApplyActivity_ViewBinding implements Unbinder {
    private ZhiYouApplyActivity target;

    private View viewBack;
    private View viewAgree;
    private View viewRefuse;

    public ZhiYouApplyActivity_ViewBinding(ZhiYouApplyActivity target) {
        // This form binds against the window's decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ZhiYouApplyActivity_ViewBinding(final ZhiYouApplyActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the given description if the id is absent or the view is
        // not of the expected type.
        target.ll_apply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'll_apply'", LinearLayout.class);
        target.tv_wait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tv_wait'", TextView.class);
        target.tVContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'tVContent'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        viewBack = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on agree does
        // not call answerOpera twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClick'");
        viewAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'onViewClick'");
        viewRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZhiYouApplyActivity target = this.target;
        // Because target is cleared just below, calling unbind a second time reaches this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_apply = null;
        target.tv_wait = null;
        target.tVContent = null;
        target.tvTips = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAgree.setOnClickListener(null);
        viewAgree = null;
        viewRefuse.setOnClickListener(null);
        viewRefuse = null;
    }
}

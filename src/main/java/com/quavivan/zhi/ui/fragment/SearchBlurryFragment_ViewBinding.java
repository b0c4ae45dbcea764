/*
 * Connects the layout of SearchBlurryFragment to its view fields and its click handler. The
 * constructor looks up the eight label TextViews and assigns them into the fragment, then finds
 * the eight filter rows and the search button, keeps each in its own field and routes its clicks
 * to onViewClick. unbind reverses this by clearing the fragment's view fields and detaching every
 * listener. It may run only once after construction; a second call throws because target is
 * already null.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class SearchBlurryFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private SearchBlurryFragment target;

    /**
     * One field per clickable view, kept so unbind can detach each listener it set.
     */
    private View view7f090474;
    private View view7f090476;
    private View view7f09046d;
    private View view7f090471;
    private View view7f09046f;
    private View view7f090472;
    private View view7f09046e;
    private View view7f090470;
    private View view7f0900c6;

    public SearchBlurryFragment_ViewBinding(final SearchBlurryFragment target, View source) {
        this.target = target;

        View view;
        // Fails at bind time when the layout lacks the id or the view is not a TextView; the
        // quoted text names the field in that error.
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_search_sex, "field 'mTvSex'", TextView.class);
        target.mTvWedding = Utils.findRequiredViewAsType(source, R.id.tv_search_wedding, "field 'mTvWedding'", TextView.class);
        target.mTvBirth = Utils.findRequiredViewAsType(source, R.id.tv_search_birth, "field 'mTvBirth'", TextView.class);
        target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_search_height, "field 'mTvHeight'", TextView.class);
        target.mTvLive = Utils.findRequiredViewAsType(source, R.id.tv_search_live, "field 'mTvLive'", TextView.class);
        target.mTvBirthPlace = Utils.findRequiredViewAsType(source, R.id.tv_search_birthPlace, "field 'mTvBirthPlace'", TextView.class);
        target.mTvCarHouse = Utils.findRequiredViewAsType(source, R.id.tv_search_carHouse, "field 'mTvCarHouse'", TextView.class);
        target.mTvFriendType = Utils.findRequiredViewAsType(source, R.id.tv_search_friendType, "field 'mTvFriendType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_search_sex, "method 'onViewClick'");
        view7f090474 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap runs onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through so onViewClick can switch on its id.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_wedding, "method 'onViewClick'");
        view7f090476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_birth, "method 'onViewClick'");
        view7f09046d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_height, "method 'onViewClick'");
        view7f090471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The order of these bindings does not matter, because each view is kept in its own field
        // and routes to the same method.
        view = Utils.findRequiredView(source, R.id.ll_search_carHouse, "method 'onViewClick'");
        view7f09046f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_live, "method 'onViewClick'");
        view7f090472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_birthPlace, "method 'onViewClick'");
        view7f09046e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search_friendType, "method 'onViewClick'");
        view7f090470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search_user, "method 'onViewClick'");
        view7f0900c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchBlurryFragment target = this.target;
        // Guards against a second unbind, which would otherwise dereference the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released, so any later call sees the null and throws.
        this.target = null;

        target.mTvSex = null;
        target.mTvWedding = null;
        target.mTvBirth = null;
        target.mTvHeight = null;
        target.mTvLive = null;
        target.mTvBirthPlace = null;
        target.mTvCarHouse = null;
        target.mTvFriendType = null;

        // Removing each listener drops its reference to the fragment before the view field is
        // cleared.
        view7f090474.setOnClickListener(null);
        view7f090474 = null;
        view7f090476.setOnClickListener(null);
        view7f090476 = null;
        view7f09046d.setOnClickListener(null);
        view7f09046d = null;
        view7f090471.setOnClickListener(null);
        view7f090471 = null;
        view7f09046f.setOnClickListener(null);
        view7f09046f = null;
        view7f090472.setOnClickListener(null);
        view7f090472 = null;
        view7f09046e.setOnClickListener(null);
        view7f09046e = null;
        view7f090470.setOnClickListener(null);
        view7f090470 = null;
        view7f0900c6.setOnClickListener(null);
        view7f0900c6 = null;
    }
}

/*
 * Binds the four header text views of PeiDuiFragment from its layout and clears them again on
 * unbind.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class PeiDuiFragment_ViewBinding implements Unbinder {
    private PeiDuiFragment target;

    /**
     * Each lookup throws if the id is missing or the view is not a TextView, so fragment_pei_dui
     * must contain all four ids.
     */
    public PeiDuiFragment_ViewBinding(PeiDuiFragment target, View source) {
        this.target = target;

        target.tvPeopleSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvPeopleSum'", TextView.class);
        target.tvExposure = Utils.findRequiredViewAsType(source, R.id.tv_exposure, "field 'tvExposure'", TextView.class);
        target.tvFangKe = Utils.findRequiredViewAsType(source, R.id.tv_fangKe, "field 'tvFangKe'", TextView.class);
        target.tvUnlock = Utils.findRequiredViewAsType(source, R.id.tv_unlock, "field 'tvUnlock'", TextView.class);
    }

    @Override
    public void unbind() {
        PeiDuiFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fragment code that runs after unbind must expect these fields to be null.
        target.tvPeopleSum = null;
        target.tvExposure = null;
        target.tvFangKe = null;
        target.tvUnlock = null;
    }
}

/*
 * Binds HousreActivity's seven annotated view fields to views looked up by id, and sets them back
 * to null on unbind.
 */
package com.quavivan.zhi.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class HousreActivity_ViewBinding implements Unbinder {
    private HousreActivity target;

    /**
     * Looks views up in the activity window's decor view, so the layout must already be set when
     * this runs.
     */
    public HousreActivity_ViewBinding(HousreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HousreActivity_ViewBinding(HousreActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found or the view has a different type; the quoted
        // field name appears in that error.
        target.ivShiLi = Utils.findRequiredViewAsType(source, R.id.iv_shili, "field 'ivShiLi'", ImageView.class);
        target.iVShiLi = Utils.findRequiredViewAsType(source, R.id.iv_look_shili, "field 'iVShiLi'", ImageView.class);
        target.ivAuthAdd = Utils.findRequiredViewAsType(source, R.id.iv_auth_add, "field 'ivAuthAdd'", ImageView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.tvGoAuth = Utils.findRequiredViewAsType(source, R.id.tv_go_auth, "field 'tvGoAuth'", TextView.class);
        target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
        target.ivZhiMa = Utils.findRequiredViewAsType(source, R.id.iv_zhima, "field 'ivZhiMa'", ImageView.class);
    }

    @Override
    public void unbind() {
        HousreActivity target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShiLi = null;
        target.iVShiLi = null;
        target.ivAuthAdd = null;
        target.tvAdd = null;
        target.tvGoAuth = null;
        target.etScore = null;
        target.ivZhiMa = null;
    }
}

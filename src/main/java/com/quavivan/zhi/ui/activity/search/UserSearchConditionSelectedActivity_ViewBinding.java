/*
 * Binds each view field of UserSearchConditionSelectedActivity by its id and clears them again.
 * The constructors look up every view under a root view and assign it to the activity's
 * package-private field. They fail with an exception that names the field when a view is missing
 * or of another type. unbind nulls the same fields and may run only once per binding.
 */
package com.quavivan.zhi.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class UserSearchConditionSelectedActivity_ViewBinding implements Unbinder {
    private UserSearchConditionSelectedActivity target;

    public UserSearchConditionSelectedActivity_ViewBinding(UserSearchConditionSelectedActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public UserSearchConditionSelectedActivity_ViewBinding(UserSearchConditionSelectedActivity target,
                                                           View source) {
        this.target = target;

        target.state_bar = Utils.findRequiredView(source, R.id.state_bar, "field 'state_bar'");
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.rv_sex = Utils.findRequiredViewAsType(source, R.id.rv_sex, "field 'rv_sex'", RecyclerView.class);
        target.rv_marry = Utils.findRequiredViewAsType(source, R.id.rv_marry, "field 'rv_marry'",
                RecyclerView.class);
        target.rv_friends_type = Utils.findRequiredViewAsType(source, R.id.rv_friends_type,
                "field 'rv_friends_type'", RecyclerView.class);
        target.rv_car_house = Utils.findRequiredViewAsType(source, R.id.rv_car_house, "field 'rv_car_house'",
                RecyclerView.class);
        target.tv_high_val = Utils.findRequiredViewAsType(source, R.id.tv_high_val, "field 'tv_high_val'",
                TextView.class);
        target.tv_age_val = Utils.findRequiredViewAsType(source, R.id.tv_age_val, "field 'tv_age_val'",
                TextView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
        target.et_orign_live = Utils.findRequiredViewAsType(source, R.id.et_orign_live, "field 'et_orign_live'",
                EditText.class);
        target.et_now_live = Utils.findRequiredViewAsType(source, R.id.et_now_live, "field 'et_now_live'",
                EditText.class);
    }

    @Override
    public void unbind() {
        UserSearchConditionSelectedActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the check above and throw, instead
        // of nulling the fields again.
        this.target = null;

        // Nulls exactly the fields set in the constructor, dropping the activity's references to
        // its views.
        target.state_bar = null;
        target.iv_back = null;
        target.rv_sex = null;
        target.rv_marry = null;
        target.rv_friends_type = null;
        target.rv_car_house = null;
        target.tv_high_val = null;
        target.tv_age_val = null;
        target.tv_save = null;
        target.et_orign_live = null;
        target.et_now_live = null;
    }
}

/*
 * Binds the five views of JoinInPlayActivity: the constructor looks each one up by id in the given
 * root and assigns it to the activity's field, failing if a view is missing or of another type,
 * and unbind() clears them again.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class JoinInPlayActivity_ViewBinding implements Unbinder {
  private JoinInPlayActivity target;

  public JoinInPlayActivity_ViewBinding(JoinInPlayActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public JoinInPlayActivity_ViewBinding(JoinInPlayActivity target, View source) {
    this.target = target;

    target.phoneET = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneET'", EditText.class);
    target.descET = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'descET'", EditText.class);
    target.manRB = Utils.findRequiredViewAsType(source, R.id.gender_man, "field 'manRB'", RadioButton.class);
    target.womanRB = Utils.findRequiredViewAsType(source, R.id.gender_woman, "field 'womanRB'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    JoinInPlayActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneET = null;
    target.descET = null;
    target.manRB = null;
    target.womanRB = null;
    target.radioGroup = null;
  }
}

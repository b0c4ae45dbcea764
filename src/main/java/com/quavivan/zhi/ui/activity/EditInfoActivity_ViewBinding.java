/*
 * Butter Knife view binding that assigns EditInfoActivity's two EditText fields from its layout
 * and nulls them again on unbind. findRequiredViewAsType throws if either id is missing or has the
 * wrong type.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class EditInfoActivity_ViewBinding implements Unbinder {

	private EditInfoActivity target;

	public EditInfoActivity_ViewBinding(EditInfoActivity target) {
		// Uses the window's decor view as the root, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public EditInfoActivity_ViewBinding(EditInfoActivity target, View source) {
		this.target = target;

		target.mEdtInfo = Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'mEdtInfo'", EditText.class);
		target.mEdtInfoMore = Utils.findRequiredViewAsType(source, R.id.edit_info_more, "field 'mEdtInfoMore'", EditText.class);
	}

	@Override
	public void unbind() {
		EditInfoActivity target = this.target;
		// A second unbind throws instead of silently passing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mEdtInfo = null;
		target.mEdtInfoMore = null;
	}
}

/*
 * Binds a CreateDiaryActivity to its inflated layout. The constructor looks up seven views by
 * resource ID and stores them in the activity's fields. It also attaches click listeners to three
 * more views, and each listener forwards to the activity's onViewClick. unbind undoes both steps
 * and works only once per binding object: a second call throws IllegalStateException.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.textutillib.RichEditText;

public class CreateDiaryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CreateDiaryActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners. They are never
   * exposed.
   */
  private View view1117, view1114, view1096;

  @UiThread public CreateDiaryActivity_ViewBinding(CreateDiaryActivity target) {
    // Passes the window's decor view as the search root, so IDs anywhere in the activity's
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public CreateDiaryActivity_ViewBinding(final CreateDiaryActivity target, View source) {
    this.target = target;

    View view;
    // If the ID is missing or the view is of a different class, findRequiredViewAsType throws. The
    // quoted description names the field that failed.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_create_topic_img, "field 'mRecyclerView'", RecyclerView.class);
    target.moodRecyclerView = Utils.findRequiredViewAsType(source, R.id.mood_rcv, "field 'moodRecyclerView'", RecyclerView.class);
    target.titleET = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleET'", EditText.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'locationTV'", TextView.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_create_diary_content, "field 'mEdtContent'", RichEditText.class);
    target.permissionGroup = Utils.findRequiredViewAsType(source, R.id.permission_group, "field 'permissionGroup'", RadioGroup.class);
    // The local variable view is reused for each clickable view and then copied into its own
    // field.
    view = Utils.findRequiredView(source, R.id.iv_create_topic_pic, "method 'onViewClick'");
    view1117 = view;
    // DebouncingOnClickListener collapses clicks that fire in quick succession into one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_create_topic_at, "method 'onViewClick'");
    view1114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_address, "method 'onViewClick'");
    view1096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    CreateDiaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above rejects any later call even if
    // the code below throws.
    this.target = null;

    target.mRecyclerView = null;
    target.moodRecyclerView = null;
    target.titleET = null;
    target.timeTV = null;
    target.locationTV = null;
    target.mEdtContent = null;
    target.permissionGroup = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop referencing it.
    view1117.setOnClickListener(null);
    view1117 = null;
    view1114.setOnClickListener(null);
    view1114 = null;
    view1096.setOnClickListener(null);
    view1096 = null;
  }
}

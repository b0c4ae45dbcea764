/*
 * Binds a CreateTopicActivity to its layout. The constructor finds the title and content editors,
 * the image list and the address label, and stores them in the activity's fields. It also attaches
 * click listeners to four views, and each one calls the activity's onViewClick, which switches on
 * the clicked view's ID. unbind clears those fields and listeners, and may run only once per
 * binding object.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.textutillib.RichEditText;

public class CreateTopicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null check there rejects a second unbind.
   */
  private CreateTopicActivity target;

  /**
   * Each view is kept only so unbind can remove its listener.
   */
  private View view1117, view1114, view1115, view1096;

  @UiThread public CreateTopicActivity_ViewBinding(CreateTopicActivity target) {
    // Passes the decor view as the root, so the lookup covers the activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public CreateTopicActivity_ViewBinding(final CreateTopicActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the ID is absent or the view has the wrong class.
    target.mEdtTitle = Utils.findRequiredViewAsType(source, R.id.edt_create_topic_title, "field 'mEdtTitle'", EditText.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_create_topic_content, "field 'mEdtContent'", RichEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_create_topic_img, "field 'mRecyclerView'", RecyclerView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.tv_create_topic_address, "field 'locationTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_create_topic_pic, "method 'onViewClick'");
    view1117 = view;
    // DebouncingOnClickListener merges rapid repeat taps into one doClick call.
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
    // This topic-picker button reaches onViewClick, which starts SearchIssueActivity.
    view = Utils.findRequiredView(source, R.id.iv_create_topic_topic, "method 'onViewClick'");
    view1115 = view;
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
    CreateTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails the guard above even if the code below
    // throws.
    this.target = null;

    target.mEdtTitle = null;
    target.mEdtContent = null;
    target.mRecyclerView = null;
    target.locationTV = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    view1117.setOnClickListener(null);
    view1117 = null;
    view1114.setOnClickListener(null);
    view1114 = null;
    view1115.setOnClickListener(null);
    view1115 = null;
    view1096.setOnClickListener(null);
    view1096 = null;
  }
}

/*
 * Connects the report screen's views to its fields and handlers, and disconnects them again. Each
 * of the seven radio buttons is looked up, cast to RadioButton, stored on the activity and given a
 * checked-change listener that forwards to onViewChecked. The reason field is bound without a
 * listener, and the submit button forwards its clicks to viewClick. The views that carry listeners
 * are also kept in this object, so unbind can remove those listeners after clearing the activity's
 * fields.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * These are kept apart from the activity's fields because unbind nulls those fields before it
   * removes the listeners.
   */
  private View radioBtn1View;
  private View radioBtn2View;
  private View radioBtn3View;
  private View radioBtn4View;
  private View radioBtn5View;
  private View radioBtn6View;
  private View radioBtn7View;
  private View btnReportView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist in the
   * activity's content.
   */
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the handler method, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.radio_btn1, "field 'radioBtn1' and method 'onViewChecked'");
    // castView throws if the view found under this id is not a RadioButton.
    target.radioBtn1 = Utils.castView(view, R.id.radio_btn1, "field 'radioBtn1'", RadioButton.class);
    radioBtn1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p0 is the button whose state changed and p1 is its new state; both are passed on
        // unchanged.
        target.onViewChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn2, "field 'radioBtn2' and method 'onViewChecked'");
    target.radioBtn2 = Utils.castView(view, R.id.radio_btn2, "field 'radioBtn2'", RadioButton.class);
    radioBtn2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn3, "field 'radioBtn3' and method 'onViewChecked'");
    target.radioBtn3 = Utils.castView(view, R.id.radio_btn3, "field 'radioBtn3'", RadioButton.class);
    radioBtn3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn4, "field 'radioBtn4' and method 'onViewChecked'");
    target.radioBtn4 = Utils.castView(view, R.id.radio_btn4, "field 'radioBtn4'", RadioButton.class);
    radioBtn4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn5, "field 'radioBtn5' and method 'onViewChecked'");
    target.radioBtn5 = Utils.castView(view, R.id.radio_btn5, "field 'radioBtn5'", RadioButton.class);
    radioBtn5View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn6, "field 'radioBtn6' and method 'onViewChecked'");
    target.radioBtn6 = Utils.castView(view, R.id.radio_btn6, "field 'radioBtn6'", RadioButton.class);
    radioBtn6View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn7, "field 'radioBtn7' and method 'onViewChecked'");
    target.radioBtn7 = Utils.castView(view, R.id.radio_btn7, "field 'radioBtn7'", RadioButton.class);
    radioBtn7View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewChecked(p0, p1);
      }
    });
    // The text field needs only a field reference, because viewClick reads its text at submit
    // time.
    target.reasonET = Utils.findRequiredViewAsType(source, R.id.reason_et, "field 'reasonET'", EditText.class);
    // This view is not stored on the activity, only here, so that unbind can detach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'viewClick'");
    btnReportView = view;
    // DebouncingOnClickListener suppresses clicks that follow too quickly after an accepted one,
    // so a fast double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; the listeners are then removed through the views
    // this object kept.
    target.radioBtn1 = null;
    target.radioBtn2 = null;
    target.radioBtn3 = null;
    target.radioBtn4 = null;
    target.radioBtn5 = null;
    target.radioBtn6 = null;
    target.radioBtn7 = null;
    target.reasonET = null;

    ((CompoundButton) radioBtn1View).setOnCheckedChangeListener(null);
    // Once the listener is removed, no later state change can call onViewChecked on an activity
    // whose button fields are now null.
    radioBtn1View = null;
    ((CompoundButton) radioBtn2View).setOnCheckedChangeListener(null);
    radioBtn2View = null;
    ((CompoundButton) radioBtn3View).setOnCheckedChangeListener(null);
    radioBtn3View = null;
    ((CompoundButton) radioBtn4View).setOnCheckedChangeListener(null);
    radioBtn4View = null;
    ((CompoundButton) radioBtn5View).setOnCheckedChangeListener(null);
    radioBtn5View = null;
    ((CompoundButton) radioBtn6View).setOnCheckedChangeListener(null);
    radioBtn6View = null;
    ((CompoundButton) radioBtn7View).setOnCheckedChangeListener(null);
    radioBtn7View = null;
    // Once the click listener is removed, a late click can no longer reach viewClick after
    // unbinding.
    btnReportView.setOnClickListener(null);
    btnReportView = null;
  }
}

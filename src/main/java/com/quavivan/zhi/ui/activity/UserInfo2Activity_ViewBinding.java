/*
 * Binds the four photo views of UserInfo2Activity to its fields and sends clicks on them and on
 * the next button to onViewClick, then undoes all of that in unbind. unbind may run only once per
 * binding.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.XImageView;

public class UserInfo2Activity_ViewBinding implements Unbinder {
  private UserInfo2Activity target;

  private View photo1View;
  private View photo2View;
  private View photo3View;
  private View photo4View;
  private View nextButtonView;

  public UserInfo2Activity_ViewBinding(UserInfo2Activity target) {
    // Uses the window's decor view as the root for finding the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfo2Activity_ViewBinding(final UserInfo2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the layout lacks the id, so a
    // missing view fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_photo1, "field 'mIvPhoto1' and method 'onViewClick'");
    target.mIvPhoto1 = Utils.castView(view, R.id.iv_photo1, "field 'mIvPhoto1'", XImageView.class);
    photo1View = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo2, "field 'mIvPhoto2' and method 'onViewClick'");
    target.mIvPhoto2 = Utils.castView(view, R.id.iv_photo2, "field 'mIvPhoto2'", XImageView.class);
    photo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo3, "field 'mIvPhoto3' and method 'onViewClick'");
    target.mIvPhoto3 = Utils.castView(view, R.id.iv_photo3, "field 'mIvPhoto3'", XImageView.class);
    photo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo4, "field 'mIvPhoto4' and method 'onViewClick'");
    target.mIvPhoto4 = Utils.castView(view, R.id.iv_photo4, "field 'mIvPhoto4'", XImageView.class);
    photo4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The next button has no field in the activity; only its listener is bound, and the view is
    // kept here so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.btn_register2_next, "method 'onViewClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfo2Activity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto1 = null;
    target.mIvPhoto2 = null;
    target.mIvPhoto3 = null;
    target.mIvPhoto4 = null;

    // Removing the listeners drops the references from these views to the activity that the
    // anonymous listeners hold.
    photo1View.setOnClickListener(null);
    photo1View = null;
    photo2View.setOnClickListener(null);
    photo2View = null;
    photo3View.setOnClickListener(null);
    photo3View = null;
    photo4View.setOnClickListener(null);
    photo4View = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}

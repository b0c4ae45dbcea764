/*
 * Connects WorkAuthActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields, and gives the six clickable views a debouncing listener that
 * forwards to onViewClick. unbind reverses this by nulling the fields and detaching the listeners,
 * and it may run only once per binding.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.XImageView;

public class WorkAuthActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private WorkAuthActivity target;

  /**
   * The clickable views are also kept here so that unbind can remove their listeners; two of them,
   * ll_auth_way and tv_go_auth, have no activity field at all.
   */
  private View view7f090939;

  private View view7f090480;

  private View view7f090940;

  private View view7f090310;

  private View view7f09043a;

  private View view7f09074b;

  @UiThread
  public WorkAuthActivity_ViewBinding(WorkAuthActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkAuthActivity_ViewBinding(final WorkAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description string, if the id is missing from the bound
    // layout, so every id looked up here must exist there.
    target.mTvSelectWay = Utils.findRequiredViewAsType(source, R.id.tv_select_way, "field 'mTvSelectWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiv_example_auth_image, "field 'mXivExampleAuthImage' and method 'onViewClick'");
    target.mXivExampleAuthImage = Utils.castView(view, R.id.xiv_example_auth_image, "field 'mXivExampleAuthImage'", XImageView.class);
    view7f090939 = view;
    // Clicks pass through DebouncingOnClickListener, which filters rapid repeated clicks before
    // forwarding to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvExampleTip = Utils.findRequiredViewAsType(source, R.id.tv_example_tip, "field 'mTvExampleTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_upload, "field 'mLlUpload' and method 'onViewClick'");
    target.mLlUpload = Utils.castView(view, R.id.ll_upload, "field 'mLlUpload'", LinearLayout.class);
    view7f090480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiv_user_auth_image, "field 'mXivUserAuthImage' and method 'onViewClick'");
    target.mXivUserAuthImage = Utils.castView(view, R.id.xiv_user_auth_image, "field 'mXivUserAuthImage'", XImageView.class);
    view7f090940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_auth_image, "field 'mIvDeleteAuthImage' and method 'onViewClick'");
    target.mIvDeleteAuthImage = Utils.castView(view, R.id.iv_delete_auth_image, "field 'mIvDeleteAuthImage'", ImageView.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLlCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'mLlCompanyName'", LinearLayout.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    // These last two views only carry click handlers, so they are looked up without a cast or a
    // field assignment.
    view = Utils.findRequiredView(source, R.id.ll_auth_way, "method 'onViewClick'");
    view7f09043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_auth, "method 'onViewClick'");
    view7f09074b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAuthActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectWay = null;
    target.mXivExampleAuthImage = null;
    target.mTvExampleTip = null;
    target.mLlUpload = null;
    target.mXivUserAuthImage = null;
    target.mIvDeleteAuthImage = null;
    target.mLlCompanyName = null;
    target.mEtCompanyName = null;

    // Removing each listener drops its reference to the activity before the view reference itself
    // is cleared.
    view7f090939.setOnClickListener(null);
    view7f090939 = null;
    view7f090480.setOnClickListener(null);
    view7f090480 = null;
    view7f090940.setOnClickListener(null);
    view7f090940 = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f09074b.setOnClickListener(null);
    view7f09074b = null;
  }
}

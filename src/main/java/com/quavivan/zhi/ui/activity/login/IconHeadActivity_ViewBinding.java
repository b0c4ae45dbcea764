/*
 * ButterKnife binding for IconHeadActivity. The constructor looks up views by id in the given root
 * and stores three of them in the activity's fields. It also keeps its own references to the three
 * clickable views so their listeners can be removed later. unbind drops both sets in one call, and
 * that call may run only once.
 */
package com.quavivan.zhi.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.widget.RoundImageView;

/**
 * Fills IconHeadActivity's 3 @BindView fields and routes clicks on iv_head, tv_nick_tip,
 * tv_register_next to onViewClick. unbind() clears them again.
 */
public class IconHeadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null first, which is what makes a
   * second call throw.
   */
  private IconHeadActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same view also sits in target.ivHead.
   */
  private View ivHeadView;

  private View tvNickTipView;

  private View tvRegisterNextView;

  /**
   * Uses the window's decor view as the root, so each id is searched in the whole activity layout.
   * The content view must already be set.
   */
  @UiThread
  public IconHeadActivity_ViewBinding(IconHeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IconHeadActivity_ViewBinding(final IconHeadActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_head is absent. The quoted text only names the field and the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    ivHeadView = view;
    // Debounced: a second tap that arrives before the main thread re-enables clicks never reaches
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.edit_nickName, "field 'etNickName'", EditText.class);
    // The field tvAddressTip is filled from the tv_head_tip id.
    target.tvAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_head_tip, "field 'tvAddressTip'", TextView.class);
    // tv_nick_tip gets a click route but no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_nick_tip, "method 'onViewClick'");
    tvNickTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_next, "method 'onViewClick'");
    tvRegisterNextView = view;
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
    IconHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.etNickName = null;
    target.tvAddressTip = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNickTipView.setOnClickListener(null);
    tvNickTipView = null;
    tvRegisterNextView.setOnClickListener(null);
    tvRegisterNextView = null;
  }
}

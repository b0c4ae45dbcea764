/*
 * Binds the auth screen's seven rows, each made of an authed text plus a go-auth text. Clicks on
 * all seven go-auth texts and on fl_auth_reason go to the activity's one onViewClick, which must
 * branch on the clicked view's id. Each clicked view is kept in a field of its own so unbind can
 * remove its listener and drop that listener's hold on the activity. Build it once the layout is
 * set and call unbind once; a second call throws.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills MyAuthActivity's 14 @BindView fields and routes clicks on its 8 click ids to onViewClick.
 * unbind() clears them again.
 */
public class MyAuthActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null once unbind has run, which is how a repeat call is
   * detected.
   */
  private MyAuthActivity target;

  /**
   * Eight listener holders, one per click id. fl_auth_reason has no matching activity field, so
   * this is the only reference to it here.
   */
  private View flAuthReasonView;

  private View tvRealNameGoAuthView;

  private View tvWorkGoAuthView;

  private View tvEducationGoAuthView;

  private View tvZhimaGoAuthView;

  private View tvHouseGoAuthView;

  private View tvCarGoAuthView;

  private View tvSmileGoAuthView;

  @UiThread
  public MyAuthActivity_ViewBinding(MyAuthActivity target) {
    // Uses the decor view as root. All fifteen ids are required, so a layout lacking any of them
    // throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAuthActivity_ViewBinding(final MyAuthActivity target, View source) {
    this.target = target;

    // Reused for each clicked view in turn; its value is copied to a holder field before the next
    // lookup replaces it.
    View view;
    target.mTvRealNameAuthed = Utils.findRequiredViewAsType(source, R.id.tv_real_name_authed, "field 'mTvRealNameAuthed'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the listener;
    // castView throws if the view is not a TextView. Every go-auth row below repeats this shape.
    view = Utils.findRequiredView(source, R.id.tv_real_name_go_auth, "field 'mTvRealNameGoAuth' and method 'onViewClick'");
    target.mTvRealNameGoAuth = Utils.castView(view, R.id.tv_real_name_go_auth, "field 'mTvRealNameGoAuth'", TextView.class);
    tvRealNameGoAuthView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method and pass the clicked view as p0.
        target.onViewClick(p0);
      }
    });
    target.mTvWorkAuthed = Utils.findRequiredViewAsType(source, R.id.tv_work_authed, "field 'mTvWorkAuthed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_work_go_auth, "field 'mTvWorkGoAuth' and method 'onViewClick'");
    target.mTvWorkGoAuth = Utils.castView(view, R.id.tv_work_go_auth, "field 'mTvWorkGoAuth'", TextView.class);
    tvWorkGoAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvEducationAuthed = Utils.findRequiredViewAsType(source, R.id.tv_education_authed, "field 'mTvEducationAuthed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_education_go_auth, "field 'mTvEducationGoAuth' and method 'onViewClick'");
    target.mTvEducationGoAuth = Utils.castView(view, R.id.tv_education_go_auth, "field 'mTvEducationGoAuth'", TextView.class);
    tvEducationGoAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvZhiMaAuthed = Utils.findRequiredViewAsType(source, R.id.tv_zhima_authed, "field 'mTvZhiMaAuthed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhima_go_auth, "field 'mTvZhiMaGoAuth' and method 'onViewClick'");
    target.mTvZhiMaGoAuth = Utils.castView(view, R.id.tv_zhima_go_auth, "field 'mTvZhiMaGoAuth'", TextView.class);
    tvZhimaGoAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvHouseAuthed = Utils.findRequiredViewAsType(source, R.id.tv_house_authed, "field 'mTvHouseAuthed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_house_go_auth, "field 'mTvHouseGoAuth' and method 'onViewClick'");
    target.mTvHouseGoAuth = Utils.castView(view, R.id.tv_house_go_auth, "field 'mTvHouseGoAuth'", TextView.class);
    tvHouseGoAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvCarAuthed = Utils.findRequiredViewAsType(source, R.id.tv_car_authed, "field 'mTvCarAuthed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_go_auth, "field 'mTvCarGoAuth' and method 'onViewClick'");
    target.mTvCarGoAuth = Utils.castView(view, R.id.tv_car_go_auth, "field 'mTvCarGoAuth'", TextView.class);
    tvCarGoAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvSmileAuthed = Utils.findRequiredViewAsType(source, R.id.tv_smile_authed, "field 'mTvSmileAuthed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_smile_go_auth, "field 'mTvSmileGoAuth' and method 'onViewClick'");
    target.mTvSmileGoAuth = Utils.castView(view, R.id.tv_smile_go_auth, "field 'mTvSmileGoAuth'", TextView.class);
    tvSmileGoAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound last and only as a click target. If any earlier id is missing, the constructor throws
    // before this listener is attached.
    view = Utils.findRequiredView(source, R.id.fl_auth_reason, "method 'onViewClick'");
    flAuthReasonView = view;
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
    MyAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means the guard above rejects any later call.
    this.target = null;

    // All fourteen fields go to null, so the activity must not touch them after unbind.
    target.mTvRealNameAuthed = null;
    target.mTvRealNameGoAuth = null;
    target.mTvWorkAuthed = null;
    target.mTvWorkGoAuth = null;
    target.mTvEducationAuthed = null;
    target.mTvEducationGoAuth = null;
    target.mTvZhiMaAuthed = null;
    target.mTvZhiMaGoAuth = null;
    target.mTvHouseAuthed = null;
    target.mTvHouseGoAuth = null;
    target.mTvCarAuthed = null;
    target.mTvCarGoAuth = null;
    target.mTvSmileAuthed = null;
    target.mTvSmileGoAuth = null;

    // Each listener is removed before its holder is nulled. The order among the eight does not
    // matter, since none depends on another.
    flAuthReasonView.setOnClickListener(null);
    flAuthReasonView = null;
    tvRealNameGoAuthView.setOnClickListener(null);
    tvRealNameGoAuthView = null;
    tvWorkGoAuthView.setOnClickListener(null);
    tvWorkGoAuthView = null;
    tvEducationGoAuthView.setOnClickListener(null);
    tvEducationGoAuthView = null;
    tvZhimaGoAuthView.setOnClickListener(null);
    tvZhimaGoAuthView = null;
    tvHouseGoAuthView.setOnClickListener(null);
    tvHouseGoAuthView = null;
    tvCarGoAuthView.setOnClickListener(null);
    tvCarGoAuthView = null;
    tvSmileGoAuthView.setOnClickListener(null);
    tvSmileGoAuthView = null;
  }
}

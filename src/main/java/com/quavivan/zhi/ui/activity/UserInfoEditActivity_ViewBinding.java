/*
 * Connects the views of UserInfoEditActivity's layout to the activity's fields through
 * ButterKnife, and routes every click on the twelve clickable views to the activity's single
 * clickView method. The constructor looks up each view by id, casts it to its field's type and
 * assigns it, keeping the clickable ones in private fields. unbind then reverses this: it empties
 * the activity's view fields, removes the click listeners and drops those references, and may be
 * called only once per binding.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.util.DefineProgressView;
import com.quavivan.zhi.widget.RoundImageView;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that has already
   * been released, which is how unbind detects a second call.
   */
  private UserInfoEditActivity target;

  /**
   * Each view field below holds one clickable view only so that unbind can later remove its
   * listener; the activity never reads these fields.
   */
  private View view2131297019;

  private View view2131297333;

  private View view2131298487;

  private View view2131298307;

  private View view2131297363;

  private View view2131296438;

  private View view2131297334;

  private View view2131298337;

  private View view2131298272;

  private View view2131298287;

  private View view2131297314;

  private View view2131296913;

  /**
   * Uses the window's decor view as the search root, so every id must be found somewhere in the
   * activity's whole window hierarchy, and the content view must already be set before this runs.
   */
  public UserInfoEditActivity_ViewBinding(UserInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls clickView on it.
   */
  public UserInfoEditActivity_ViewBinding(final UserInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source, and the quoted description is
    // what the error message names, so a layout that drops a view fails here at bind time rather
    // than later with a null field.
    target.rvTopImage = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTopImage'", RoundImageView.class);
    // This view serves both as a field and as a click target, so it is found once, then cast and
    // stored, and the same reference also gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'clickView'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    view2131297019 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been handled, so a quick double tap on the camera icon reaches clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same clickView, so that method has to
        // tell the sources apart by the id of the view it receives.
        target.clickView(p0);
      }
    });
    target.tvNameAge = Utils.findRequiredViewAsType(source, R.id.tv_name_age, "field 'tvNameAge'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvAboutMe = Utils.findRequiredViewAsType(source, R.id.tv_about_me, "field 'tvAboutMe'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'tvVehicle'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvMoneyYear = Utils.findRequiredViewAsType(source, R.id.tv_money_year, "field 'tvMoneyYear'", TextView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.tvAboutYou = Utils.findRequiredViewAsType(source, R.id.tv_about_you, "field 'tvAboutYou'", TextView.class);
    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
    target.LlNameEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_name_edit, "field 'LlNameEditLayout'", LinearLayout.class);
    // The field is typed RelativeLayout even though its id starts with ll_; castView checks the
    // real view class, so changing the layout element's type without changing the field would
    // throw here.
    view = Utils.findRequiredView(source, R.id.ll_about_me_edit, "field 'LlAboutMeLayout' and method 'clickView'");
    target.LlAboutMeLayout = Utils.castView(view, R.id.ll_about_me_edit, "field 'LlAboutMeLayout'", RelativeLayout.class);
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The voice introduce text is the third and last view that is both stored in a field and wired
    // to clickView; the click-only views begin after tvXiYan.
    view = Utils.findRequiredView(source, R.id.tv_voice_introduce, "field 'tvIntroduce' and method 'clickView'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_voice_introduce, "field 'tvIntroduce'", TextView.class);
    view2131298487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.layoutVoiceIntroduce = Utils.findRequiredViewAsType(source, R.id.layout_voice_introduce, "field 'layoutVoiceIntroduce'", LinearLayout.class);
    target.layoutVoicePlay = Utils.findRequiredViewAsType(source, R.id.layout_voice_play, "field 'layoutVoicePlay'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    target.tvHunYin = Utils.findRequiredViewAsType(source, R.id.tv_hunying, "field 'tvHunYin'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progressBar'", DefineProgressView.class);
    target.recyclerThree = Utils.findRequiredViewAsType(source, R.id.three_recycle, "field 'recyclerThree'", RecyclerView.class);
    target.tvXiYan = Utils.findRequiredViewAsType(source, R.id.tv_smoke, "field 'tvXiYan'", TextView.class);
    // The save button and the views that follow are looked up for their clicks only; they set no
    // field on the activity, which is why unbind has no matching target assignments for them.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'clickView'");
    view2131298307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_information_edit, "method 'clickView'");
    view2131297363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_official_more, "method 'clickView'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_you_edit, "method 'clickView'");
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'clickView'");
    view2131298337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'clickView'");
    view2131298272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_three, "method 'clickView'");
    view2131298287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_voice_play_pause, "method 'clickView'");
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The delete icon is the last of the twelve click bindings, and unbind clears it last as well.
    view = Utils.findRequiredView(source, R.id.icon_delete, "method 'clickView'");
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Call this once when the activity is torn down; after it returns, the activity's view fields
   * are null and no bound view forwards clicks any more.
   */
  @Override
  public void unbind() {
    UserInfoEditActivity target = this.target;
    // A second call fails fast instead of dereferencing the view fields it has already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read into a local and the field cleared before any other step, so a later call
    // hits the check above even if a step below were to throw.
    this.target = null;

    // Nulling these fields lets the activity release its references to the view hierarchy.
    target.rvTopImage = null;
    target.ivCamera = null;
    target.tvNameAge = null;
    target.ivVip = null;
    target.tvAboutMe = null;
    target.tvAddress = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvStar = null;
    target.tvWork = null;
    target.tvVehicle = null;
    target.tvHouse = null;
    target.tvMoneyYear = null;
    target.rvTag = null;
    target.tvAboutYou = null;
    target.rvDynamic = null;
    target.LlNameEditLayout = null;
    target.LlAboutMeLayout = null;
    target.tvIntroduce = null;
    target.layoutVoiceIntroduce = null;
    target.layoutVoicePlay = null;
    target.tvTime = null;
    target.ivPause = null;
    target.tvHunYin = null;
    target.progressBar = null;
    target.recyclerThree = null;
    target.tvXiYan = null;

    // Removing each listener breaks the link from the view to the anonymous listener, and through
    // it to the captured activity, so a view that outlives the activity does not keep it
    // reachable.
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131298487.setOnClickListener(null);
    view2131298487 = null;
    view2131298307.setOnClickListener(null);
    view2131298307 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    view2131298337.setOnClickListener(null);
    view2131298337 = null;
    view2131298272.setOnClickListener(null);
    view2131298272 = null;
    view2131298287.setOnClickListener(null);
    view2131298287 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
  }
}

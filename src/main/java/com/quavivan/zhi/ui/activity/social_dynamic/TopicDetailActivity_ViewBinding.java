/*
 * Connects the views of the topic detail screen to fields of TopicDetailActivity and sends clicks
 * on eleven of those views to the activity's single onViewClick method. The constructor looks up
 * every view by id under a root view, casts it to the field's type and assigns it. It also keeps
 * the eleven clickable views in private fields, so that unbind can later detach their listeners.
 * Construction must come first and unbind at most once after it: unbind clears every assigned
 * field and listener, and a second call throws.
 */
package com.quavivan.zhi.ui.activity.social_dynamic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavivan.zhi.R;
import com.quavivan.zhi.view.ExpandTabTextView;
import com.quavivan.zhi.view.ImageNineGridView;
import com.quavivan.zhi.widget.RoundImageView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null here marks the bindings as already
   * cleared.
   */
  private TopicDetailActivity target;

  /**
   * Each of these view fields holds one view that got a click listener, and each one is read only
   * by unbind. For iv_more, the comment row and the back button these are the only references,
   * because the activity has no field for them.
   */
  private View view2131361923;

  private View view2131362026;

  private View view2131362031;

  private View view2131362039;

  private View view2131362107;

  private View view2131362118;

  private View view2131362137;

  private View view2131362142;

  private View view2131362456;

  private View view2131362477;

  private View view2131362478;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set. Otherwise the required lookups in the other constructor throw.
   */
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in one pass: look up the view, assign or cast it into the target field, remember it if
   * it is clickable, then attach the listener. A missing or wrongly typed view stops the pass with
   * an exception.
   */
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is missing, naming
    // both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivAvatar' and method 'onViewClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivAvatar'", RoundImageView.class);
    view2131362039 = view;
    // The debouncing listener drops a second click that arrives while a click is still being
    // dispatched, so a double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler, so onViewClick must branch on the clicked
        // view's id.
        target.onViewClick(p0);
      }
    });
    // Views with no click handler use the combined find-and-cast call and are not kept here, so
    // unbind only needs to null their fields.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'tvNickName'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.iv_topic_detail_pics, "field 'gridView'", ImageNineGridView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topic_detail_follow, "field 'btnFollow' and method 'onViewClick'");
    target.btnFollow = Utils.castView(view, R.id.btn_topic_detail_follow, "field 'btnFollow'", Button.class);
    view2131362031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic_collection, "field 'tvCollection' and method 'onViewClick'");
    target.tvCollection = Utils.castView(view, R.id.tv_topic_collection, "field 'tvCollection'", TextView.class);
    view2131362478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic_like, "field 'tvLike' and method 'onViewClick'");
    target.tvLike = Utils.castView(view, R.id.tv_topic_like, "field 'tvLike'", TextView.class);
    view2131362026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    // The view under edit_comment is bound as a plain TextView, so the activity can use only
    // TextView methods on it through this field.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'tvComment'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.video_play, "field 'playBtn' and method 'onViewClick'");
    target.playBtn = Utils.castView(view, R.id.video_play, "field 'playBtn'", ImageView.class);
    view2131362456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.expandTabTextView = Utils.findRequiredViewAsType(source, R.id.expand_text, "field 'expandTabTextView'", ExpandTabTextView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'recyclerComment'", RecyclerView.class);
    target.tvCommentSum = Utils.findRequiredViewAsType(source, R.id.tv_comment_sum, "field 'tvCommentSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tvTopic' and method 'onViewClick'");
    target.tvTopic = Utils.castView(view, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    view2131362142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details_star, "field 'tvDetailsStar' and method 'onViewClick'");
    target.tvDetailsStar = Utils.castView(view, R.id.tv_details_star, "field 'tvDetailsStar'", TextView.class);
    view2131362137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131362477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on the views are bound only for clicks, so the description names just the method
    // and no field is assigned on the target.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClick'");
    view2131362107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_topic_detail_comment, "method 'onViewClick'");
    view2131362118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view2131361923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor attached, in two groups: first the activity's view fields,
   * then the click listeners on the remembered views.
   */
  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind, or an unbind after a failed one, is rejected here rather than dereferencing
    // the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so once unbind has started, any later call
    // hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the views can be
    // released along with the layout.
    target.ivAvatar = null;
    target.tvNickName = null;
    target.gridView = null;
    target.tvAddress = null;
    target.btnFollow = null;
    target.tvCollection = null;
    target.tvLike = null;
    target.ivUserSex = null;
    target.tvComment = null;
    target.mVideoView = null;
    target.playBtn = null;
    target.tvTime = null;
    target.expandTabTextView = null;
    target.smart = null;
    target.recyclerComment = null;
    target.tvCommentSum = null;
    target.tvTopic = null;
    target.tvDetailsStar = null;
    target.tvShare = null;

    // Each anonymous listener captures the activity through target. Removing the listeners means
    // the views no longer reference the activity after unbind.
    view2131362039.setOnClickListener(null);
    view2131362039 = null;
    view2131362031.setOnClickListener(null);
    view2131362031 = null;
    view2131362478.setOnClickListener(null);
    view2131362478 = null;
    view2131362026.setOnClickListener(null);
    view2131362026 = null;
    view2131362456.setOnClickListener(null);
    view2131362456 = null;
    view2131362142.setOnClickListener(null);
    view2131362142 = null;
    view2131362137.setOnClickListener(null);
    view2131362137 = null;
    view2131362477.setOnClickListener(null);
    view2131362477 = null;
    view2131362107.setOnClickListener(null);
    view2131362107 = null;
    view2131362118.setOnClickListener(null);
    view2131362118 = null;
    view2131361923.setOnClickListener(null);
    view2131361923 = null;
  }
}

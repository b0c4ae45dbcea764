/*
 * Finds each bound view of DiaryDetailActivity in a root view and assigns it to the matching
 * field, checking the type. Seven views get debouncing listeners that forward taps to onViewClick:
 * avatar, follow, collection, like, comment box, play button and back. The back button is bound
 * only for its click and has no field. unbind clears the sixteen view fields and detaches the
 * seven listeners; calling it a second time throws.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.quavivan.zhi.R;
import com.quavivan.zhi.view.ImageNineGridView;
import com.quavivan.zhi.view.XImageView;
import com.quavivan.zhi.view.textutillib.RichTextView;

public class DiaryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; null after unbind, which is how a repeat unbind is
   * detected.
   */
  private DiaryDetailActivity target;

  /**
   * These references exist only so unbind can remove each listener; the activity keeps its own
   * fields for the views.
   */
  private View ivAvatarClick;
  private View btnFollowClick;
  private View tvCollectionClick;
  private View tvLikeClick;
  private View tvCommentClick;
  private View playBtnClick;
  private View ivBackClick;

  public DiaryDetailActivity_ViewBinding(DiaryDetailActivity target) {
    // The decor view is the root, so any view in the activity's window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public DiaryDetailActivity_ViewBinding(final DiaryDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that needs both a field and a click is looked up once with findRequiredView and then
    // type-checked with castView. A missing id or wrong type throws, with the description string
    // naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivAvatar' and method 'onViewClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivAvatar'", XImageView.class);
    ivAvatarClick = view;
    // The debouncing listener ignores a repeat tap that arrives before the main thread has handled
    // the previous one, so a double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which finds and casts in one step
    // and throws the same way on a missing id or wrong type.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'tvNickName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_content, "field 'tvContent'", RichTextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.iv_topic_detail_pics, "field 'gridView'", ImageNineGridView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topic_detail_follow, "field 'btnFollow' and method 'onViewClick'");
    target.btnFollow = Utils.castView(view, R.id.btn_topic_detail_follow, "field 'btnFollow'", Button.class);
    btnFollowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic_collection, "field 'tvCollection' and method 'onViewClick'");
    target.tvCollection = Utils.castView(view, R.id.tv_topic_collection, "field 'tvCollection'", TextView.class);
    tvCollectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic_like, "field 'tvLike' and method 'onViewClick'");
    target.tvLike = Utils.castView(view, R.id.tv_topic_like, "field 'tvLike'", TextView.class);
    tvLikeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    // The comment box is a TextView that both shows the "回复<nick>:" prompt and opens the comment
    // dialog when tapped.
    view = Utils.findRequiredView(source, R.id.edit_comment, "field 'tvComment' and method 'onViewClick'");
    target.tvComment = Utils.castView(view, R.id.edit_comment, "field 'tvComment'", TextView.class);
    tvCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The video view is bound as a field only; its playback is started through the separate play
    // button's tap.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", PLVideoTextureView.class);
    view = Utils.findRequiredView(source, R.id.video_play, "field 'playBtn' and method 'onViewClick'");
    target.playBtn = Utils.castView(view, R.id.video_play, "field 'playBtn'", ImageView.class);
    playBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_diary_title, "field 'tvTitle'", TextView.class);
    target.ivPower = Utils.findRequiredViewAsType(source, R.id.iv_diary_private, "field 'ivPower'", ImageView.class);
    target.ivMood = Utils.findRequiredViewAsType(source, R.id.iv_diary_mood, "field 'ivMood'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_diary_time, "field 'tvDate'", TextView.class);
    // The description names only the method, because the back button has no field; ivBackClick is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiaryDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding stops referring to the activity.
    this.target = null;

    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvContent = null;
    target.gridView = null;
    target.tvAddress = null;
    target.btnFollow = null;
    target.tvCollection = null;
    target.tvLike = null;
    target.ivUserSex = null;
    target.tvComment = null;
    target.mVideoView = null;
    target.playBtn = null;
    target.tvTitle = null;
    target.ivPower = null;
    target.ivMood = null;
    target.tvDate = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer reach it.
    ivAvatarClick.setOnClickListener(null);
    ivAvatarClick = null;
    btnFollowClick.setOnClickListener(null);
    btnFollowClick = null;
    tvCollectionClick.setOnClickListener(null);
    tvCollectionClick = null;
    tvLikeClick.setOnClickListener(null);
    tvLikeClick = null;
    tvCommentClick.setOnClickListener(null);
    tvCommentClick = null;
    playBtnClick.setOnClickListener(null);
    playBtnClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}

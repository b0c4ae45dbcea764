/*
 * Assigns SignRankActivity's five view fields from the source view. There are no click bindings,
 * because row button clicks reach the activity through the adapter's child-click listener. unbind
 * nulls the fields and may run only once.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.XImageView;

public class SignRankActivity_ViewBinding implements Unbinder {
  private SignRankActivity target;

  public SignRankActivity_ViewBinding(SignRankActivity target) {
    // The decor view is used as the source so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SignRankActivity_ViewBinding(SignRankActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the view is missing or has a different type.
    target.mRvRankList = Utils.findRequiredViewAsType(source, R.id.rv_rank_list, "field 'mRvRankList'", RecyclerView.class);
    target.mTvRankFirstMame = Utils.findRequiredViewAsType(source, R.id.tv_rank_first_name, "field 'mTvRankFirstMame'", TextView.class);
    target.mXivRankFirstAvatar = Utils.findRequiredViewAsType(source, R.id.xiv_rank_first_avatar, "field 'mXivRankFirstAvatar'", XImageView.class);
    target.mXivMyAvatar = Utils.findRequiredViewAsType(source, R.id.xiv_my_avatar, "field 'mXivMyAvatar'", XImageView.class);
    target.mTvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'mTvMyRank'", TextView.class);
  }

  @Override
  public void unbind() {
    SignRankActivity target = this.target;
    // A second unbind throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.mRvRankList = null;
    target.mTvRankFirstMame = null;
    target.mXivRankFirstAvatar = null;
    target.mXivMyAvatar = null;
    target.mTvMyRank = null;
  }
}

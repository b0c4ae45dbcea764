/*
 * Looks up the top-user screen's views under a root view and stores them in the activity's fields,
 * then clears those fields on unbind. The one-argument constructor hands the window's decor view
 * to the two-argument one, which fills all the fields in one pass. unbind must come after binding
 * and may run only once, because it drops its reference to the activity before nulling the fields.
 * The three ranked entries repeat the same six-view group and differ only by the 1, 2 or 3 suffix
 * on ids and field names.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.XImageView;

public class UserTopActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views; unbind sets it to null, and that is how a second
     * unbind is detected.
     */
    private UserTopActivity target;

    public UserTopActivity_ViewBinding(UserTopActivity target) {
        // Uses the whole window hierarchy as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public UserTopActivity_ViewBinding(UserTopActivity target, View source) {
        this.target = target;

        // Each lookup is required: if the id is missing from the source hierarchy or the view is
        // not of the given class, ButterKnife throws, and the quoted field description goes into
        // that error message.
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_page, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_page, "field 'mRecyclerView'", RecyclerView.class);
        // From here the same group of layout, avatar, name, follow button, auth-type icon and
        // VIP-level icon is bound for entry 1, then entry 2, then entry 3; a fourth entry would
        // need its own ids and fields added both here and in unbind.
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.top_user_layout1, "field 'layout1'", LinearLayout.class);
        target.avatar1 = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar1, "field 'avatar1'", XImageView.class);
        target.nameTV1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name1, "field 'nameTV1'", TextView.class);
        target.followBtn1 = Utils.findRequiredViewAsType(source, R.id.btn_follow1, "field 'followBtn1'", Button.class);
        target.authTypeIV1 = Utils.findRequiredViewAsType(source, R.id.iv_auth_type1, "field 'authTypeIV1'", ImageView.class);
        target.vipLevelIV1 = Utils.findRequiredViewAsType(source, R.id.user_vip_level1, "field 'vipLevelIV1'", ImageView.class);
        target.layout2 = Utils.findRequiredViewAsType(source, R.id.top_user_layout2, "field 'layout2'", LinearLayout.class);
        target.avatar2 = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar2, "field 'avatar2'", XImageView.class);
        target.nameTV2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name2, "field 'nameTV2'", TextView.class);
        target.followBtn2 = Utils.findRequiredViewAsType(source, R.id.btn_follow2, "field 'followBtn2'", Button.class);
        target.authTypeIV2 = Utils.findRequiredViewAsType(source, R.id.iv_auth_type2, "field 'authTypeIV2'", ImageView.class);
        target.vipLevelIV2 = Utils.findRequiredViewAsType(source, R.id.user_vip_level2, "field 'vipLevelIV2'", ImageView.class);
        target.layout3 = Utils.findRequiredViewAsType(source, R.id.top_user_layout3, "field 'layout3'", LinearLayout.class);
        target.avatar3 = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar3, "field 'avatar3'", XImageView.class);
        target.nameTV3 = Utils.findRequiredViewAsType(source, R.id.tv_user_name3, "field 'nameTV3'", TextView.class);
        target.followBtn3 = Utils.findRequiredViewAsType(source, R.id.btn_follow3, "field 'followBtn3'", Button.class);
        target.authTypeIV3 = Utils.findRequiredViewAsType(source, R.id.iv_auth_type3, "field 'authTypeIV3'", ImageView.class);
        target.vipLevelIV3 = Utils.findRequiredViewAsType(source, R.id.user_vip_level3, "field 'vipLevelIV3'", ImageView.class);
        target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_top_rules, "field 'tvRules'", TextView.class);
    }

    @Override
    public void unbind() {
        UserTopActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the released views be collected even if the activity
        // object outlives its layout.
        target.titleTV = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.layout1 = null;
        target.avatar1 = null;
        target.nameTV1 = null;
        target.followBtn1 = null;
        target.authTypeIV1 = null;
        target.vipLevelIV1 = null;
        target.layout2 = null;
        target.avatar2 = null;
        target.nameTV2 = null;
        target.followBtn2 = null;
        target.authTypeIV2 = null;
        target.vipLevelIV2 = null;
        target.layout3 = null;
        target.avatar3 = null;
        target.nameTV3 = null;
        target.followBtn3 = null;
        target.authTypeIV3 = null;
        target.vipLevelIV3 = null;
        target.tvRules = null;
    }
}

/*
 * Binds nearby-user rows into item_nearby: avatar, name, an auth badge from the certification
 * fields, a distance-and-position line, and an optional signature line.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserTopBean;
import com.quavivan.zhi.util.ViewUtils;

public class NearbyAdapter extends XBaseAdapter<UserTopBean> {

    public NearbyAdapter(Context cxt) {
        super(cxt);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_nearby;
    }

    @Override
    protected void convert(@NonNull XBaseViewHolder helper, UserTopBean entity) {
        helper.setImageUrl(R.id.iv_avatar, entity.getNick_img());
        helper.setText(R.id.tv_name, entity.getNick_name());
        ViewUtils.showAuthType((ImageView) helper.getView(R.id.iv_auth_type), entity.getCompany_certification(), entity.getIf_hava_rz());
        // Example: a distance of "2km" and a position of "X" give "2km以内 X".
        helper.setText(R.id.tv_area, entity.getDistance() + "以内 " + entity.getPosition());
        // Both branches set visibility, because a recycled row may still carry the hidden or shown
        // state of a different user.
        if (!TextUtils.isEmpty(entity.getNick_sign())) {
            helper.setVisible(R.id.tv_short_topic, true);
            helper.setText(R.id.tv_short_topic, entity.getNick_sign());
        } else {
            helper.setGone(R.id.tv_short_topic, false);
        }
    }
}

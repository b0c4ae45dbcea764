/*
 * Binds the avatar, nickname and checked state of a UserTopBean. The adapter keeps no selection of
 * its own, so the check mark follows only the bean's selected value whenever the row is rebound.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserTopBean;

public class RandUserAdapter extends XBaseAdapter<UserTopBean> {

    public RandUserAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, UserTopBean item) {

        holder.setImageUrl(R.id.iv_user_avatar, item.getNick_img());
        holder.setText(R.id.tv_user_name, item.getNick_name());
        holder.setChecked(R.id.select_status,item.getSelected());
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_rand_user;
    }
}

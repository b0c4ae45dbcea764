/*
 * Lists users by avatar and nickname, and opens the other-user page for the item's bianhao when
 * the avatar is tapped.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.View;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserEntity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;

/**
 * 用户
 */
public class UserAdapter extends XBaseAdapter<UserEntity> {
    public UserAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, UserEntity item) {
        helper.setImageUrl(R.id.iv_user_avatar, item.getNick_img());
        // The listener captures this row's item, so each rebind installs a new listener for the
        // current user. The tap is handled here instead of being routed through
        // addOnClickListener.
        helper.setOnClickListener(R.id.iv_user_avatar,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherUserPageNewActivity.start(mContext,item.getBianhao());
            }
        });

        helper.setText(R.id.tv_nick_name, item.getNick_name());

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_user;
    }
}

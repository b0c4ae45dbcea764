/*
 * Binds one top-user tile. The avatar opens that user's page by bianhao, and the list label,
 * chosen from type, opens UserTopActivity for that type. Both listeners are reset on each bind, so
 * they always carry the item now shown.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.View;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserTopBean;
import com.quavivan.zhi.ui.activity.UserTopActivity;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;

public class RankAdapter extends XBaseAdapter<UserTopBean> {

    public RankAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, UserTopBean item) {

        helper.setImageUrl(R.id.iv_avatar, item.getNick_img());


        helper.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherUserPageNewActivity.start(mContext,item.getBianhao());

            }
        });
        helper.setText(R.id.tv_nick_name, item.getNick_name());

        // A switch on a String throws NullPointerException for a null type. "boy" and "girl" get
        // their own labels, and every other value gets the third label.
        switch (item.getType()){
            case "boy":
                helper.setText(R.id.top_list,"男神榜");
                break;
            case "girl":
                helper.setText(R.id.top_list,"女神榜");
                break;
            default:
                helper.setText(R.id.top_list,"精英榜");
                break;
        }

        helper.setOnClickListener(R.id.top_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserTopActivity.start(mContext,item.getType());
            }
        });



    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_user_top;
    }
}

/*
 * Binds one ranked user row: rank number, avatar, certification and VIP badges, and a follow
 * button styled by follow state. Tapping the avatar opens that user's page. The follow button is
 * registered as a child click only when the user is not yet followed.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserTopBean;
import com.quavivan.zhi.ui.activity.user.OtherUserPageNewActivity;
import com.quavivan.zhi.util.ViewUtils;

public class UserTopAdapter extends XBaseAdapter<UserTopBean> {
    public UserTopAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_user_top_list;
    }

    @Override
    protected void convert(XBaseViewHolder helper, UserTopBean item) {
        // The shown rank is the adapter position plus 4, so position 0 reads "4" and position 5
        // reads "9".
        helper.setText(R.id.tv_id, "" + (helper.getAdapterPosition() + 4));
        helper.setImageUrl(R.id.iv_user_avatar, item.getNick_img());
        ImageView ivCertifyType = helper.getView(R.id.iv_auth_type);
        ImageView ivCate = helper.getView(R.id.iv_user_vip_level);
        ViewUtils.showAuthType(ivCertifyType, item.getCompany_certification(), item.getIf_hava_rz());
        ViewUtils.showVipCate(ivCate, item.getVip_cate());
        // A new listener is set on every bind and captures this item, so a reused avatar view
        // opens the current row's user by bianhao.
        helper.setOnClickListener(R.id.iv_user_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherUserPageNewActivity.start(mContext, item.getBianhao());
            }
        });
        helper.setText(R.id.tv_user_name, item.getNick_name());
        // Only the exact string "1" counts as followed; null or any other value takes the follow
        // branch.
        if ("1".equals(item.getIf_gz())) {
            helper.setTextColor(R.id.btn_follow, ContextCompat.getColor(mContext, R.color.gray_b0b0b0));
            helper.setBackgroundRes(R.id.btn_follow, R.drawable.bg_gray_border);
            helper.setText(R.id.btn_follow, "已关注");
        } else {
            helper.setTextColor(R.id.btn_follow, ContextCompat.getColor(mContext, R.color.red_F54057));
            helper.setBackgroundRes(R.id.btn_follow, R.drawable.shape_round_corners_20_stroke_f54057);
            helper.setText(R.id.btn_follow, "关注");
            // Only the unfollowed state registers btn_follow for the adapter's item-child click
            // callback.
            helper.addOnClickListener(R.id.btn_follow);
        }

    }
}

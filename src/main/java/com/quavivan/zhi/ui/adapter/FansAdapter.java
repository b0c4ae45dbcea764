/*
 * Binds follower rows in item_fans through XBaseAdapter. Each row shows the avatar, name, auth
 * badge and area, plus a follow button styled by whether the follower is already followed back.
 * Taps on the button reach the adapter's child-click handling through addOnClickListener.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.util.ViewUtils;

public class FansAdapter extends XBaseAdapter<User> {

    public FansAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_fans;
    }

    @Override
    protected void convert(XBaseViewHolder helper, User entity) {
        helper.setImageUrl(R.id.iv_fans_avatar, entity.getNick_img());
        helper.setText(R.id.tv_fans_name, entity.getNick_name());
        // showAuthType chooses the badge from company_certification and if_hava_rz together.
        ViewUtils.showAuthType((ImageView) helper.getView(R.id.iv_auth_type), entity.getCompany_certification(), entity.getIf_hava_rz());
        helper.setText(R.id.tv_fans_area, entity.getXjd());
        // Followed-back fans get the gray 已关注 style and the rest get the 回粉 style. Both branches
        // then call setVisible(false) on the button, so the style is visible only if something
        // else shows the button.
        if (entity.isFollow()) {
            helper.setText(R.id.btn_follow, "已关注");
            helper.setTextColor(R.id.btn_follow, ContextCompat.getColor(mContext, R.color.gray_ABABAB));
            helper.setBackgroundRes(R.id.btn_follow, R.drawable.bg_gray_border);
            helper.setVisible(R.id.btn_follow, false);
        } else {
            helper.setText(R.id.btn_follow, "回粉");
            helper.setTextColor(R.id.btn_follow, ContextCompat.getColor(mContext, R.color.white));
            helper.setBackgroundRes(R.id.btn_follow, R.drawable.shape_round_corners_20_solid_f54057);
            helper.setVisible(R.id.btn_follow, false);
        }
        helper.addOnClickListener(R.id.btn_follow);
    }
}

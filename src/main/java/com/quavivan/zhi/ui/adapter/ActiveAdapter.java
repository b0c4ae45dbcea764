/*
 * Shows the users who joined an activity as circular blurred avatars, each with a sex icon, using
 * the item_head layout for every row.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.ActivityDetailEntity;
import com.quavivan.zhi.util.GlideUtils;

public class ActiveAdapter extends XBaseAdapter<ActivityDetailEntity.JoinUserBean> {

    public ActiveAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_head;
    }
    /**
     * Returning the position gives every row its own view type, so a row's holder is never reused
     * for another position.
     */
    @Override public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(XBaseViewHolder helper, ActivityDetailEntity.JoinUserBean item) {
        GlideUtils.loadCircleImageBlurTransformation(mContext, item.getNick_img(), helper.getView(R.id.iv_head));
        ImageView ivSex=helper.getView(R.id.iv_sex);
        // Only this exact literal picks icon_man; any other value gets icon_women.
        if (item.getSex().equals("男")) {
            ivSex.setImageDrawable( mContext.getDrawable(R.mipmap.icon_man));
        } else {
            ivSex .setImageDrawable( mContext.getDrawable(R.mipmap.icon_women));
        }
    }
}

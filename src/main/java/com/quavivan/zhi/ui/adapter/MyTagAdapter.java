/*
 * Binds tag rows into item_add_tag. An item whose image equals the "defalut_url" marker shows the
 * local add-tag icon, and any other image is loaded from its URL with rounded corners.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.base.lib.net.MyTagData;
import com.quavivan.zhi.R;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.widget.RoundImageView;

public class MyTagAdapter extends XBaseAdapter<MyTagData.MyTagBean> {

    public MyTagAdapter(Context cxt){
        super(cxt);
    }


    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_add_tag;
    }

    @Override
    protected void convert(@NonNull XBaseViewHolder helper, MyTagData.MyTagBean item) {
        RoundImageView mIvImg = helper.getView(R.id.iv_user_photo);
        if (item.getImage().equals("defalut_url")) {
            mIvImg.setImageResource(R.drawable.icon_add_tag);
        } else {
            // The corner radius is set only on the URL branch, so the add icon keeps whatever
            // radius the view already has.
            mIvImg.setCornerRadius(10);
            GlideUtils.loadImg(mContext, item.getImage(), mIvImg);
        }
        helper.setText(R.id.tv_tag, item.getName());
    }
}

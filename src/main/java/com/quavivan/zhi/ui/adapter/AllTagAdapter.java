/*
 * Shows AllTagEntity.ListBean tags in item_all_tag cells, each with a background image loaded
 * through GlideUtils and the tag name as text.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AllTagEntity;
import com.quavivan.zhi.util.GlideUtils;

public class AllTagAdapter extends XBaseAdapter<AllTagEntity.ListBean> {

    public AllTagAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_all_tag;
    }

    @Override
    protected void convert(XBaseViewHolder helper, AllTagEntity.ListBean item) {
        GlideUtils.loadImg(mContext,item.getImage(),(ImageView) helper.getView(R.id.iv_bg));
        helper.setText(R.id.tv_text,item.getName());
    }
}

/*
 * Renders help entries in view_item_helper_info, with each row showing a HelperPart's title and
 * content.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.HelperPart;

public class HelperInfoAdapter extends XBaseAdapter<HelperPart> {

    public HelperInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.view_item_helper_info;
    }

    @Override
    protected void convert(XBaseViewHolder helper, HelperPart entity) {
         // setText returns the holder, so both texts are set in one chained statement.
         helper.setText(R.id.tv_title,entity.getTitle())
         .setText(R.id.tv_content,entity.getContent());

    }


}

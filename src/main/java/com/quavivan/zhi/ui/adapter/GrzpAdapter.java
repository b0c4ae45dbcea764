/*
 * Shows each personal photo string in item_grzp by passing it unchanged to setImageUrl.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import com.quavivan.zhi.R;

public class GrzpAdapter extends XBaseAdapter<String> {

    public GrzpAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_grzp;
    }

    @Override
    protected void convert(XBaseViewHolder xBaseViewHolder, String grzp) {
        xBaseViewHolder.setImageUrl(R.id.iv_user_photo, grzp);
    }

}

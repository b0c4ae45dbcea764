/*
 * Shows each string of the list as the text of one item_violation row, with no other state.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import com.quavivan.zhi.R;

/**
 * 违规
 */
public class ViolationAdapter extends XBaseAdapter<String> {

    public ViolationAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_violation;
    }

    @Override
    protected void convert(XBaseViewHolder holder, String s) {
        holder.setText(R.id.tv_text, s);

    }
}

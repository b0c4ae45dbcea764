/*
 * Shows plain strings one per row by writing each string into the row's tv_val text view; the
 * caller supplies the row layout.
 */
package com.quavivan.zhi.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;

import java.util.List;

public class VipBenifitCardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VipBenifitCardAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_val, item);
    }
}

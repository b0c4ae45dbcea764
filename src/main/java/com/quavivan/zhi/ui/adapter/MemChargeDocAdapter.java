/*
 * Fills rows of a membership list from MemDocBean items. Each row gets two image resources and
 * three text fields, and the caller chooses the layout and the initial data.
 */
package com.quavivan.zhi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.MemDocBean;

import java.util.List;

public class MemChargeDocAdapter extends BaseQuickAdapter<MemDocBean,BaseViewHolder> {

    public MemChargeDocAdapter(int layoutResId, List<MemDocBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemDocBean item) {
        // Both images come from resource ids supplied by the bean, not from URLs, so no network
        // loading happens here.
        helper.setImageResource(R.id.iv_head,item.getResPic());
        helper.setImageResource(R.id.iv_icon,item.getMemLevImg());

        helper.setText(R.id.tv_mem_hint,item.getSubTitleStr());
        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_mem_str,item.getMemLevStr());

    }
}

/*
 * Shows one membership benefit per row in a layout the caller gives, with an icon, a title and a
 * subtitle taken from MemBenifitBean.
 */
package com.quavivan.zhi.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.MemBenifitBean;

public class GoldMemBenifitAdapter extends BaseQuickAdapter<MemBenifitBean, BaseViewHolder> {

    public GoldMemBenifitAdapter(int lay_id) {
        super(lay_id);

    }


    @Override
    protected void convert(BaseViewHolder helper, MemBenifitBean item) {
        // The icon comes from the bean's resource id through setImageResource, not from a URL.
        helper.setImageResource(R.id.iv_icon, item.getResPic());
        //姓名
        TextView tv_name = helper.getView(R.id.tv_mem_name);
        TextView tv_benifit = helper.getView(R.id.tv_mem_benifit);
        tv_name.setText(item.getTitleStr());
        tv_benifit.setText(item.getSubTitleStr());
    }
}

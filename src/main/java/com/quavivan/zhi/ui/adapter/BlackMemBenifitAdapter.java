/*
 * Lists membership benefits, each as an icon from a drawable resource id with a title and
 * subtitle, using the row layout passed to the constructor.
 */
package com.quavivan.zhi.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.MemBenifitBean;

public class BlackMemBenifitAdapter extends BaseQuickAdapter<MemBenifitBean, BaseViewHolder> {
    public BlackMemBenifitAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemBenifitBean memBenifitBean) {
        // getResPic is passed straight to setImageResource, so it has to be a drawable resource
        // id.
        holder.setImageResource(R.id.iv_icon,memBenifitBean.getResPic());
        TextView tvMemName = holder.getView(R.id.tv_mem_name);
        TextView tvMemBenifit = holder.getView(R.id.tv_mem_benifit);
        tvMemName.setText(memBenifitBean.getTitleStr());
        tvMemBenifit.setText(memBenifitBean.getSubTitleStr());
    }
}

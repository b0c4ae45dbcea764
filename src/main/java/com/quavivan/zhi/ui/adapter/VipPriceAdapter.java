/*
 * Binds VIP price options like the gold-accent variant, but with dark text on bg_aqd_normal when
 * selected and white text on a white-stroke shape when not. The selection comes from the bean, and
 * this adapter handles no clicks.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.VipBean;

/**
 * VIP价格列表
 */
public class VipPriceAdapter extends XBaseAdapter<VipBean> {
    public VipPriceAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_vip_price;
    }

    @Override
    protected void convert(XBaseViewHolder holder, VipBean item) {
        holder.setText(R.id.tv_month, item.getGood_content());
        holder.setText(R.id.tv_desc, item.getSub_title());
        // The "" prefix makes the price a string, so setText never reads a number as a resource
        // id.
        holder.setText(R.id.tv_price, "" + item.getGood_price());
        holder.setVisible(R.id.iv_tui_jian, item.isRecommend());

        // Here tv_month_label is recoloured instead of tv_desc, so tv_desc keeps its layout colour
        // in both states.
        if (item.isSelected()) {
            holder.setBackgroundRes(R.id.outer_layout, R.drawable.bg_aqd_normal);
            holder.setTextColor(R.id.tv_month, ContextCompat.getColor(mContext, R.color.color_black_333333));
            holder.setTextColor(R.id.tv_month_label, ContextCompat.getColor(mContext, R.color.color_black_333333));
            holder.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.color_black_333333));
            holder.setTextColor(R.id.tv_price_label, ContextCompat.getColor(mContext, R.color.color_black_333333));
        } else {
            holder.setBackgroundRes(R.id.outer_layout, R.drawable.shape_stroke_white_r_5);
            holder.setTextColor(R.id.tv_month, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tv_month_label, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tv_price_label, ContextCompat.getColor(mContext, R.color.white));
        }
    }
}

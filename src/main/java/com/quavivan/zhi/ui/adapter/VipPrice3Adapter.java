/*
 * Binds VIP price options: content, subtitle, price and a recommend badge. A selected row gets a
 * highlighted background and one text colour, and an unselected row gets gray. The selection comes
 * from the bean; this adapter has no click handling.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.VipBean;

/**
 * VIP价格列表
 */
public class VipPrice3Adapter extends XBaseAdapter<VipBean> {
    public VipPrice3Adapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_vip_price3;
    }

    @Override
    protected void convert(XBaseViewHolder holder, VipBean item) {
        holder.setText(R.id.tv_month, item.getGood_content());
        holder.setText(R.id.tv_desc, item.getSub_title());
        // Concatenating with "" passes a string, so a numeric price is never taken by setText as a
        // string resource id.
        holder.setText(R.id.tv_price, "" + item.getGood_price());
        holder.setVisible(R.id.iv_tui_jian, item.isRecommend());

        // Both branches set the background and all four text colours, including tv_price_label.
        // This way a reused row never keeps the other state's colours.
        if (item.isSelected()) {
            holder.setBackgroundRes(R.id.outer_layout, R.drawable.bg_vip_price_sel);
            holder.setTextColor(R.id.tv_month, ContextCompat.getColor(mContext, R.color.color_8B7D5C));
            holder.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.color_8B7D5C));
            holder.setTextColor(R.id.tv_price_label, ContextCompat.getColor(mContext, R.color.color_8B7D5C));
            holder.setTextColor(R.id.tv_desc, ContextCompat.getColor(mContext, R.color.color_8B7D5C));
        } else {
            holder.setBackgroundRes(R.id.outer_layout, R.drawable.bg_vip_price_nor);
            holder.setTextColor(R.id.tv_month, ContextCompat.getColor(mContext, R.color.color_gray_999999));
            holder.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.color_gray_999999));
            holder.setTextColor(R.id.tv_price_label, ContextCompat.getColor(mContext, R.color.color_gray_999999));
            holder.setTextColor(R.id.tv_desc, ContextCompat.getColor(mContext, R.color.color_gray_999999));
        }
    }
}

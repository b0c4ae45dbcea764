/*
 * Binds AQDBean purchase options to item_aqd_good cells. A selected option gets a border, a
 * discounted option gets a discount background plus its content text, and every cell shows its
 * count and price with a fixed suffix and prefix.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AQDBean;

public class AQDGoodAdapter extends XBaseAdapter<AQDBean> {

    public AQDGoodAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_aqd_good;
    }

    @Override
    protected void convert(XBaseViewHolder helper, AQDBean item) {
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.border_layout, R.drawable.bg_aqd_good_border);
        } else {
            // Resource 0 clears the border drawable, so a recycled cell that was selected loses
            // its highlight.
            helper.setBackgroundRes(R.id.border_layout, 0);
        }

        if (item.isDiscount()) {
            helper.setBackgroundRes(R.id.outer_layout, R.drawable.bg_aqd_discount);
            helper.setText(R.id.content_tv, item.getGood_content());
        } else {
            helper.setBackgroundRes(R.id.outer_layout, R.drawable.bg_aqd_normal);
            // Empty text is set explicitly so a recycled discount cell does not keep its old
            // content.
            helper.setText(R.id.content_tv, "");
        }

        helper.setText(R.id.count_tv, item.getGood_type() + "豆");
        helper.setText(R.id.price_tv, "￥" + item.getGood_price());
    }
}

/*
 * Lists GoodTypeBean prices as "普通价(¥price)" chips. isSelected switches the outer background and
 * the text colour between a red-stroked selected style and a gray bordered style.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.GoodTypeBean;

public class ActivityPriceAdapter extends XBaseAdapter<GoodTypeBean> {

    public ActivityPriceAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_activity_price;
    }

    @Override
    protected void convert(XBaseViewHolder helper, GoodTypeBean item) {
        // %s prints whatever getGood_price returns, so 99 becomes "普通价(¥99)".
        helper.setText(R.id.tv_price,String.format("普通价(¥%s)",item.getGood_price()));
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.layout_outer,R.drawable.shape_stroke_and_solid_f54057_r_40);
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext,R.color.red_F54057));
        } else {
            helper.setBackgroundRes(R.id.layout_outer,R.drawable.bg_gray_border);
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext,R.color.color_black_333333));
        }
    }
}

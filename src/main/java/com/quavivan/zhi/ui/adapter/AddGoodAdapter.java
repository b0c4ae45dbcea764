/*
 * Shows GoodTypeBean rows with a checkable price label, a count and minus/plus buttons whose
 * artwork follows isSelected. The sub and add buttons are registered as child click targets, so
 * the host changes the count, updates the item and refreshes the row.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.GoodTypeBean;

public class AddGoodAdapter extends XBaseAdapter<GoodTypeBean> {
    public AddGoodAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_good_count_price;
    }

    /**
     * Using the position as the view type keeps each row from reusing another position's holder.
     */
    @Override public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(XBaseViewHolder helper, GoodTypeBean item) {
        ((TextView) helper.getView(R.id.item_price_tv)).setCompoundDrawablePadding(20);
        if (item.isSelected()) {
            helper.setChecked(R.id.item_price_tv, true);
            helper.setBackgroundRes(R.id.item_sub_btn,R.drawable.icon_sub_checked);
            helper.setBackgroundRes(R.id.item_add_btn,R.drawable.icon_add_checked);
        } else {
            helper.setChecked(R.id.item_price_tv, false);
            helper.setBackgroundRes(R.id.item_sub_btn,R.drawable.icon_sub_normal);
            helper.setBackgroundRes(R.id.item_add_btn,R.drawable.icon_add_normal);
        }
        // A type "A" priced at 10 shows as "A(单价10元)".
        helper.setText(R.id.item_price_tv, item.getGood_type() + "(单价" + item.getGood_price() + "元)");
        helper.setText(R.id.item_count_tv, item.getCount() + "");
        helper.addOnClickListener(R.id.item_sub_btn, R.id.item_add_btn);
    }
}

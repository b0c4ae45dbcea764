/*
 * Renders balance history rows. A type_add_cut of "add" shows the in icon, a recharge label and
 * "+count" in one colour; any other value shows the out icon, a spend label and "-count" in
 * another colour. The description and formatted time are set the same way for both.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.HistoryBean;

public class AqdHistoryAdapter extends XBaseAdapter<HistoryBean> {

    public AqdHistoryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_history;
    }

    @Override
    protected void convert(XBaseViewHolder helper, HistoryBean item) {
        // Putting the constant first keeps a null type from throwing and sends it to the spend
        // branch.
        if ("add".equals(item.getType_add_cut())) {
            helper.setBackgroundRes(R.id.type_iv, R.mipmap.icon_his_in);
            helper.setText(R.id.type_tv, "充值");
            helper.setTextColor(R.id.count_tv, ContextCompat.getColor(mContext, R.color.color_c02c38));
            helper.setText(R.id.count_tv, "+" + item.getCount());
        } else {
            helper.setBackgroundRes(R.id.type_iv, R.mipmap.icon_his_out);
            helper.setText(R.id.type_tv, "消费");
            helper.setTextColor(R.id.count_tv, ContextCompat.getColor(mContext, R.color.color_309e35));
            helper.setText(R.id.count_tv, "-" + item.getCount());
        }
        helper.setText(R.id.desc_tv, item.getType());
        helper.setText(R.id.time_tv, item.getDatetime_fmt());
    }
}

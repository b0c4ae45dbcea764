/*
 * Draws one day of a weekly sign-in strip: a point icon, a connector line and the day text. Sunday
 * drops the connector, and the signed state picks the icon and line colour.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.WeekDayBean;

public class WeekSignAdapter extends XBaseAdapter<WeekDayBean> {

    public WeekSignAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_sign;
    }

    @Override
    protected void convert(XBaseViewHolder helper, WeekDayBean item) {

        // setGone with false makes the line GONE, so Sunday takes no space for it. Other days set
        // it visible each time, undoing a reused Sunday view.
        if (item.isSunday()) {
            helper.setGone(R.id.index_line, false);
        } else {
            helper.setVisible(R.id.index_line, true);
        }
        // Signed days get the ok icon and the FFE200 line; unsigned days get the normal icon and
        // the FFEDB9 line.
        if (item.isSign()) {
            helper.setBackgroundRes(R.id.point_tv, R.mipmap.icon_sign_ok);
            helper.setBackgroundColor(R.id.index_line, ContextCompat.getColor(mContext, R.color.yellow_FFE200));
        } else {
            helper.setBackgroundRes(R.id.point_tv, R.mipmap.icon_sign_normal);
            helper.setBackgroundColor(R.id.index_line, ContextCompat.getColor(mContext, R.color.yellow_FFEDB9));
        }
        helper.setText(R.id.day_tv, item.getDay());

    }
}

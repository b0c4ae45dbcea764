package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.util.Log;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.HistoryBean;

/**
 * Binds one history entry: signed count, type and formatted time.
 */
public class HistoryAdapter extends XBaseAdapter<HistoryBean> {

    public HistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, HistoryBean item) {
        // The points history lists only the points gained, so each count reads as a gain.
        helper.setText(R.id.count_tv,"+"+item.getCount());
        helper.setText(R.id.type_tv,item.getType());
        Log.e("HistoryBeanHistoryBean",item.toString());
        helper.setText(R.id.time_tv,item.getDatetime_fmt());
    }

    @Override
    protected int getLayoutResId(int layoutType) {
        return R.layout.item_history;
    }
}

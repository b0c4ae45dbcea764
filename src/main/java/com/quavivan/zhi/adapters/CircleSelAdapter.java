/*
 * Binds each selectable circle to a row that shows its name and its view count followed by a
 * participants label. The row layout is the resource id the caller passes in.
 */
package com.quavivan.zhi.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CirclePubRelData;

import java.util.List;

public class CircleSelAdapter extends BaseQuickAdapter<CirclePubRelData.CirclePubRelBean, BaseViewHolder> {

    public CircleSelAdapter(int layoutResId, @Nullable List<CirclePubRelData.CirclePubRelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CirclePubRelData.CirclePubRelBean item) {
        helper.setText(R.id.tv_circle_name, item.getName());
        helper.setText(R.id.tv_view, item.getView() + "人在参与");
    }
}

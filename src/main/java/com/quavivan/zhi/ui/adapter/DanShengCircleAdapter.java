/*
 * Binds each circle row with its name, an avatar loaded through GlideUtils, and a popularity line.
 * The layout is fixed to item_dansheng_circle, and no data list is passed at construction.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CirclePubRelData;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.widget.RoundImageView;

public class DanShengCircleAdapter extends BaseQuickAdapter<CirclePubRelData.CirclePubRelBean, BaseViewHolder> {

    /**
     * Constructor.
     *
     * @param context A context.
     */
    public DanShengCircleAdapter(Context context) {
        super(R.layout.item_dansheng_circle);
    }


    @Override
    protected void convert(BaseViewHolder holder, CirclePubRelData.CirclePubRelBean bean) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvSum = holder.getView(R.id.tv_sum);
        RoundImageView ivImage = holder.getView(R.id.iv_log0);
        tvTitle.setText(bean.getName());
        GlideUtils.loadImg(mContext,bean.getAvatar(),ivImage);
        // The view count is joined with the suffix 人气, so a count of 128 shows as "128人气".
        tvSum.setText(bean.getView()+"人气");

    }

}

/*
 * Binds a RecommendTagBean's name and its image, loaded through GlideUtils, into the fixed
 * item_recommend layout.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.RecommendTagBean;
import com.quavivan.zhi.util.GlideUtils;

public class RecommendAdapter extends BaseQuickAdapter<RecommendTagBean, BaseViewHolder> {

    public RecommendAdapter(Context context) {
        // The layout is fixed here, and the image load reads the adapter's mContext.
        super(R.layout.item_recommend);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendTagBean recommendTagBean) {
        holder.setText(R.id.tv_text, recommendTagBean.getName());

        RoundedImageView iv_bg = holder.getView(R.id.iv_bg);
        GlideUtils.loadImg(mContext,recommendTagBean.getImage(),iv_bg);
    }

}

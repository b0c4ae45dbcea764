/*
 * Binds a short member strip for a circle. Each row gets the nickname, an avatar loaded through
 * GlideUtils and a badge picked by position.
 */
package com.quavivan.zhi.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CircleDetailData;
import com.quavivan.zhi.util.GlideUtils;

import java.util.List;

public class CircleSimplePeoAdapter extends BaseQuickAdapter<CircleDetailData.MemberBean, BaseViewHolder> {
    public CircleSimplePeoAdapter(int layoutResId, @Nullable List<CircleDetailData.MemberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDetailData.MemberBean item) {
        helper.setText(R.id.tv_name, item.getNick_name());

        ImageView iv = helper.getView(R.id.ri_iv);

        GlideUtils.loadHeadImg(mContext, item.getNick_img(), iv);

        //第一个设为圈主
        int position = helper.getPosition();
        TextView textView = helper.getView(R.id.tv_master);
        // The badge depends only on position. Row 0 gets the owner background, white text and
        // label, and every later row, for example row 4, gets the popularity background, red text
        // and label, so each bind rewrites all three.
        if (position == 0) {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.circle_master_bg));
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setText("圈主");
        } else {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.circle_high_activive_bg));
            textView.setTextColor(mContext.getResources().getColor(R.color.c_F54057));
            textView.setText("人气王");
        }
    }
}

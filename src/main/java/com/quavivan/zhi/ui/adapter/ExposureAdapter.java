/*
 * Lists exposure records in item_exposure rows: the creation time, the nickname, a status label
 * with its color, and a blurred round avatar. Statuses 0 and 1 share one text color and status 2
 * uses the gray one.
 */
package com.quavivan.zhi.ui.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.ExposureBean;
import com.quavivan.zhi.widget.RoundImageView;

public class ExposureAdapter extends BaseQuickAdapter<ExposureBean, BaseViewHolder> {

    public ExposureAdapter() {
        super(R.layout.item_exposure);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExposureBean item) {
        helper.setText(R.id.tv_time, item.getCreated());
        helper.setText(R.id.tv_nick_name, item.getNick_name());
        TextView tv_state = helper.getView(R.id.tv_state);
        int status = item.getStatus();
        // A status outside 0 to 2 matches no case, so tv_state keeps whatever text and color the
        // recycled view last had.
        switch (status) {
            case 0:
                tv_state.setText("待开始");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.color_3c9174));
                break;
            case 1:
                tv_state.setText("进行中");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.color_3c9174));
                break;
            case 2:
                tv_state.setText("已结束");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.color_gray_999999));
                break;
        }
        RoundImageView roundImageView = helper.getView(R.id.iv_head);
        // setGaussBlur on the RoundImageView supplies the Glide options passed to apply, so every
        // avatar in this list loads blurred.
        Glide.with(mContext).load(item.getNick_img()).apply(roundImageView.setGaussBlur()).into(roundImageView);
    }
}

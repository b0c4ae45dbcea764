/*
 * Binds one day of the sign-in progress strip: its title, a reward image, and the connector lines
 * to the neighbouring days.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.SignCountBean;

/**
 * 签到数据列表
 */
public class SigninDataAdapter extends XBaseAdapter<SignCountBean.ListBean> {


    public SigninDataAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, SignCountBean.ListBean item) {
        TextView btDate = helper.getView(R.id.tv_sign_detail_title);
        btDate.setText(item.getTitle());
        // An is_receive of 2 shows only the img_22 view. Any other value shows img_30 with an icon
        // chosen by reward_cate: 1 gives the VIP gift, 3 the integral icon, and anything else the
        // check-in gift.
        if (item.getIs_receive()==2){
            helper.getView(R.id.iv_sign_detail_img_22).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_sign_detail_img_30).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.iv_sign_detail_img_30).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_sign_detail_img_22).setVisibility(View.GONE);
            if (item.getReward_cate()==1){
                ((ImageView) helper.getView(R.id.iv_sign_detail_img_30)).setImageResource(R.mipmap.icon_gift_vip);
            }else if (item.getReward_cate()==3){
                ((ImageView) helper.getView(R.id.iv_sign_detail_img_30)).setImageResource(R.mipmap.icon_signin_integral);
            }else {
                ((ImageView) helper.getView(R.id.iv_sign_detail_img_30)).setImageResource(R.mipmap.icon_gift_checkin);
            }
        }
        // The first cell hides its left line and the last cell hides its right line, so the strip
        // has no loose ends, while middle cells show both. With a single item the position-0
        // branch wins, so its right line stays visible.
        if (helper.getLayoutPosition()==0){
            helper.getView(R.id.v_signin_line_left).setVisibility(View.INVISIBLE);
            helper.getView(R.id.v_signin_line_right).setVisibility(View.VISIBLE);
        }else if (helper.getLayoutPosition()==getItemCount()-1){
            helper.getView(R.id.v_signin_line_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_signin_line_right).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.v_signin_line_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_signin_line_right).setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.listitem_signin_detail;
    }
}

/*
 * Binds each ActivityVerifyBean into a review row: avatar, user number, auth and VIP badges,
 * profile text, payment status, and an agree/refuse button pair whose look follows status. Status
 * 0 shows both buttons enabled. Status 1 leaves a disabled, grey-bordered agree button, and status
 * 2 does the same for refuse. The button and phone clicks are only registered here, and what they
 * do is left to whoever listens on the adapter.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.ActivityVerifyBean;
import com.quavivan.zhi.util.ViewUtils;

public class PlayVerifyAdapter extends XBaseAdapter<ActivityVerifyBean> {

    public PlayVerifyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, ActivityVerifyBean item) {
        holder.setImageUrl(R.id.round_user_avatar, item.getNick_img());

        // String.format with %s renders a null bianhao as the text "null".
        holder.setText(R.id.tv_user_id, String.format("用户编号:%s", item.getBianhao()));

        ImageView authType = holder.getView(R.id.iv_auth_type);
        ImageView vipLevel = holder.getView(R.id.iv_vip_level);

        ViewUtils.showAuthType(authType, item.getCompany_certification(), item.getIf_hava_rz());
        ViewUtils.showVipCate(vipLevel, item.getVip_cate());
        
        holder.setText(R.id.tv_nickname, item.getNick_name())
                .setText(R.id.tv_user_gender, item.getGender())
                .setText(R.id.tv_user_phone, item.getMobile())
                .setText(R.id.tv_content, item.getBrief());

        //未支付，已支付
        if (item.getPay_status() == 0) {
            // Any pay_status other than 0 counts as paid.
            holder.setText(R.id.tv_pay_status, "未支付");
        } else {
            holder.setText(R.id.tv_pay_status, "已支付");
        }

        // This branch resets every property the other two change (visibility, enabled state, text,
        // background and text colour), because holders are recycled from rows that may have been
        // agreed or refused.
        if (item.getStatus() == 0) {
            //待审核
            //同意，拒绝
            holder.setVisible(R.id.btn_agree, true);
            holder.setVisible(R.id.btn_refuse, true);
            holder.setEnabled(R.id.btn_agree, true);
            holder.setEnabled(R.id.btn_refuse, true);
            holder.setText(R.id.btn_agree, "同意");
            holder.setText(R.id.btn_refuse, "拒绝");
            // Resource 0 drops the grey border that status 1 or 2 may have left on a recycled
            // button.
            holder.setBackgroundRes(R.id.btn_agree, 0);
            holder.setBackgroundRes(R.id.btn_refuse, 0);
            holder.setTextColor(R.id.btn_agree, ContextCompat.getColor(mContext, R.color.color_black_333333));
            holder.setTextColor(R.id.btn_refuse, ContextCompat.getColor(mContext, R.color.color_black_333333));
        } else if (item.getStatus() == 1) {
            //已同意
            //已同意，没有拒绝
            holder.setVisible(R.id.btn_agree, true);
            // A disabled button gets no click callback, so the listener registered below stays
            // inert for it.
            holder.setEnabled(R.id.btn_agree, false);//按钮失效
            holder.setText(R.id.btn_agree, "已同意");
            holder.setBackgroundRes(R.id.btn_agree, R.drawable.bg_gray_border);
            holder.setTextColor(R.id.btn_agree, ContextCompat.getColor(mContext, R.color.color_gray_999999));

            holder.setGone(R.id.btn_refuse, false);
        } else if (item.getStatus() == 2) {
            //已拒绝
            //已拒绝，没有同意
            holder.setGone(R.id.btn_agree, false);

            // A status outside 0, 1 and 2 reaches none of these branches and keeps whatever button
            // state the recycled row had.
            holder.setVisible(R.id.btn_refuse, true);
            holder.setEnabled(R.id.btn_refuse, false);
            holder.setText(R.id.btn_refuse, "已拒绝");
            holder.setBackgroundRes(R.id.btn_refuse, R.drawable.bg_gray_border);
            holder.setTextColor(R.id.btn_refuse, ContextCompat.getColor(mContext, R.color.color_gray_999999));

        }

        // These are registered on every bind, whatever the status.
        holder.addOnClickListener(R.id.btn_agree);
        holder.addOnClickListener(R.id.btn_refuse);
        holder.addOnClickListener(R.id.tv_user_phone);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_play_verify;
    }
}

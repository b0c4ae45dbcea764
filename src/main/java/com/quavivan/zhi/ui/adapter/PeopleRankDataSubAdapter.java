/*
 * Fills one ranked user row inside a rank card: auth badge through ViewUtils, nickname, avatar
 * through GlideUtils, a rank number coloured by the row's own type, and a VIP corner icon from
 * vip_cate. PeopleRankDataAdapter creates one per card and feeds it that card's list through
 * setNewData. The layout is always item_user_rank_sub_layout.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserTopBean;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.ViewUtils;

public class PeopleRankDataSubAdapter extends XBaseAdapter<UserTopBean> {

    public PeopleRankDataSubAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder holder, UserTopBean item) {
        TextView tv_rank = holder.getView(R.id.tv_rank);
        TextView tv_user_name = holder.getView(R.id.tv_user_name);
        ImageView iv_cer_cat = holder.getView(R.id.iv_cer_cat);
        ImageView iv_user_avatar = holder.getView(R.id.iv_user_avatar);
        ImageView authType = holder.getView(R.id.iv_auth_type);

        ViewUtils.showAuthType(authType, item.getCompany_certification(), item.getIf_hava_rz());
        holder.setText(R.id.tv_user_name, item.getNick_name());

        // The position is the row index within this sub-list, so 0 to 2 are the top three. For
        // example, the second "girl" row gets "02 " in color_gril_2.
        int position = holder.getPosition();
        GlideUtils.loadHeadImg(mContext, item.getNick_img(), iv_user_avatar);

        // The three type checks are independent ifs. For a type other than boy, girl or cream, or
        // for a position of 3 or more, tv_rank is not set here, so it keeps the layout's default
        // or a recycled row's value.
        if (TextUtils.equals(item.getType(), "boy")) {

            if (position == 0) {
                tv_rank.setText("01 ");
                tv_rank.setTextColor(mContext.getColor(R.color.color_blue_1));
            } else if (position == 1) {
                tv_rank.setText("02 ");
                tv_rank.setTextColor(mContext.getColor(R.color.color_blue_2));

            } else if (position == 2) {
                tv_rank.setText("03 ");
                tv_rank.setTextColor(mContext.getColor(R.color.color_blue_3));
            }
            //蓝色
        }


        if (TextUtils.equals(item.getType(), "girl")) {

            if (position == 0) {

                tv_rank.setText("01 ");
                tv_rank.setTextColor(mContext.getColor(R.color.color_gril_1));
            } else if (position == 1) {
                tv_rank.setText("02 ");
                tv_rank.setTextColor(mContext.getColor(R.color.color_gril_2));
            } else if (position == 2) {
                tv_rank.setText("03 ");
                tv_rank.setTextColor(mContext.getColor(R.color.color_gril_3));
            }
        }


        if (TextUtils.equals(item.getType(), "cream")) {
            if (position == 0) {
                tv_rank.setText("01 ");
                tv_rank.setTextColor(mContext.getColor(R.color.color_cream_1));
            } else if (position == 1) {
                tv_rank.setText("02 ");
                tv_rank.setTextColor(mContext.getColor(R.color.color_cream_2));
            } else if (position == 2) {
                tv_rank.setText("03 ");
                tv_rank.setTextColor(mContext.getColor(R.color.color_cream_3));
            }
        }

        // A vip_cate of 0 hides the icon with INVISIBLE, which keeps its layout space. A value of
        // 1 shows the gold icon and 2 the black-gold one. Any other value leaves the view as the
        // recycled row had it.
        int vip_cate = item.getVip_cate();

        if (vip_cate == 0){
            iv_cer_cat.setVisibility(View.INVISIBLE);
        }else if (vip_cate == 1){
            iv_cer_cat.setVisibility(View.VISIBLE);
            iv_cer_cat.setImageResource(R.mipmap.gold_cer_icon);
        }else if (vip_cate == 2){
            iv_cer_cat.setVisibility(View.VISIBLE);
            iv_cer_cat.setImageResource(R.mipmap.black_gold_cer_icon);
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // There is one view type, so viewType is ignored.
        return R.layout.item_user_rank_sub_layout;
    }
}

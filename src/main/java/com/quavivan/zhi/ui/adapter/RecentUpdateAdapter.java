/*
 * Renders recently updated user cards: big photo, head image, name, sex icon, VIP corner icon,
 * certification mark, and area and profile text formatted by PersonInfoShowUtils. The big photo is
 * blurred for rows after the third when the signed-in account's vip_cate is 0. That value is read
 * from App.getInstance() on every bind, so a change takes effect on the next bind.
 */
package com.quavivan.zhi.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.PersonInfoShowUtils;
import com.quavivan.zhi.widget.RoundImageView;

import java.util.List;

public class RecentUpdateAdapter extends BaseQuickAdapter<UserRecoBean, BaseViewHolder> {

    public RecentUpdateAdapter(int layoutResId, List<UserRecoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserRecoBean userRecoBean) {
        userRecoBean.getGrzp();

        RoundImageView iv_big = holder.getView(R.id.iv_big);
        ImageView iv_certification = holder.getView(R.id.iv_certification);

        // This is the signed-in account's vip_cate, not the listed user's, and it only decides the
        // blur below.
        int vip_cate = App.getInstance().getUserEntity().getUser().getVip_cate();

        Log.e("RecentUpdateAdapter","vip_cate" + vip_cate + "holder.getOldPosition()  " + holder.getLayoutPosition());
        // Positions 0 to 2 always load clearly. With vip_cate 0, position 3 onward loads through
        // the options from iv_big.setGaussBlur(), and any other vip_cate loads every row clearly.
        if (vip_cate == 0 && holder.getLayoutPosition() > 2){
            Glide.with(mContext).load(userRecoBean.getNick_img()).apply(iv_big.setGaussBlur()).into(iv_big);
        }else {
            GlideUtils.loadImg(mContext, userRecoBean.getNick_img(), iv_big);
        }

        ImageView head_img = holder.getView(R.id.head_img);
        GlideUtils.loadHeadImg(mContext,userRecoBean.getNick_img(),head_img);
        holder.setText(R.id.tv_name,userRecoBean.getNick_name());

        // A sex value other than the two literals leaves the recycled row's icon.
        if (TextUtils.equals("男",userRecoBean.getSex())){
            holder.setImageResource(R.id.iv_sex,R.mipmap.ic_man);
        }else if (TextUtils.equals("女",userRecoBean.getSex())) {
            holder.setImageResource(R.id.iv_sex,R.mipmap.ic_woman);
        }

        int vip_cate1 = userRecoBean.getVip_cate();

        ImageView iv_mem_cat = holder.getView(R.id.iv_mem_cat);
        // A value of 0 hides the icon with INVISIBLE, 1 shows small_gold_icon and 2 shows
        // small_hj_icon. Other values leave the recycled state.
        if (vip_cate1 == 0){
            //无角标显示
            iv_mem_cat.setVisibility(View.INVISIBLE);
        }else if (vip_cate1 == 1){
            //黄金
            iv_mem_cat.setVisibility(View.VISIBLE);
            iv_mem_cat.setImageResource(R.drawable.small_gold_icon);
        }else if (vip_cate1 == 2){
            //黑金
            iv_mem_cat.setVisibility(View.VISIBLE);
            iv_mem_cat.setImageResource(R.drawable.small_hj_icon);
        }

        // Only the exact string "1" shows the mark; null or any other value hides it with GONE.
        if (userRecoBean.getIf_hava_rz() != null && userRecoBean.getIf_hava_rz().equals("1")){
            iv_certification.setVisibility(View.VISIBLE);
        }else {
            iv_certification.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_area,PersonInfoShowUtils.showSjd(userRecoBean.getXjd()));
        // The profile line joins zy, xl and sg with a middle dot, each formatted by its own
        // PersonInfoShowUtils helper.
        holder.setText(R.id.tv_per_info,PersonInfoShowUtils.showZy(userRecoBean.getZy()) + "·" +
                PersonInfoShowUtils.showSl(userRecoBean.getXl()) + "·" + PersonInfoShowUtils.showSg(userRecoBean.getSg()));
    }
}

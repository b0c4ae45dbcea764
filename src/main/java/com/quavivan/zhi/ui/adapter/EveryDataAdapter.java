/*
 * Binds one recommended-user card. Each card shows a large photo, head image, certification badge,
 * nickname, sex icon, member-level badge and two info lines built by PersonInfoShowUtils. Each
 * bind reads only its own UserRecoBean.
 */
package com.quavivan.zhi.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.PersonInfoShowUtils;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.cityselect.util.GsonUtil;

import java.util.List;

public class EveryDataAdapter extends BaseQuickAdapter<UserRecoBean, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.//item布局
     * @param data        The initial data.
     */
    public EveryDataAdapter(int layoutResId, List<UserRecoBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, UserRecoBean userRecoBean) {
        String urlBig = "";
        // grzp is parsed by GsonUtil as a JSON list of strings, and the first entry becomes the
        // large image. A null or empty result leaves urlBig as the empty string, which is still
        // passed to GlideUtils.
        List<String> grzpList = GsonUtil.getBeanList(userRecoBean.getGrzp(), new TypeToken<List<String>>(){});
        if(grzpList == null || grzpList.size() == 0){

        }else{
            urlBig = grzpList.get(0);
        }
        ImageView ivBig = holder.getView(R.id.iv_big);
        GlideUtils.loadImg(mContext,urlBig,ivBig);

        ImageView ivHeadImg = holder.getView(R.id.head_img);
        GlideUtils.loadHeadImg(mContext,userRecoBean.getNick_img(), ivHeadImg);
        //认证信息
        ViewUtils.showAuthType((ImageView) holder.getView(R.id.iv_cer_cat),
                userRecoBean.getCompany_certification(), userRecoBean.getIf_hava_rz());
        //用户名称
        holder.setText(R.id.tv_name,userRecoBean.getNick_name());
        //性别
        if(TextUtils.equals("男",userRecoBean.getSex())){
            holder.setImageResource(R.id.iv_sex,R.mipmap.ic_man);
        }else if(TextUtils.equals("女",userRecoBean.getSex())){
            holder.setImageResource(R.id.iv_sex,R.mipmap.ic_woman);
        }

        //会员类型
        int vipNum = userRecoBean.getVip_cate();
        ImageView ivVipType = holder.getView(R.id.iv_mem_cat);
        // Level 0 uses INVISIBLE, so the badge keeps its space in the layout. Levels 1 and 2
        // choose a drawable. Any other number leaves the view as it was last bound.
        if(vipNum == 0){//普通会员
            ivVipType.setVisibility(View.INVISIBLE);
        }else if(vipNum == 1){//金会员
            ivVipType.setVisibility(View.VISIBLE);
            ivVipType.setImageResource(R.drawable.small_gold_icon);
        }else if(vipNum == 2){//黑金会员
            ivVipType.setVisibility(View.VISIBLE);
            ivVipType.setImageResource(R.drawable.small_hj_icon);
        }
        // Pieces are joined with " | ", so "A" and "B" give "A | B". The second line joins the
        // showBirth, showSg, showSl and showZy results the same way, in that order.
        holder.setText(R.id.tv_area, PersonInfoShowUtils.showSjd(userRecoBean.getXjd())
                +" | "+PersonInfoShowUtils.showGx(userRecoBean.getJg(),"人"));
        holder.setText(R.id.tv_per_info,PersonInfoShowUtils.showBirth(userRecoBean.getChusheng(),"年")
                +" | "+PersonInfoShowUtils.showSg(userRecoBean.getSg())
                +" | "+PersonInfoShowUtils.showSl(userRecoBean.getXl())
                +" | "+PersonInfoShowUtils.showZy(userRecoBean.getZy()));


    }


}

/*
 * Fills a member list where each member uses the administrator layout or the ordinary layout,
 * chosen by its item type. convert runs the type-specific step first, then gives every row the
 * follow-button styling, a badge and the shared avatar, name, verification and membership icons.
 * The badges and the section tag depend on the row's position, not on member data. Every bind
 * through the payload overload applies the follow styling once more after the normal bind.
 */
package com.quavivan.zhi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CircleInnerPeoData;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.PersonInfoShowUtils;
import com.quavivan.zhi.util.ViewUtils;

import java.util.List;

public class CircleInnerPeoAdapter extends BaseMultiItemQuickAdapter<CircleInnerPeoData.Member, BaseViewHolder> {

    /**
     * Each Member's item type selects one of these two registered layouts.
     */
    public CircleInnerPeoAdapter(List<CircleInnerPeoData.Member> data) {
        super(data);
        addItemType(CircleInnerPeoData.ADM_ITEM, R.layout.circle_peo_adm_item_layout);
        addItemType(CircleInnerPeoData.USUAL_ITEM, R.layout.circle_peo_usual_item_layout);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, CircleInnerPeoData.Member item) {


        int viewType = helper.getItemViewType();
        switch (viewType) {
            case CircleInnerPeoData.ADM_ITEM:
                showAdmLayout(helper, item);
                break;
            case CircleInnerPeoData.USUAL_ITEM:
                showUsualLayout(helper, item);
                showSpecialPesonInfo(helper, item);
                break;
        }
        showFocusStatus(helper, item);
        showHotStyle(helper, item);
        showPersonInfoCommon(helper, item);
        // Taps on the follow button go to the item-child click listener set on the adapter.
        helper.addOnClickListener(R.id.tv_focus);

    }

    //显示圈子管理员样式
    void showAdmLayout(BaseViewHolder helper, CircleInnerPeoData.Member item) {

        int position = helper.getPosition();
    }

    //显示普通用户样式
    void showUsualLayout(BaseViewHolder helper, CircleInnerPeoData.Member item) {
        int position = helper.getPosition();
        TextView textView = helper.getView(R.id.tv_tag_name);
        // Only the row at position 1 shows the members section tag; every other row hides it.
        if (position == 1) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("圈内成员");
        } else {
            textView.setVisibility(View.GONE);
        }
    }


    //显示关注状态
    void showFocusStatus(BaseViewHolder helper, CircleInnerPeoData.Member item) {
        // Only 0 (not followed) and 1 (followed) restyle the button; any other value leaves the
        // text, background and color from the view's previous bind.
        int status = item.getIf_gz();
        TextView textView = helper.getView(R.id.tv_focus);
        //未关注
        if (status == 0) {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.circle_inner_unfocus_bg));
            textView.setText("关注");
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (status == 1) {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.circle_inner_focused_bg));
            textView.setText("已关注");
            textView.setTextColor(mContext.getResources().getColor(R.color.color_gray_999999));
        }
    }

    //显示人气状态
    void showHotStyle(BaseViewHolder helper, CircleInnerPeoData.Member item) {
        int position = helper.getPosition();
        TextView textView = helper.getView(R.id.tv_hot);
        //圈主
        if (position == 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.circle_inner_master_bg));
            textView.setText("圈主");
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (position > 0 && position <= 3) {
            textView.setVisibility(View.VISIBLE);
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.circle_inner_king_hot_bg));
            textView.setText("人气王");
            textView.setTextColor(mContext.getResources().getColor(R.color.c_F54057));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    //显示用户共有属性
    void showPersonInfoCommon(BaseViewHolder helper, CircleInnerPeoData.Member item) {
        ImageView imageView = helper.getView(R.id.head_img);
        ImageView ivAuthBadge = helper.getView(R.id.iv_cer_cat);
        ImageView iv_mem_cat = helper.getView(R.id.iv_mem_cat);

        helper.setText(R.id.tv_name, item.getNick_name());
        GlideUtils.loadCircleImage(mContext, item.getNick_img(), imageView);
        //显示认证类型
        ViewUtils.showAuthType(ivAuthBadge, item.getCompany_certification(), item.getIf_hava_rz());

        //显示会员类型
        if (item.getVip_cate() == 0) {
            // Tier 0 hides the icon but keeps its space. Tiers 1 and 2 choose the gold and
            // black-gold icons, and any other value leaves the icon as it was.
            iv_mem_cat.setVisibility(View.INVISIBLE);
        } else if (item.getVip_cate() == 1) {
            iv_mem_cat.setVisibility(View.VISIBLE);
            iv_mem_cat.setImageResource(R.mipmap.gold_cer_icon);
        } else if (item.getVip_cate() == 2) {
            iv_mem_cat.setVisibility(View.VISIBLE);
            iv_mem_cat.setImageResource(R.mipmap.black_gold_cer_icon);
        }


    }

    //显示普通成员个人信息列表
    void showSpecialPesonInfo(BaseViewHolder helper, CircleInnerPeoData.Member item) {
        // Joins the birth value with a year suffix and the formatted sg, xjd and jg values into
        // one line, separated by vertical bars with fixed prefix and suffix text.
        helper.setText(R.id.tv_per_info, PersonInfoShowUtils.showBirth(item.getChusheng(), "年") + "|" +
                PersonInfoShowUtils.showSg(item.getSg()) + "|现居" +
                PersonInfoShowUtils.showXjd(item.getXjd()) + "|" +
                PersonInfoShowUtils.showGxCity(item.getJg()) + "人");
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base call binds the row first, then the follow styling is applied again for this
        // position.
        super.onBindViewHolder(holder, position, payloads);
        showFocusStatus(holder, getItem(position));
    }
}

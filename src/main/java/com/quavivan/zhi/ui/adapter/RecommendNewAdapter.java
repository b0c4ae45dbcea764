/*
 * Binds recommended people for the home page: avatar, nickname followed by an age taken from the
 * birth field, VIP badge, current and native places, education and occupation. Each place goes
 * through AddressUtil.addressResolution and shows the first result's "city" entry with hyphens
 * removed. An empty result hides that text view.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.util.AddressUtil;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 首页推荐的人脉 adapter.
 */
public class RecommendNewAdapter extends XBaseAdapter<UserRecoBean> {


    public RecommendNewAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, UserRecoBean item) {

        GlideUtils.loadImg(mContext, item.getNick_img(), helper.getView(R.id.rv_head));
        TextView tv_name = helper.getView(R.id.tv_name_age);
        tv_name.setText(item.getNick_name() + " " + getAge(item.getChusheng()));
        TextView tvXjd = helper.getView(R.id.tv_xjd);
        TextView tvJg = helper.getView(R.id.tv_jg);
        TextView tvEducation = helper.getView(R.id.tv_education);
        TextView tvWork = helper.getView(R.id.tv_work);
        ImageView ivVip = helper.getView(R.id.iv_vip);

        ViewUtils.showVipCate(ivVip, item.getVip_cate());
        // Only the first parsed entry is used. Its "city" value goes through ViewUtils.isEmpty
        // together with the view, and every "-" is then stripped from the returned string.
        List<Map<String, String>> xjdList = AddressUtil.addressResolution(item.getXjd());
        if (xjdList.size() > 0) {
            tvXjd.setText(ViewUtils.isEmpty(tvXjd, xjdList.get(0).get("city")).replace("-", ""));
        } else {
            tvXjd.setVisibility(View.GONE);
        }
        List<Map<String, String>> jjList = AddressUtil.addressResolution(item.getJg());
        if (jjList.size() > 0) {
            tvJg.setText(ViewUtils.isEmpty(tvJg, jjList.get(0).get("city")).replace("-", ""));
        } else {
            tvJg.setVisibility(View.GONE);
        }
        tvEducation.setText(ViewUtils.isEmpty(tvEducation, item.getXl()));
        tvWork.setText(ViewUtils.isEmpty(tvWork, item.getZy()));

    }


    /**
     * Missing or too-short input gives a fixed "25岁". Otherwise the year is the first four characters (a bare
     * year or a date such as "1994-08-17"). A year 30 below the current one gives "30岁".
     */
    private String getAge(String chushengday) {
        if (chushengday == null || chushengday.length() < 4) {
            return "25岁";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // Only calendar years are compared, so the month and day in a full date never change the
        // result.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // The first four characters must be digits; otherwise Integer.valueOf throws
        // NumberFormatException, which this method does not catch.
        int birthYear = Integer.valueOf(chushengday.substring(0, 4));
        return currentYear - birthYear + "岁";

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_recommend_new;
    }
}

/*
 * Lists the users who visited the current user, in item_fangke rows. The visitor's avatar is
 * blurred or plain depending on the logged-in user's vip_cate. The name is blanked, the
 * description highlights the visit count, and the time line shows the last visit as month-day
 * hour:minute.
 */
package com.quavivan.zhi.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.widget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FangKeSeeMeAdapter extends BaseQuickAdapter<User, BaseViewHolder> {


    public FangKeSeeMeAdapter() {
        super(R.layout.item_fangke);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        //头像
        RoundImageView avatar = helper.getView(R.id.item_fangke_avatar);
        // When the signed-in user's vip_cate is 0, the visitor's avatar is loaded through the blur
        // options. Any other value loads it unblurred.
        if (App.getInstance().getUserEntity().getUser().getVip_cate() == 0) {
            Glide.with(mContext).load(item.getNick_img()).apply(avatar.setGaussBlur()).into(avatar);
        } else {
            Glide.with(mContext).load(item.getNick_img()).into(avatar);
        }
        //姓名
        helper.setText(R.id.item_fangke_nick, "");
        //描述 次数
        int count = item.getCount();
        SpannableString spannableString = new SpannableString("Ta访问了你" + count + "次");
        // The span starts at index 6, the length of the "Ta访问了你" prefix, and covers the digits of
        // count. For count 12 the text is "Ta访问了你12次", and characters 6 up to 8 (exclusive) get
        // the color.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_89a28)),
                6, String.valueOf(item.getCount()).length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.item_fangke_desc, spannableString);
        //时间
        if (!TextUtils.isEmpty(item.getLast_select())) {
            // last_select is read as seconds and multiplied by 1000 to get the milliseconds that
            // format expects. A non-numeric value throws NumberFormatException, which is caught
            // here, and then the time text is not set.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                helper.setText(R.id.item_fangke_time, "最近访问：" + sdf.format(Long.parseLong(item.getLast_select()) * 1000));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * An empty string gives "25岁". Otherwise the age is the current year minus the first four
     * characters parsed as a year. Fewer than four characters throws
     * StringIndexOutOfBoundsException and null throws NullPointerException.
     */
    private String getAge(String chusheng) {
        String age;
        //判断出生时间长度
        if (chusheng.length() == 0) {
            age = "25岁";
        } else {
            //获取年份
            String birth = chusheng.substring(0, 4);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int i = year - Integer.valueOf(birth);
            age = i + "岁";
        }
        return age;
    }
}

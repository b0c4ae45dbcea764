/*
 * Binds activity rows into item_all_join_in: the title, time and address labels, the first photo,
 * an ongoing or past state, and a set of owner or participant buttons. cate picks whether those
 * buttons can appear at all, and comparing the logged-in user's bianhao with the item's picks
 * which ones appear. Clicks on tv_enter and the four buttons are registered as child clicks for
 * the screen to handle. getStringToDate is a standalone helper that turns a Chinese-format date
 * string into epoch milliseconds.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.ActivityBean;
import com.quavivan.zhi.util.GlideUtils;

import java.text.ParseException;
import java.util.Date;

public class MyActivityAdapter extends XBaseAdapter<ActivityBean> {

    public MyActivityAdapter(Context cxt) {
        super(cxt);
    }

    /**
     * Stays 0 when the one-argument constructor is used. In that case every row hides all four
     * action buttons.
     */
    private int cate;

    /**
     * The list of MyActivityFragment (cate 2: published by the user, 3: joined); its rows get that
     * screen's buttons.
     */
    public MyActivityAdapter(Context cxt, int cate) {
        super(cxt);
        this.cate = cate;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_all_join_in;
    }

    @Override
    protected void convert(@NonNull XBaseViewHolder helper, ActivityBean item) {
        // The time and address labels get fixed Chinese prefixes placed in front of the raw item
        // values.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, "时间：" + item.getStart_time())
                .setText(R.id.tv_address, "活动：" + item.getAddress());

        ImageView mIvActive = helper.getView(R.id.iv_active);
        ImageView mIvEnd = helper.getView(R.id.iv_end);
        TextView mTvEnter = helper.getView(R.id.tv_enter);
        LinearLayout mBtnStutas = helper.getView(R.id.linerLayout_status);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView btnStatus = helper.getView(R.id.btn_status);
        helper.addOnClickListener(R.id.tv_enter);
        // MyActivityFragment's buttons: the publisher edits, deletes and reviews sign-ups; a user who joined signs in
        boolean mine = App.getInstance().getBianHao().equals(item.getBianhao());
        // The show flag is true only when cate is nonzero. Own items then show edit, opt and
        // verify, and other users' items show only sign-in.
        helper.setGone(R.id.btn_edit, cate != 0 && mine).setGone(R.id.btn_opt, cate != 0 && mine)
                .setGone(R.id.btn_verify, cate != 0 && mine).setGone(R.id.btn_sign_in, cate != 0 && !mine)
                .addOnClickListener(R.id.btn_edit, R.id.btn_opt, R.id.btn_sign_in, R.id.btn_verify);
        String time = item.getStart_time();

        // Only an isShow value of 1 shows the status strip. Any other value hides it.
        if (item.isShow() == 1) {
            mBtnStutas.setVisibility(View.VISIBLE);
        } else {
            mBtnStutas.setVisibility(View.GONE);
        }
        // Stays an empty string when there are no photos, so the load call always receives a
        // non-null string.
        String mUserEntityImg = "";
        if (item.getPhotos() != null && item.getPhotos().size() != 0) {
            mUserEntityImg = item.getPhotos().get(0);
        }

        GlideUtils.loadImg(mContext, mUserEntityImg, mIvActive);
        // A status of 1 marks the activity as ongoing and shows the enter and status buttons.
        // Every other value is treated as past and shows the end marker instead.
        if (item.getStatus() == 1) {
            mTvEnter.setVisibility(View.VISIBLE);
            tvStatus.setText("进行中");
            btnStatus.setVisibility(View.VISIBLE);
            mIvEnd.setVisibility(View.GONE);
        } else {
            mTvEnter.setVisibility(View.GONE);
            tvStatus.setText("往 期");
            mIvEnd.setVisibility(View.VISIBLE);
            btnStatus.setVisibility(View.GONE);
        }
    }

    //将字符串形式的时间转化为Date类型的时间
    public static long getStringToDate(String time){
        // Parses a pattern like yyyy年MM月dd日 into milliseconds at midnight of that day in the
        // default time zone.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        // Starts as the current time, so a string that fails to parse returns "now" instead of
        // throwing.
        java.util.Date date = new Date();
        try{
            date = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
}

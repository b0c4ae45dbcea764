package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.widget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The context argument is not stored. mContext is supplied by BaseQuickAdapter.
 */
public class LikeNoAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    public LikeNoAdapter(Context context) {
        super(R.layout.item_like_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, User entity) {
        RoundImageView rv_head=helper.getView(R.id.rv_head);

        GlideUtils.loadImg(mContext,entity.getNick_img() ,rv_head);
        Log.e("entity.getAvatar()",String.valueOf(entity.getNick_img()));
        ImageView iv_like=helper.getView(R.id.iv_like);
        // Tag 2 shows the filled heart; every other value shows the empty one.
        if(entity.getTag()==2){
            iv_like.setImageDrawable(mContext.getDrawable(R.drawable.icon_love));
        }else {
            iv_like.setImageDrawable(mContext.getDrawable(R.drawable.icon_no_love));
        }

        helper.addOnClickListener(R.id.iv_like);

        helper.addOnClickListener(R.id.rv_head);


        //设置用户名
        helper.setText(R.id.tv_fans_name, entity.getNick_name());


        //是否互相喜欢
        TextView like_each_other = helper.getView(R.id.like_each_other);
        // Only exactly 1 shows the mutual label; every other value hides it.
        like_each_other.setVisibility(entity.getIf_make_friend()==1?View.VISIBLE:View.GONE);

        TextView tv_user_info = helper.getView(R.id.tv_user_info);
        // Shows age and xl joined by a middle dot.
        tv_user_info.setText(getAge(entity.getChusheng())+"·"+entity.getXl());

        //关注按钮
        helper.addOnClickListener(R.id.btn_follow);

    }
    /**
     * Returns a fixed "25岁" for a null string or one shorter than four characters. Otherwise it subtracts the first four characters,
     * read as a year, from the current year. Month and day are ignored, so someone whose birthday
     * is still ahead this year counts one year older.
     */
    private String getAge(String chusheng){
        if (chusheng==null || chusheng.length()<4){
            return "25岁";
        }
        SimpleDateFormat df=new SimpleDateFormat( "yyyy-MM-dd HH:mm");
        Calendar a=Calendar.getInstance();
        int currentYear=a.get(Calendar.YEAR);

        int year=Integer.valueOf(chusheng.substring(0,4));

        return (currentYear-year)+"岁";

    }
}

/*
 * Binds each YouZhiEntity into an item_zhiyou row showing the avatar, the nickname and a one-line
 * summary of age, xl and city. The city comes from passing the entity's xjd through
 * AddressUtil.addressResolution and using the first resolved entry, with a fixed city as the
 * fallback. Avatar and sixin taps are registered on the holder as child click targets.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.net.req.YouZhiEntity;
import com.quavivan.zhi.util.AddressUtil;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ZhiYouAdapter extends XBaseAdapter<YouZhiEntity> {
    public ZhiYouAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_zhiyou;
    }

    @Override
    protected void convert(XBaseViewHolder helper, YouZhiEntity allZhiYou) {
        TextView likeEach = helper.getView(R.id.like_each_other);
        helper.addOnClickListener(R.id.item_zhiyou_avatar);
        helper.addOnClickListener(R.id.item_zhiyou_sixin);
        ImageView imageView = helper.getView(R.id.item_zhiyou_avatar);
        TextView tv_user_info = helper.getView(R.id.tv_user_info);
        TextView mTvNick_name = helper.getView(R.id.item_zhiyou_nick);
        GlideUtils.loadImg(mContext, allZhiYou.getNick_img(), imageView);
        mTvNick_name.setText("" + allZhiYou.getNick_name());
        // Fallback city, kept when addressResolution returns an empty list.
        String address = "杭州市";
        List<Map<String, String>> addressList = AddressUtil.addressResolution(allZhiYou.getXjd());
        // Only the first resolved entry's "city" value is used, and it goes through
        // ViewUtils.ispeiDuiEmpty before display.
        if(addressList.size() > 0){
            address = ViewUtils.ispeiDuiEmpty(addressList.get(0).get("city"));
        }
        // Hyphens are stripped from the city. For example, age 28, xl "本科" and city "杭州-" display
        // as "28岁·本科·杭州".
        tv_user_info.setText(allZhiYou.getAge() + "岁·" + allZhiYou.getXl()+ "·" + address.replace("-",""));

    }

    /**
     * Age is the current calendar year minus the first four characters read as a year, so a string
     * starting 1995 gives that difference followed by 岁. Month and day are ignored. An empty
     * string returns a fixed "25岁". A shorter or non-numeric prefix throws.
     */
    private String getAge(String chusheng){
        if (chusheng.length() == 0) {
            return "25岁";
        }
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c1 = Calendar.getInstance();
        int year = c1.get(Calendar.YEAR);
        Integer integer = Integer.valueOf(chusheng.substring(0, 4));
        int age = year - integer.intValue();

        return age + "岁";
    }
}

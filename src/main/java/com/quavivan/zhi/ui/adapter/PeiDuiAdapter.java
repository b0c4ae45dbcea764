/*
 * Binds a list of users as match cards, each with an avatar, a like-reason line and an info line
 * built from age, getXl and city. The avatar is blurred when the logged-in user's vip_cate is 0,
 * and taps on the follow button go to the adapter's item-child click listener.
 */
package com.quavivan.zhi.ui.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.util.AddressUtil;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.widget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import kotlin.random.Random;

public class PeiDuiAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    public PeiDuiAdapter() {
        super(R.layout.item_pei_dui);
    }

    /**
     * Six phrases, one of which is picked at random on each bind when if_make_friend is not 1; the
     * count must match the bound passed to nextInt below.
     */
    private String[] show={
            "一看到你，立刻点了喜欢",
            "在你主页停留很久",
            "很少送喜欢，你很特别",
            "通过附近的人喜欢了你",
            "你是Ta一个月内唯一喜欢",
            "同城关注"};
    @Override
    protected void convert(BaseViewHolder helper, User entity) {
        RoundImageView rvHead = helper.getView(R.id.rv_head);
        TextView like_each_other = helper.getView(R.id.like_each_other);
        // When the current user's vip_cate is 0, the avatar is loaded with the option returned by
        // setGaussBlur; any other value loads it plain.
        if(App.getInstance().getUserEntity().getUser().getVip_cate()==0) {
            Glide.with(mContext).load(entity.getNick_img()).apply(rvHead.setGaussBlur()).into(rvHead);
        }else{
            Glide.with(mContext).load(entity.getNick_img()).into(rvHead);
        }
        if (entity.getIf_make_friend() == 1) {
            like_each_other.setText("相互喜欢");
        } else {
            // The bounds are 0 inclusive and 6 exclusive, giving indexes 0 to 5 for the six
            // phrases; a new pick is made on every rebind.
            int index = Random.Default.nextInt(0,6);
            like_each_other.setText(show[index]);
        }
        TextView tvUserInfo = helper.getView(R.id.tv_user_info);
        List<Map<String, String>> list = AddressUtil.addressResolution(entity.getXjd());
        // A fixed default city is used when address parsing returns no entries, and dashes are
        // then stripped from whichever city results.
        String city = "杭州";
        if (list.size() > 0) {
            city = ViewUtils.ispeiDuiEmpty(list.get(0).get("city"));
        }
        String cityStr = city.replace("-","");
        tvUserInfo.setText(getAge(entity.getChusheng()) + "·" + entity.getXl() + "·" + cityStr);

        helper.addOnClickListener(R.id.btn_follow);
    }

    /**
     * Takes the first four characters as the birth year and subtracts it from the current year,
     * ignoring month and day, so a string starting 1990 gives the current year minus 1990. An
     * empty string returns a fixed 25 years; a null, shorter or non-numeric start throws.
     */
    private String getAge(String chusheng) {
        if (0 == chusheng.length()) {
            return "25岁";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        String nowYear = String.valueOf(calendar.get(Calendar.YEAR));
        String birthYear = chusheng.substring(0, 4);
        int age = Integer.valueOf(nowYear) - Integer.valueOf(birthYear);
        return age + "岁";
    }
}

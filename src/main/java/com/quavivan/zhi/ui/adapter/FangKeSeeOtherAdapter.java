/*
 * Lists the users the current user has visited, reusing the item_fangke layout. Each row shows the
 * avatar, the nickname and the last-visit time, plus a description of age, xl and city. The city
 * comes from parsing xjd with AddressUtil, with a fixed city name when nothing parses. getAge
 * turns chusheng into the age label.
 */
package com.quavivan.zhi.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.util.AddressUtil;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.widget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class FangKeSeeOtherAdapter extends BaseQuickAdapter<User, BaseViewHolder> {


    public FangKeSeeOtherAdapter() {
        super(R.layout.item_fangke);
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        UserInfoEntity userEntity = App.getInstance().getUserEntity();
        //头像
        RoundImageView avatar = helper.getView(R.id.item_fangke_avatar);
        if (userEntity.getUser().getVip_cate() == 0) {
            GlideUtils.loadImg(mContext, item.getNick_img(), avatar);
        }
        //姓名
        helper.setText(R.id.item_fangke_nick, item.getNick_name());
        // This load runs for every row, whatever the viewer's vip_cate is.
        GlideUtils.loadImg(mContext, item.getNick_img(), avatar);
        //时间
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        // Seconds from last_select are scaled to milliseconds for format. An unparsable value is
        // caught, and the time text is then not set.
        if (!TextUtils.isEmpty(item.getLast_select())) {
            try {
                helper.setText(R.id.item_fangke_time, "最近访问" + sdf.format(Long.parseLong(item.getLast_select()) * 1000));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //地址解析城市
        String common_gx = item.getXjd();
        // When the result holds at least one map, the "city" value of the first map is passed
        // through ispeiDuiEmpty. An empty list falls back to 杭州.
        List<Map<String, String>> list = AddressUtil.addressResolution(common_gx);
        if (list.size() > 0) {
            common_gx = ViewUtils.ispeiDuiEmpty(list.get(0).get("city"));
        } else {
            common_gx = "杭州";
        }
        // The description joins age, xl and city with middle dots, and every hyphen is removed
        // from the city text.
        helper.setText(R.id.item_fangke_desc,

                getAge(item.getChusheng())+ "·"+ item.getXl() + "·" + common_gx.replace("-",""));

    }

    /**
     * chusheng is empty, a plain year such as "1995" or a date such as "1995-08-17". Empty gives
     * "25岁", and null throws NullPointerException. Age is the current year minus the first four
     * characters' year, so month and day are ignored.
     */
    private String getAge(String chusheng) {
        String age;
        //判断出生时间长度
        if (chusheng.length() == 0) {
            age = "25岁";
        } else {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Only the first four characters count. Non-digits there throw NumberFormatException,
            // and a string shorter than four characters throws StringIndexOutOfBoundsException.
            int i = year - Integer.valueOf(chusheng.substring(0, 4));
            age = i + "岁";
        }
        return age;
    }
}

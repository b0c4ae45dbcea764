/*
 * Binds each recommended user to a row of view_item_history_recommend. It reads the nested user
 * record and fills avatar, name, membership badge, verification mark, city, basic info and the
 * recommendation reason. The avatar is registered as a child click so taps reach the host's
 * listener.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.RecommendUser;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.util.UrlUtils;
import com.quavivan.zhi.util.ViewUtils;

import java.util.Locale;

public class HistoryRecommendAdapter extends XBaseAdapter<RecommendUser> {

    public HistoryRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, RecommendUser item) {
        User userInfo = item.getUser_info();
        // When the recommendation carries no user info, nothing is bound and the row's views keep
        // their prior contents.
        if (userInfo == null) return ;
        helper.setImageUrl(R.id.xiv_image, UrlUtils.crop(userInfo.getNick_img(), 220, 220));
        helper.addOnClickListener(R.id.xiv_image);
        helper.setText(R.id.tv_name, userInfo.getNick_name());
        ViewUtils.showVipCate((ImageView) helper.getView(R.id.iv_member), userInfo.getVip_cate());
        // The mark is visible only when the flag equals "1" exactly; null or any other value hides
        // it.
        helper.setVisible(R.id.iv_real_name_auth, TextUtils.equals(userInfo.getIf_hava_rz(), "1"));
        helper.setText(R.id.tv_city, ViewUtils.getCityInfoDisplay(userInfo));

        helper.setText(R.id.tv_basic_info, ViewUtils.getBasicInfoDisplay(userInfo));

        helper.setText(R.id.tv_recommend_reason,
                String.format(Locale.getDefault(), "推荐理由：%s", item.getReason()));
    }

    @Override
    protected int getLayoutResId(int layoutType) {
        return R.layout.view_item_history_recommend;
    }
}

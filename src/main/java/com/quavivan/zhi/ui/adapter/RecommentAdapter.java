/*
 * Binds a topic's author as a list row: personal photo, circular avatar, name, sex, VIP and
 * certification badges, a place line, a personal-info line and a follow button. Every displayed
 * value comes from item.getExt().getUser(). When that user is null the row is blanked and the
 * follow button is disabled. Taps on the avatar and the follow button are registered as child
 * clicks and are handled outside convert.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.TopicBean;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.ViewUtils;

public class RecommentAdapter extends XBaseAdapter<TopicBean> {

    public RecommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, TopicBean item) {
        // A topic without a user clears the reused row; every field below is read from the user.
        User user = item.getExt().getUser();
        if (user == null) {
            helper.getView(R.id.iv_support_photo).setVisibility(View.GONE);
            ((ImageView) helper.getView(R.id.iv_support_head)).setImageDrawable(null);
            helper.setText(R.id.tv_support_name, "");
            ((ImageView) helper.getView(R.id.iv_support_gender)).setImageDrawable(null);
            ((ImageView) helper.getView(R.id.iv_support_vip)).setImageDrawable(null);
            ((ImageView) helper.getView(R.id.iv_support_auth_type)).setImageDrawable(null);
            ((ImageView) helper.getView(R.id.iv_support_company)).setImageDrawable(null);
            helper.setText(R.id.tv_support_area, "");
            helper.setText(R.id.tv_support_info, "");
            helper.setText(R.id.tv_follow, "");
            helper.setEnabled(R.id.tv_follow, false);
            return;
        }
        // Only the first personal photo is shown; a null or empty list hides the photo view.
        if (user.getGrzp() != null && user.getGrzp().size() > 0) {
            //个人照片
            helper.setImageUrl(R.id.iv_support_photo, user.getGrzp().get(0));
            helper.setVisible(R.id.iv_support_photo, true);
        } else {
            helper.getView(R.id.iv_support_photo).setVisibility(View.GONE);
        }
        user.getExt();
        //个人头像
        GlideUtils.loadCircleImage(mContext, user.getNick_img(), helper.getView(R.id.iv_support_head));
        //用户名字
        helper.setText(R.id.tv_support_name, user.getNick_name());

        //性别
        helper.setImageResource(R.id.iv_support_gender, "男".equals(user.getSex()) ? R.mipmap.ic_man : R.mipmap.ic_woman);
        //vip等级
        ViewUtils.showVipCate(helper.getView(R.id.iv_support_vip), user.getVip_cate());
        // showAuthType uses both the company certification and the if_hava_rz flag.
        // showAuthType4search on the next line uses only the company certification and drives a
        // separate icon.
        ViewUtils.showAuthType(helper.getView(R.id.iv_support_auth_type), user.getCompany_certification(), user.getIf_hava_rz());
        ViewUtils.showAuthType4search(helper.getView(R.id.iv_support_company), user.getCompany_certification());
        //籍贯只取空格前的第一段
        if (!TextUtils.isEmpty(user.getJg())) {
            String input = user.getJg();
            String[] split = input.split(" ");
            // For a jg of "A B", split(" ") gives ["A", "B"] and the text reads xjd + " | A人". A
            // jg with no space is used whole, and a leading space would make split[0] empty.
            helper.setText(R.id.tv_support_area, user.getXjd() + " | " + split[0] + "人");
        } else {
            helper.setText(R.id.tv_support_area, user.getXjd());
        }

        // The fields are concatenated directly, so a null value appears as the text "null" and an
        // empty field still gets its separators.
        helper.setText(R.id.tv_support_info, user.getChusheng() + "年" + " | " + user.getSg() + "cm"
                + " | " + user.getXl()
                + " | " + user.getZy());
        // An is_gz of 1 shows a disabled grey "已关注"; any other value shows an enabled white "关注".
        // Text, enabled state and colour are therefore all reset on every bind.
        if (user.is_gz() == 1) {
            helper.setText(R.id.tv_follow, "已关注");
            helper.setEnabled(R.id.tv_follow, false);
            helper.setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext, R.color.color_gray_999999));
        } else {
            helper.setText(R.id.tv_follow, "关注");
            helper.setEnabled(R.id.tv_follow, true);
            helper.setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext, R.color.white));
        }
        helper.addOnClickListener(R.id.iv_support_head);
        // tv_follow is registered even when the branch above disabled it, but a disabled Android
        // view does not deliver clicks.
        helper.addOnClickListener(R.id.tv_follow);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.listitem_search_support;
    }
}

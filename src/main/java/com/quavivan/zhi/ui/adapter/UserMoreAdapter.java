/*
 * Fills one recommendation row from a UserEntity. The same nickname image loads twice, once as a
 * large picture and once as a head image, and ViewUtils sets the certification badge. Sex and VIP
 * level pick icons, and two summary lines join PersonInfoShowUtils results with " | ".
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.lib.util.LogUtils;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserEntity;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.PersonInfoShowUtils;
import com.quavivan.zhi.util.ViewUtils;

public class UserMoreAdapter extends XBaseAdapter<UserEntity> {

    public UserMoreAdapter(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.mk_reco_item_layout;
    }

    @Override
    protected void convert(XBaseViewHolder helper, UserEntity item) {
        // This logs the whole entity on every bind, so a null item throws here, before any view is
        // touched.
        LogUtils.e("UserEntity", item.toString());
        ImageView iv_big = helper.getView(R.id.iv_big);
        GlideUtils.loadImg(mContext, item.getNick_img(), iv_big);
        ImageView headImg = helper.getView(R.id.head_img);
        GlideUtils.loadHeadImg(mContext, item.getNick_img(), headImg);

        ImageView iv_cer_cat = helper.getView(R.id.iv_cer_cat);
        ViewUtils.showAuthType(iv_cer_cat, item.getCompany_certification(), item.getIf_hava_rz());

        helper.setText(R.id.tv_name, item.getNick_name());
        // TextUtils.equals is null-safe, so a missing sex matches neither branch and clears the icon.
        if (TextUtils.equals("男", item.getSex())) {
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_man);
        } else if (TextUtils.equals("女", item.getSex())) {
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_woman);
        } else {
            helper.setImageResource(R.id.iv_sex, 0);
        }
        int isVip = item.getIs_vip();
        ImageView ivMemCat = helper.getView(R.id.iv_mem_cat);
        // Values of is_vip other than 0, 1 or 2 match no branch, so the badge keeps the visibility
        // and image it already had. INVISIBLE for 0 hides the badge but keeps its space, so the
        // row layout does not shift.
        if (isVip == 0) {
            ivMemCat.setVisibility(View.INVISIBLE);
        } else if (isVip == 1) {
            ivMemCat.setVisibility(View.VISIBLE);
            ivMemCat.setImageResource(R.drawable.small_gold_icon);
        } else if (isVip == 2) {
            ivMemCat.setVisibility(View.VISIBLE);
            ivMemCat.setImageResource(R.drawable.small_hj_icon);
        }
        // The area line always has one " | " between the two helper results, even when a helper
        // returns an empty string. "人" is handed to showGx as its second argument.
        helper.setText(R.id.tv_area, PersonInfoShowUtils.showSjd(item.getXjd()) + " | " + PersonInfoShowUtils.showGx(item.getJg(), "人"));
        // Four helper results are joined with three " | " separators, whatever each helper
        // returns.
        helper.setText(R.id.tv_per_info, PersonInfoShowUtils.showBirth(item.getChusheng(), "年") + " | " + PersonInfoShowUtils.showSg(item.getSg()) + " | " + PersonInfoShowUtils.showSl(item.getXl()) + " | " + PersonInfoShowUtils.showZy(item.getZy()));
    }

}

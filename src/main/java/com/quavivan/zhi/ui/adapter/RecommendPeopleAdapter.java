/*
 * Binds a recommended person into a card: a large photo taken from the personal-photo JSON, a head
 * image, certification and VIP badges, a sex icon, and two summary lines built by
 * PersonInfoShowUtils. The follow view is registered for child clicks, so taps on it are handled
 * outside convert.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.PersonInfoShowUtils;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.cityselect.util.GsonUtil;

import java.util.List;

public class RecommendPeopleAdapter extends XBaseAdapter<UserRecoBean> {

    public RecommendPeopleAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, UserRecoBean item) {
        // grzp holds a JSON array of photo URLs, which GsonUtil parses using a TypeToken for
        // List<String>.
        List<String> photos = (List<String>) GsonUtil.getBeanList(item.getGrzp(), new TypeToken<List<String>>() {
        });

        // A null or empty list yields an empty string, which is still passed to
        // GlideUtils.loadImg.
        String headImg = photos == null || photos.size() == 0 ? "" : photos.get(0);
        ImageView mImage = helper.getView(R.id.iv_big);
        GlideUtils.loadImg(mContext, headImg, mImage);
        ImageView mHeadImg = helper.getView(R.id.head_img);
        GlideUtils.loadHeadImg(mContext, item.getNick_img(), mHeadImg);

        ImageView cer = helper.getView(R.id.iv_cer_cat);
        ViewUtils.showAuthType(cer, item.getCompany_certification(), item.getIf_hava_rz());

        helper.setText(R.id.tv_name, item.getNick_name());
        helper.addOnClickListener(R.id.fouce);
        TextView fouceTv = helper.getView(R.id.fouce);
        // Only an exact "男" or "女" selects an icon. Any other value, including null, sets resource
        // 0 so that a reused row drops its old icon.
        if (TextUtils.equals("男", item.getSex())) {
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_man);
        } else if (TextUtils.equals("女", item.getSex())) {
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_woman);
        } else {
            helper.setImageResource(R.id.iv_sex, 0);
        }
        int vip_cate = item.getVip_cate();
        ImageView ivVip = helper.getView(R.id.iv_mem_cat);
        // Values other than 0, 1 and 2 change neither the visibility nor the image.
        if (vip_cate == 0) {
            ivVip.setVisibility(View.INVISIBLE);
        } else if (vip_cate == 1) {
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setImageResource(R.drawable.small_gold_icon);
        } else if (vip_cate == 2) {
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setImageResource(R.drawable.small_hj_icon);
        }

        // Each part is formatted by PersonInfoShowUtils and the parts are joined with " | ". The
        // place helper is given "人" as an extra argument.
        helper.setText(R.id.tv_area, PersonInfoShowUtils.showSjd(item.getXjd()) + " | " + PersonInfoShowUtils.showGx(item.getJg(), "人"));
        helper.setText(R.id.tv_per_info, PersonInfoShowUtils.showBirth(item.getChusheng(), "年") + " | "
                + PersonInfoShowUtils.showSg(item.getSg()) + " | "
                + PersonInfoShowUtils.showSl(item.getXl()) + " | "
                + PersonInfoShowUtils.showZy(item.getZy()));

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.people_item_layout;
    }
}

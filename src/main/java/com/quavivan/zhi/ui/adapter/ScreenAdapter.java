/*
 * Binds a TopicBean as a person card using the same steps as the recommended-people card, reading
 * the user fields directly from the topic. It extends BaseQuickAdapter directly, so the caller
 * supplies both the layout resource and the initial data list. The stored MakeFriendsType is only
 * kept and returned through its getter and setter; convert never reads it.
 */
package com.quavivan.zhi.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.MakeFriendsType;
import com.quavivan.zhi.entity.TopicBean;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.PersonInfoShowUtils;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.cityselect.util.GsonUtil;

import java.util.List;

public class ScreenAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {
    private MakeFriendsType mType;

    public ScreenAdapter(int layoutResId, List<TopicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicBean item) {
        // Every bind logs the whole item at error level under the TAG inherited from
        // BaseQuickAdapter.
        Log.e(TAG, " userRecoBean  " + item.toString());
        List<String> photos = (List<String>) GsonUtil.getBeanList(item.getGrzp(), new TypeToken<List<String>>() {
        });

        // The first URL from the parsed grzp JSON array becomes the large image. A null or empty
        // list passes an empty string to GlideUtils.
        String headImg = photos == null || photos.size() == 0 ? "" : photos.get(0);
        ImageView mImage = helper.getView(R.id.iv_big);
        GlideUtils.loadImg(mContext, headImg, mImage);
        ImageView mHeadImg = helper.getView(R.id.head_img);
        GlideUtils.loadHeadImg(mContext, item.getNick_img(), mHeadImg);

        ImageView cer = helper.getView(R.id.iv_cer_cat);
        ViewUtils.showAuthType(cer, item.getCompany_certification(), item.getIf_hava_rz());

        helper.setText(R.id.tv_name, item.getNick_name());

        // An unknown or null sex clears the drawable directly instead of setting resource 0.
        if (TextUtils.equals("男", item.getSex())) {
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_man);
        } else if (TextUtils.equals("女", item.getSex())) {
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_woman);
        } else {
            ((ImageView) helper.getView(R.id.iv_sex)).setImageDrawable(null);
        }
        int vip_cate = item.getVip_cate();
        ImageView ivVip = helper.getView(R.id.iv_mem_cat);
        // Only vip_cate values 0, 1 and 2 are handled; any other value keeps the recycled view's
        // visibility and image.
        if (vip_cate == 0) {
            ivVip.setVisibility(View.INVISIBLE);
        } else if (vip_cate == 1) {
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setImageResource(R.drawable.small_gold_icon);
        } else if (vip_cate == 2) {
            ivVip.setVisibility(View.VISIBLE);
            ivVip.setImageResource(R.drawable.small_hj_icon);
        }

        // Both text lines join PersonInfoShowUtils results with " | ", and the birth and
        // native-place helpers receive "年" and "人" as extra arguments.
        helper.setText(R.id.tv_area, PersonInfoShowUtils.showSjd(item.getXjd()) + " | " + PersonInfoShowUtils.showGx(item.getJg(), "人"));
        helper.setText(R.id.tv_per_info, PersonInfoShowUtils.showBirth(item.getChusheng(), "年") + " | "
                + PersonInfoShowUtils.showSg(item.getSg()) + " | "
                + PersonInfoShowUtils.showSl(item.getXl()) + " | "
                + PersonInfoShowUtils.showZy(item.getZy()));
    }

    public MakeFriendsType getmType() {
        return mType;
    }

    public void setmType(MakeFriendsType mType) {
        this.mType = mType;
    }

}

/*
 * Binds TopicBean entries into a layout the caller supplies. Each row shows the first personal
 * photo, which hides the large image when there is none, plus the avatar, auth badge, nickname,
 * sex icon and membership badge. Two text lines are built from PersonInfoShowUtils pieces joined
 * by " | ".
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

public class FriendsAdapter1 extends BaseQuickAdapter<TopicBean, BaseViewHolder> {
    /**
     * Stored through setmType and returned by getmType; convert does not read it.
     */
    private MakeFriendsType mType;

    public FriendsAdapter1(int lay_id, List<TopicBean> data) {
        super(lay_id, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TopicBean item) {
        // The whole item is logged through toString at error level on every bind.
        Log.e(TAG, " userRecoBean  " + item.toString());
        //个人照片
        List<String> grzpList = GsonUtil.getBeanList(item.getGrzp(), new TypeToken<List<String>>() {
        });
        ImageView iv_big = helper.getView(R.id.iv_big);
        String imgUrl = "";
        // grzp is a JSON array of URLs parsed by GsonUtil. A null or empty result sets the large
        // image to GONE, but loadImg below still runs with an empty URL.
        if (grzpList == null || grzpList.size() == 0) {
            iv_big.setVisibility(View.GONE);
        } else {
            iv_big.setVisibility(View.VISIBLE);
            imgUrl = grzpList.get(0);
        }
        GlideUtils.loadImg(mContext, imgUrl, iv_big);

        //头像
        ImageView headImage = helper.getView(R.id.head_img);
        GlideUtils.loadHeadImg(mContext, item.getNick_img(), headImage);
        //认证标签切换
        ImageView iv_cer = helper.getView(R.id.iv_cer_cat);
        // showAuthType chooses the badge from company_certification and if_hava_rz together.
        ViewUtils.showAuthType(iv_cer, item.getCompany_certification(), item.getIf_hava_rz());


        //姓名
        helper.setText(R.id.tv_name, item.getNick_name());

        //男女
        if (TextUtils.equals("男", item.getSex())) {
            // Only "男" and "女" set an icon. Other values clear iv_sex.
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_man);
        } else if (TextUtils.equals("女", item.getSex())) {
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_woman);
        } else {
            helper.setImageResource(R.id.iv_sex, 0);
        }
        //会员类别
        int vipCate = item.getVip_cate();
        ImageView iv_memCat = helper.getView(R.id.iv_mem_cat);
        // vip_cate 0 hides the badge but keeps its space. 1 and 2 pick the two small icons. Other
        // values leave the recycled view as it was.
        if (vipCate == 0) {
            iv_memCat.setVisibility(View.INVISIBLE);
        } else if (vipCate == 1) {
            iv_memCat.setVisibility(View.VISIBLE);
            iv_memCat.setImageResource(R.drawable.small_gold_icon);
        } else if (vipCate == 2) {
            iv_memCat.setVisibility(View.VISIBLE);
            iv_memCat.setImageResource(R.drawable.small_hj_icon);
        }
        //地区
        String area = PersonInfoShowUtils.showSjd(item.getXjd()) + " | " + PersonInfoShowUtils.showGx(item.getJg(), "人");
        // The area line is the shown sjd text, then " | ", then the shown gx text with "人" passed
        // as showGx's second argument.
        helper.setText(R.id.tv_area, area);
        //个人信息
        String perInfo = PersonInfoShowUtils.showBirth(item.getChusheng(), "年") + " | " + PersonInfoShowUtils.showSg(item.getSg()) + " | " +
                PersonInfoShowUtils.showSl(item.getXl()) + " | " + PersonInfoShowUtils.showZy(item.getZy());
        // The detail line joins birth (with "年" passed to showBirth), sg, xl and zy, in that
        // order.
        helper.setText(R.id.tv_per_info, perInfo);


    }


    public MakeFriendsType getmType() {
        return mType;
    }

    public void setmType(MakeFriendsType mType) {
        this.mType = mType;
    }
}

/*
 * Shows one recommended user per row of a BaseQuickAdapter list, with the layout id and starting
 * list supplied by the caller. For each row, convert loads the first personal photo as the large
 * image and the avatar, then sets the nickname and sex icon. It also sets the membership badge and
 * the verification badge, and fills two text lines built from PersonInfoShowUtils pieces joined by
 * a middle dot. Everything shown comes from the bound UserRecoBean.
 */
package com.quavivan.zhi.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.PersonInfoShowUtils;
import com.quavivan.zhi.view.cityselect.util.GsonUtil;

import java.util.List;

public class ExclusiveUpdateAdapter extends BaseQuickAdapter<UserRecoBean, BaseViewHolder> {


    public ExclusiveUpdateAdapter(int lay_id, List<UserRecoBean> data) {
        super(lay_id, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserRecoBean item) {
        //个人照片
        List<String> grzpList = GsonUtil.getBeanList(item.getGrzp(), new TypeToken<List<String>>() {
        });
        // The URL stays empty when grzp parses to null or to an empty list, so loadImg is still
        // called for the large image, with an empty URL.
        String imgUrl = "";
        // grzp holds a JSON array of URL strings parsed by GsonUtil, and only the first entry is
        // shown.
        if (grzpList != null && grzpList.size() != 0) {
            imgUrl = grzpList.get(0);
        }
        ImageView iv_big = helper.getView(R.id.iv_big);
        //认证标签切换
        ImageView iv_certification = helper.getView(R.id.iv_certification);
        int vip_cate = App.getInstance().getUserEntity().getUser().getVip_cate();
        GlideUtils.loadImg(mContext, imgUrl, iv_big);
        //头像
        ImageView headImage = helper.getView(R.id.head_img);
        GlideUtils.loadHeadImg(mContext, item.getNick_img(), headImage);
        //姓名
        helper.setText(R.id.tv_name, item.getNick_name());
        //男女
        if (TextUtils.equals("男", item.getSex())) {
            // Only "男" and "女" set an icon. Any other value clears iv_sex.
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_man);
        } else if (TextUtils.equals("女", item.getSex())) {
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_woman);
        } else {
            helper.setImageResource(R.id.iv_sex, 0);
        }
        //会员类别
        int vipCate = item.getVip_cate();
        ImageView iv_memCat = helper.getView(R.id.iv_mem_cat);
        // vip_cate 0 hides the badge with INVISIBLE, which keeps its layout space. 1 shows the
        // gold icon and 2 shows the other small icon. Any other value changes nothing, so the view
        // keeps what the recycled row last set.
        if (vipCate == 0) {
            iv_memCat.setVisibility(View.INVISIBLE);
        } else if (vipCate == 1) {
            iv_memCat.setVisibility(View.VISIBLE);
            iv_memCat.setImageResource(R.drawable.small_gold_icon);
        } else if (vipCate == 2) {
            iv_memCat.setVisibility(View.VISIBLE);
            iv_memCat.setImageResource(R.drawable.small_hj_icon);

        }
        // The badge shows only when if_hava_rz is exactly "1". Null or any other value removes it
        // with GONE.
        if (item.getIf_hava_rz() != null && item.getIf_hava_rz().equals("1")) {
            iv_certification.setVisibility(View.VISIBLE);
        } else {
            iv_certification.setVisibility(View.GONE);
        }
        //地区
        String area = PersonInfoShowUtils.showSjd(item.getXjd()) + "·" + PersonInfoShowUtils.showGx(item.getJg(), "");
        // The area line is the shown sjd text, a middle dot, then the shown gx text, with an empty
        // string passed as showGx's second argument.
        helper.setText(R.id.tv_area, area);
        //个人信息
        String perInfo = PersonInfoShowUtils.showZy(item.getZy()) + "·" + PersonInfoShowUtils.showSl(item.getXl()) + "·" + PersonInfoShowUtils.showSg(item.getSg());
        // The detail line joins zy, xl and sg, in that order, with middle dots.
        helper.setText(R.id.tv_per_info, perInfo);


    }
}

/*
 * Binds recommended users to cards. The first personal photo becomes the large background,
 * followed by the avatar, verification badge, name, sex icon and membership badge. Two summary
 * lines come last: an area line and a basic-info line, each assembled from PersonInfoShowUtils
 * formatters joined with " | ".
 */
package com.quavivan.zhi.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.PersonInfoShowUtils;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.cityselect.util.GsonUtil;

import java.util.List;

public class MkRecoDataAdapter extends BaseQuickAdapter<UserRecoBean, BaseViewHolder> {

    public MkRecoDataAdapter(int layoutResId, List<UserRecoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRecoBean item) {

        // The personal photo field is parsed as a JSON list of strings and only the first entry is
        // used. A null or empty result loads an empty URL instead.
        List<String> stringList = GsonUtil.getBeanList(item.getGrzp(), new TypeToken<List<String>>() {
        });
        String url = stringList == null || stringList.size() == 0 ? "" : stringList.get(0);
        //背景大图
        ImageView iv_big = helper.getView(R.id.iv_big);
        GlideUtils.loadImg(mContext, url, iv_big);
        //头像
        ImageView head_img = helper.getView(R.id.head_img);
        GlideUtils.loadHeadImg(mContext,item.getNick_img(),head_img);

        //真人认证
        ViewUtils.showAuthType(helper.getView(R.id.iv_cer_cat), item.getCompany_certification(), item.getIf_hava_rz());


        helper.setText(R.id.tv_name, item.getNick_name());

        // An icon is set only for exactly "男" or "女"; any other sex value sets no icon.
        if (TextUtils.equals("男", item.getSex())) {
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_man);
        } else if (TextUtils.equals("女", item.getSex())) {
            helper.setImageResource(R.id.iv_sex, R.mipmap.ic_woman);
        }

        int siteCate = item.getVip_cate();
        ImageView mView = helper.getView(R.id.iv_mem_cat);

        // 0 hides the badge with INVISIBLE, which keeps its space in the layout. 1 and 2 show the
        // gold and the other badge drawable, and any other value leaves the view unchanged.
        if (siteCate == 0) {
            mView.setVisibility(View.INVISIBLE);
        } else if (siteCate == 1) {
            mView.setVisibility(View.VISIBLE);
            mView.setImageResource(R.drawable.small_gold_icon);
        } else if (siteCate == 2) {
            mView.setVisibility(View.VISIBLE);
            mView.setImageResource(R.drawable.small_hj_icon);
        }

        String address = PersonInfoShowUtils.showSjd(item.getXjd());
        String hometownText = PersonInfoShowUtils.showGx(item.getJg(), "人");
        // The separator is added whatever the parts contain. For example, formatted values X and Y
        // give "X | Y" even when one is empty.
        String areaText = address + " | " + hometownText;
        helper.setText(R.id.tv_area, areaText);

        String birthday = PersonInfoShowUtils.showBirth(item.getChusheng(), "年");
        String sg = PersonInfoShowUtils.showSg(item.getSg());
        String xl = PersonInfoShowUtils.showSl(item.getXl());
        String zyStr = PersonInfoShowUtils.showZy(item.getZy());

        // The four formatted values are joined in fixed order, giving three " | " separators.
        String baseInfo = birthday + " | " + sg + " | " + xl + " | " + zyStr;

        helper.setText(R.id.tv_per_info, baseInfo);
    }
}

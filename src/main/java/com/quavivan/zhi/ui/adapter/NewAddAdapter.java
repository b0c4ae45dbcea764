/*
 * Binds recommended-user cards into item_new_add through BaseQuickAdapter. Each card shows the
 * user's image (large and as a head image), name, sex icon, membership badge, certification mark,
 * and two info lines built by PersonInfoShowUtils. Each visual is chosen from a field's value, and
 * values outside the handled cases leave a view as the recycled row last set it.
 */
package com.quavivan.zhi.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.App;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.NewAddEntity;
import com.quavivan.zhi.util.GlideUtils;
import com.quavivan.zhi.util.PersonInfoShowUtils;

public class NewAddAdapter extends BaseQuickAdapter<NewAddEntity.ListBean, BaseViewHolder> {

    public NewAddAdapter() {
        super(R.layout.item_new_add);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewAddEntity.ListBean userRecoBean) {
        ImageView viewById = holder.getView(R.id.iv_big);
        // The same nick_img URL feeds both the large image and the head image below.
        GlideUtils.loadImg(mContext, userRecoBean.getNick_img(), viewById);
        ImageView viewByIdCert = holder.getView(R.id.iv_certification);
        // The logged line pairs the logged-in user's vip_cate with this row's layout position.
        Log.e("RecentUpdateAdapter", "vip_cate" + App.getInstance().getUserEntity().getUser().getVip_cate() + "holder.getOldPosition()  " + holder.getLayoutPosition());
        ImageView mHeadImgView = holder.getView(R.id.head_img);

        GlideUtils.loadHeadImg(mContext, userRecoBean.getNick_img(), mHeadImgView);
        holder.setText(R.id.tv_name, userRecoBean.getNick_name());
        // Only "男" and "女" set an icon. Any other sex value keeps the icon from the row's previous
        // bind.
        if (TextUtils.equals("男", userRecoBean.getSex())) {
            holder.setImageResource(R.id.iv_sex, R.mipmap.ic_man);
        } else if (TextUtils.equals("女", userRecoBean.getSex())) {
            holder.setImageResource(R.id.iv_sex, R.mipmap.ic_woman);
        }

        int vip_cate = userRecoBean.getVip_cate();
        ImageView mIvMemCat = holder.getView(R.id.iv_mem_cat);
        // A vip_cate of 0 uses INVISIBLE, so the badge keeps its space. Values 1 and 2 pick the
        // two badge drawables, and other values leave the view unchanged.
        if (vip_cate == 0) {
            mIvMemCat.setVisibility(View.INVISIBLE);
        } else if (vip_cate == 1) {
            mIvMemCat.setVisibility(View.VISIBLE);
            mIvMemCat.setImageResource(R.drawable.small_gold_icon);
        } else if (vip_cate == 2) {
            mIvMemCat.setVisibility(View.VISIBLE);
            mIvMemCat.setImageResource(R.drawable.small_hj_icon);
        }
        // The mark shows only for the exact string "1". Null or any other value hides it.
        if (userRecoBean.getIf_hava_rz() == null ||!userRecoBean.getIf_hava_rz().equals("1")) {
            viewByIdCert.setVisibility(View.GONE);
        } else {
            viewByIdCert.setVisibility(View.VISIBLE);
        }
        // Both info lines join the PersonInfoShowUtils results with "·" separators. The second
        // argument of showGx is an empty string.
        holder.setText(R.id.tv_area, PersonInfoShowUtils.showSjd(userRecoBean.getXjd()) + "·" + PersonInfoShowUtils.showGx(userRecoBean.getJg(),""));
        holder.setText(R.id.tv_per_info, PersonInfoShowUtils.showZy(userRecoBean.getZy()) + "·" + PersonInfoShowUtils.showSl(userRecoBean.getXl()) + "·" + PersonInfoShowUtils.showSg(userRecoBean.getSg()));
    }
}

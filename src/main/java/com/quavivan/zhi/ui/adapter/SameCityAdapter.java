/*
 * Binds a same-city activity row: the poster's certification and VIP badges, avatar and nickname,
 * plus the activity's title, start time, address, a nine-grid of photos and an interest count.
 * Photo URLs are wrapped in AlbumEntity objects, the type that ImageNineGridView.render takes.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.ActivityBean;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.ImageNineGridView;

import java.util.ArrayList;
import java.util.List;

public class SameCityAdapter extends XBaseAdapter<ActivityBean> {

    public SameCityAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, ActivityBean item) {
        ImageView ivAuthType = helper.getView(R.id.iv_auth_type);
        ImageView ivVipLevel = helper.getView(R.id.iv_vip_level);
        //显示用户认证信息
        ViewUtils.showAuthType(ivAuthType, item.getCompany_certification(), item.getIf_hava_rz());
        //显示会员标签
        ViewUtils.showVipCate(ivVipLevel, item.getVip_cate());
        //用户头像
        helper.setImageUrl(R.id.round_user_avatar, item.getNick_img());
        //用户昵称
        helper.setText(R.id.tv_mine_nickname, item.getNick_name());
        //活动名称
        helper.setText(R.id.tv_activity_name, item.getTitle());
        //活动时间
        helper.setText(R.id.tv_time, item.getStart_time());
        //活动地址
        helper.setText(R.id.tv_location, item.getAddress());
        //活动图片
        ImageNineGridView ivActivityPics = helper.getView(R.id.iv_activity_pics);
        // A null or empty photo list hides the grid. Otherwise a new AlbumEntity list, with only
        // img set, is built on every bind.
        if (item.getPhotos() != null && !item.getPhotos().isEmpty()) {
            List<AlbumEntity> photos = new ArrayList<>();
            for (String url : item.getPhotos()) {
                AlbumEntity entity = new AlbumEntity();
                entity.setImg(url);
                photos.add(entity);
            }
            // render runs before the grid is shown. The VISIBLE call is needed because a recycled
            // row may have been set GONE by an earlier item with no photos.
            ivActivityPics.render(photos);
            ivActivityPics.setVisibility(View.VISIBLE);
        }else {
            ivActivityPics.setVisibility(View.GONE);
        }

        //喜欢的人数
        helper.setText(R.id.tv_interest_num, String.format("%s人感兴趣", item.getLike_num()));

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_same_city_play;
    }
}

/*
 * Shows the first photo and the title of each OfficialEntity's official object.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.OfficialEntity;

public class RecomPlayAdapter extends XBaseAdapter<OfficialEntity> {

    public RecomPlayAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, OfficialEntity entity) {
        // When official is null nothing is set, so a recycled row keeps the previous image and
        // title. With a null or empty photo list, only the title is updated.
        if (entity.getOfficial() != null) {
            if (entity.getOfficial().getPhotos() != null && entity.getOfficial().getPhotos().size() > 0) {
                ImageView imageView = helper.getView(R.id.iv_activity_pics);
                // Glide is bound to the ImageView's context, and only the first photo is loaded.
                Glide.with(imageView.getContext())
                        .load(entity.getOfficial().getPhotos().get(0))
                        .into(imageView);
            }

            helper.setText(R.id.tv_activity_name, entity.getOfficial().getTitle());
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_recom_play;
    }
}

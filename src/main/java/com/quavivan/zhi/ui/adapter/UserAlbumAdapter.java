/*
 * Fills each album cell with the entity's image URL through the holder's setImageUrl, using one
 * layout for every view type.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AlbumEntity;

/**
 * 用户相册
 */
public class UserAlbumAdapter extends XBaseAdapter<AlbumEntity> {
    public UserAlbumAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, AlbumEntity entity) {
        helper.setImageUrl(R.id.iv_album, entity.getImg());
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_user_album;
    }
}

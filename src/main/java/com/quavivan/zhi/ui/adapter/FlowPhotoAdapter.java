/*
 * Binds a read-only photo grid of AlbumEntity cells. Each cell is sized by FlowUtils.getPhotoSize,
 * loaded from its image URL, and reports taps on the image as a child click.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.lib.widget.flow.FlowUtils;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.util.ViewUtils;

public class FlowPhotoAdapter extends XBaseAdapter<AlbumEntity> {

    public FlowPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.griditem_photo;
    }

    @Override
    protected void convert(XBaseViewHolder xBaseViewHolder, AlbumEntity albumEntity) {
        ImageView imageView = xBaseViewHolder.getView(R.id.iv_photo_img);
        ViewGroup.LayoutParams layoutParams =imageView.getLayoutParams();
        int  layoutPosition = xBaseViewHolder.getLayoutPosition();
        // The same call sets width and height, so cells are square. The size depends on the total
        // count and this cell's layout position, with 50dp and 10dp converted to pixels.
        layoutParams.width = FlowUtils.getPhotoSize(mContext, mData.size(), layoutPosition, ViewUtils.dp2px(mContext,50), ViewUtils.dp2px(mContext,10));
        layoutParams.height = FlowUtils.getPhotoSize(mContext, mData.size(), layoutPosition, ViewUtils.dp2px(mContext,50), ViewUtils.dp2px(mContext,10));
        // The params are set back on the view so it lays out again at the computed size.
        imageView.setLayoutParams(layoutParams);
        xBaseViewHolder.setImageUrl(R.id.iv_photo_img, albumEntity.getImg());
        xBaseViewHolder.addOnClickListener(R.id.iv_photo_img);
    }
}

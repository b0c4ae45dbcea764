/*
 * Binds an editable photo grid of AlbumEntity cells. Each cell is sized by FlowUtils.getPhotoSize
 * from the item count and its position. A cell with an empty image shows an add placeholder, and a
 * cell with an image can show a delete icon. The image and the delete icon each register a child
 * click, so the host can tell adding or opening apart from deleting.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.base.lib.widget.flow.FlowUtils;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.util.ViewUtils;

public class FlowEditPhotoAdapter extends XBaseAdapter<AlbumEntity> {
    public FlowEditPhotoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.griditem_editable_photo;
    }

    @Override
    protected void convert(XBaseViewHolder xBaseViewHolder, AlbumEntity albumEntity) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xBaseViewHolder.getView(R.id.iv_photo_img).getLayoutParams();
        int layoutPosition = xBaseViewHolder.getLayoutPosition();
        // Width and height come from the same call, so cells are square. The size depends on
        // mData.size() and this cell's layout position, with 12dp and 8dp converted to pixels
        // first.
        layoutParams.width = FlowUtils.getPhotoSize(mContext, mData.size(), layoutPosition, ViewUtils.dp2px(mContext,12), ViewUtils.dp2px(mContext,8));
        layoutParams.height = FlowUtils.getPhotoSize(mContext, mData.size(), layoutPosition, ViewUtils.dp2px(mContext,12), ViewUtils.dp2px(mContext,8));
        // An empty img marks the add slot and shows the add icon instead of a photo.
        if (TextUtils.isEmpty(albumEntity.getImg())) {
            xBaseViewHolder.setImageResource(R.id.iv_photo_img, R.mipmap.ic_photo_add);
        } else {
            xBaseViewHolder.setImageUrl(R.id.iv_photo_img, albumEntity.getImg());
        }

        // The delete icon is hidden when getItemId() is 0 or the cell has no image, so the add
        // slot never shows it.
        if (xBaseViewHolder.getItemId()== 0 || TextUtils.isEmpty(albumEntity.getImg())) {
            xBaseViewHolder.setVisible(R.id.iv_photo_delete, false);
        } else {
            xBaseViewHolder.setVisible(R.id.iv_photo_delete, true);
        }
        xBaseViewHolder.addOnClickListener(R.id.iv_photo_delete);
        xBaseViewHolder.addOnClickListener(R.id.iv_photo_img);
    }
}

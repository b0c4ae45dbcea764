/*
 * Draggable picture grid created through Builder. When isAddPicture is set and there are fewer
 * than maxCount items, one extra cell is appended after the data and acts as the add button.
 * getItemCount and getItemViewType both account for that slot, and convert recognises it by an
 * adapter position equal to the data size. Ordinary cells load a local file path or a key URL and
 * can show a delete icon that removes the item and redraws the grid.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.view.XImageView;

import java.util.ArrayList;
import java.util.List;

public class AddPicAdapter extends BaseItemDraggableAdapter<AlbumEntity, XBaseViewHolder> {
    private boolean isShowDelete;
    private boolean isAddPicture;
    /**
     * Cap on the number of pictures; once the data reaches it, the trailing add cell is no longer
     * counted.
     */
    private int maxCount;

    private AddPicAdapter(Builder builder) {
        super(R.layout.item_add_pic,builder.data);
        this.isShowDelete = builder.isShowDelete;
        this.isAddPicture = builder.isAddPicture;
        this.maxCount = builder.maxCount;
    }

    public static class Builder {
        private boolean isShowDelete;
        private List<AlbumEntity> data = new ArrayList<>();
        private boolean isAddPicture;
        /**
         * The cap defaults to 9 when setMaxCount is not called.
         */
        private int maxCount = 9;
        private Context context;

        public Builder isShowDelete(boolean isShowDelete) {
            this.isShowDelete = isShowDelete;
            return this;
        }

        public Builder setData(List<AlbumEntity> data) {
            this.data = data;
            return this;
        }

        public Builder isAddPicture(boolean isAddPicture) {
            this.isAddPicture = isAddPicture;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public AddPicAdapter build() {
            return new AddPicAdapter(this);
        }
    }

    @Override public int getItemCount() {
        // With maxCount 9 and 9 items there are 9 cells; with 4 items and isAddPicture set there
        // are 5.
        if(mData.size() >= maxCount) return super.getItemCount();
        if (isAddPicture) {
            return super.getItemCount() + 1;
        }
        return super.getItemCount();
    }

    @Override public int getItemViewType(int position) {
        if (mData.size() >= maxCount) return super.getItemViewType(position);
        // View type 0 marks the slot at index mData.size(), just past the last picture.
        if (isAddPicture && position == mData.size()) {
            return 0;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(XBaseViewHolder helper, AlbumEntity item) {
        int position = helper.getAdapterPosition();
        XImageView imageView = helper.getView(R.id.iv_item_pic);
        // This is the trailing add cell: the delete icon is hidden and the picture view becomes a
        // child click target for the host, and it is given a fixed URL string instead of an item's
        // path.
        if (position == mData.size()) {
            helper.setVisible(R.id.iv_item_del, false);
            helper.addOnClickListener(R.id.iv_item_pic);
            imageView.setImageUrl("http://error");
        } else {
            // A local path takes priority over the key; if both are empty, the image view is not
            // updated.
            if (!TextUtils.isEmpty(item.getPath())) {
                imageView.setImageURI(Uri.parse("file://" + item.getPath()));
            } else if (!TextUtils.isEmpty(item.getKey())) {
                imageView.setImageUrl(item.getKey());
            }
            helper.setVisible(R.id.iv_item_del, isShowDelete);
            helper.getView(R.id.iv_item_del).setOnClickListener(v -> {
                // notifyDataSetChanged rebinds every cell, so each delete listener is set again
                // with its new position.
                mData.remove(position);
                notifyDataSetChanged();
            });
        }
    }
}

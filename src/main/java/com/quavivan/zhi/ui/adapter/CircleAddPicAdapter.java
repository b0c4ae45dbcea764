/*
 * Shows a grid of picked pictures with an optional trailing add cell. getItemCount and
 * getItemViewType include that cell only while isAddPicture is on and fewer than maxCount pictures
 * exist. convert recognises it by its position being equal to mData.size(). Picture cells prefer a
 * local file path over a remote key. When deletion is shown, they remove their entry and redraw
 * the whole list. Instances are built through Builder, which defaults maxCount to 9.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.view.XImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleAddPicAdapter extends BaseItemDraggableAdapter<AlbumEntity, XBaseViewHolder> {
    private int maxCount;
    private boolean isShowDelete;
    private boolean isAddPicture;
    private DelEvent delEvent;

    public CircleAddPicAdapter(Builder builder) {
        super(R.layout.circle_item_add_pic, builder.data);
        this.isShowDelete = builder.isShowDelete;
        this.isAddPicture = builder.isAddPicture;
        this.maxCount = builder.maxCount;
    }

    @Override
    public int getItemCount() {
        // With maxCount 9: 3 pictures and isAddPicture give 4 items. With 9 pictures the count is
        // 9, so the add cell disappears once the limit is reached.
        if (mData.size() >= maxCount) {
            return super.getItemCount();
        }
        return isAddPicture ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.size() >= maxCount) {
            return super.getItemViewType(position);
        }
        // View type 0 marks the add cell at index mData.size(), one past the last picture.
        if (isAddPicture && position == mData.size()) {
            return 0;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(XBaseViewHolder holder, AlbumEntity item) {
        final int position = holder.getAdapterPosition();
        final XImageView view = holder.getView(R.id.iv_item_pic);

        // This is the add cell. No picture exists at this position, so item is not read on this
        // path.
        if (position == mData.size()) {
            holder.setVisible(R.id.iv_item_del, false);
            holder.addOnClickListener(R.id.iv_item_pic);
            view.setImageUrl("http://error");
        } else {
            // The local path wins over the key. If both are empty, the image view is left
            // unchanged.
            if (!TextUtils.isEmpty(item.getPath())) {
                view.setImageURI(Uri.parse("file://" + item.getPath()));
            } else if (!TextUtils.isEmpty(item.getKey())) {
                view.setImageUrl(item.getKey());
            }
            holder.setVisible(R.id.iv_item_del, isShowDelete);
            // The position is captured at bind time. notifyDataSetChanged rebinds every cell, so
            // after a removal each delete listener captures its new index.
            holder.getView(R.id.iv_item_del).setOnClickListener((View v) -> {
                mData.remove(position);
                notifyDataSetChanged();
            });
        }
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value for positive input. For
        // example, 3dp at density 1.5 is 4.5, plus 0.5 gives 5 rather than the truncated 4.
        return (int) (dpValue * scale + 0.5f);
    }

    public DelEvent getDelEvent() {
        return delEvent;
    }

    public void setDelEvent(DelEvent delEvent) {
        this.delEvent = delEvent;
    }

    public interface DelEvent {
        void delCallBack(List<AlbumEntity> list, int position);
    }

    public static class Builder {
        private boolean isShowDelete;
        /**
         * Defaults are up to 9 pictures, an empty list, and both flags off.
         */
        private int maxCount = 9;
        private boolean isAddPicture;
        private List<AlbumEntity> data = new ArrayList<>();
        private Context context;
        public Builder(){}
        public Builder isShowDelete(boolean isShowDelete) {
            this.isShowDelete = isShowDelete;
            return this;
        }

        public Builder setData(List<AlbumEntity> data) {
            // This list is handed to the adapter constructor as its data.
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

        public CircleAddPicAdapter build() {
            return new CircleAddPicAdapter(this);
        }

    }
}

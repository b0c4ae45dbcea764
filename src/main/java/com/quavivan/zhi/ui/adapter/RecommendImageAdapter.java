/*
 * Shows at most three image thumbnails, cropped to 228×228 by UrlUtils.crop. When there are more
 * than three images, the third tile shows the total count.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import com.quavivan.zhi.R;
import com.quavivan.zhi.util.UrlUtils;

import java.util.Collections;
import java.util.List;

public class RecommendImageAdapter extends XBaseAdapter<String> {

    /**
     * The size of the last list given to setNewData, counted before trimming to three.
     */
    private int mCount;

    public RecommendImageAdapter(Context context) {
        super(context);
    }

    @Override
    public void setNewData(List<String> data) {
        mCount = data != null ? data.size() : 0;
        // For 7 images the first 3 are shown and mCount is 7. A null or empty list gives an empty
        // list and a count of 0. subList is a view of the caller's list, not a copy.
        super.setNewData(data != null && !data.isEmpty() ? data.subList(0, Math.min(3, data.size())) : Collections.emptyList());
    }

    @Override
    protected void convert(XBaseViewHolder xBaseViewHolder, String image) {
        xBaseViewHolder.setImageUrl(R.id.xiv_image, UrlUtils.crop(image,228,228));
        // The count text is set on every tile but visible only at position 2, and only when mCount
        // is above 3.
        xBaseViewHolder.setVisible(R.id.tv_count, mCount > 3 && xBaseViewHolder.getLayoutPosition() == 2)
                .setText(R.id.tv_count, String.valueOf(mCount));
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.view_item_recommend_image;
    }
}

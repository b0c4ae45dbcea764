/*
 * Shows one image per album entry by loading each entry's image through GlideUtils into the
 * rv_images view of the item_topic_head layout.
 */
package com.quavivan.zhi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.util.GlideUtils;

public class NineListAdapter extends BaseQuickAdapter<AlbumEntity, BaseViewHolder> {
    public NineListAdapter() {
        super(R.layout.item_topic_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumEntity item) {
        GlideUtils.loadImg(mContext, item.getImg(), helper.getView(R.id.rv_images));
    }
}

/*
 * Lists tag entries, each showing an image loaded through GlideUtils and its name as text.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.lib.net.MyTagData;
import com.quavivan.zhi.R;
import com.quavivan.zhi.util.GlideUtils;

public class OtherTagAdapter extends XBaseAdapter<MyTagData.MyTagBean> {
    public OtherTagAdapter(Context context) {
        super(context);
    }

    /**
     * Every view type maps to the same item_mine_tag layout.
     */
    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_mine_tag;
    }

    @Override
    protected void convert(XBaseViewHolder helper, MyTagData.MyTagBean item) {
        GlideUtils.loadImg(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_tag));
        ((TextView) helper.getView(R.id.tv_tag_text)).setText(item.getName());
    }
}

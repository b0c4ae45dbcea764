/*
 * Fills each tag cell with an image loaded by URL through GlideUtils and the tag name as text,
 * using one layout for every view type.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.lib.net.MyTagData;
import com.quavivan.zhi.R;
import com.quavivan.zhi.util.GlideUtils;

public class TagAdapter extends XBaseAdapter<MyTagData.MyTagBean> {


    public TagAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, MyTagData.MyTagBean item) {
        // 设置标签  取值标签
        GlideUtils.loadImg(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_tag));
        TextView textView = helper.getView(R.id.tv_tag_text);
        textView.setText(item.getName());
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_mine_tag;
    }
}

/*
 * Binds mall goods to item_mall_good rows, showing title, abstract, time, place and, when the item
 * has any images, the first one.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.GoodImageBean;
import com.quavivan.zhi.entity.MallBean;

public class MallGoodAdapter extends XBaseAdapter<MallBean> {

    public MallGoodAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int layoutType) {
        return R.layout.item_mall_good;
    }

    @Override
    protected void convert(XBaseViewHolder helper, MallBean item) {
        helper.setText(R.id.mall_title_tv, item.getTitle());
        helper.setText(R.id.mall_content_tv, item.getAbstractStr());
        // getImgs() must be non-null, and each element is read as a GoodImageBean. An empty list
        // leaves the image view unset.
        if (item.getImgs().size() > 0) {
            String img = ((GoodImageBean) item.getImgs().get(0)).getImg();
            helper.setImageUrl(R.id.mall_iv, img);
        }
        helper.setText(R.id.mall_time_tv, item.getDatetime());
        helper.setText(R.id.tv_item_address, item.getPlace());
    }
}

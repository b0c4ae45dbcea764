/*
 * Fills one VIP benefit row with an icon, a title and a description. getImage goes to
 * setImageResource, so it must be a drawable resource id, not a URL.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.VipRightBean;

public class VipRightAdapter extends XBaseAdapter<VipRightBean> {
    public VipRightAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_vip_right;
    }

    @Override
    protected void convert(XBaseViewHolder helper, VipRightBean item) {
        helper.setImageResource(R.id.right_iv, item.getImage());
        helper.setText(R.id.right_name, item.getTitle());
        helper.setText(R.id.right_desc, item.getDesc());
    }
}

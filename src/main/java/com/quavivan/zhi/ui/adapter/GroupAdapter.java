/*
 * Fills item_group rows with a group's name, description and time, each copied from GroupBean
 * without formatting.
 */
package com.quavivan.zhi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.GroupBean;

public class GroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {

    public GroupAdapter(){
        super(R.layout.item_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        //群名称
        helper.setText(R.id.tv_group_name,item.getGroupName());
        //描述
        helper.setText(R.id.tv_desc,item.getDes());
        //时间
        helper.setText(R.id.tv_time,item.getTime());
    }
}

/*
 * Renders task rows with a title, a points label and an action button. The button's text, enabled
 * state and background follow the task's completion code, and the button is registered as a
 * clickable child for the hosting screen.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.TaskBean;

public class TaskAdapter extends XBaseAdapter<TaskBean> {
    public TaskAdapter(Context context) {
        super(context);
    }


    @Override
    protected void convert(XBaseViewHolder helper, TaskBean item) {
        helper.setText(R.id.tv_task, item.getTitle());
        // Builds the points label; for example, an integral of 5 gives "+5积分".
        helper.setText(R.id.tv_task_point, "+" + item.getIntegral() + "积分");

        // Codes 0 and 1 both leave the button enabled with the red background and differ only in
        // text; any other code disables it and uses the grey background.
        if (item.getComplete() == 0) {
            helper.setText(R.id.btn_task, "去完成");
            helper.setEnabled(R.id.btn_task, true);
            helper.setBackgroundRes(R.id.btn_task, R.drawable.shape_round_corners_20_solid_f54057);
        }else if(item.getComplete() == 1){
            helper.setText(R.id.btn_task, "领取奖励");
            helper.setEnabled(R.id.btn_task, true);
            helper.setBackgroundRes(R.id.btn_task, R.drawable.shape_round_corners_20_solid_f54057);
        }else {
            helper.setText(R.id.btn_task, "已完成");
            helper.setEnabled(R.id.btn_task, false);
            helper.setBackgroundRes(R.id.btn_task, R.drawable.shape_solid_cccccc_r_20);
        }

        helper.addOnClickListener(R.id.btn_task);

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_task;
    }
}

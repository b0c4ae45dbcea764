/*
 * Binds each message item into a row that shows its content and only the part of its creation time
 * before the first space, and registers the delete view as a child click target. The page_type
 * field is read on every bind to decide whether the message icon shows and is clickable. A change
 * through setPage_type therefore only affects rows bound afterwards.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.PigMsgData;

import java.util.List;

public class PigMsgListAdapter extends BaseQuickAdapter<PigMsgData.PigMsgBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the icon shows unless a caller sets another value.
     */
    private int page_type = 0;

    public PigMsgListAdapter(@LayoutRes int layoutResId, @Nullable List<PigMsgData.PigMsgBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, PigMsgData.PigMsgBean pigMsgBean) {

        // 内容
        holder.setText(R.id.tv_question, pigMsgBean.getContent());
        // 时间
        holder.setText(R.id.tv_time, substringTime(pigMsgBean.getCreated()));
        // 删除事件
        holder.addOnClickListener(R.id.tv_delete);

        ImageView iv_msg = holder.getView(R.id.iv_msg);
        // Only when page_type is 0 is iv_msg made visible and registered for child clicks; any
        // other value hides it with GONE and adds no click target.
        if (page_type == 0) {
            iv_msg.setVisibility(View.VISIBLE);
            holder.addOnClickListener(R.id.iv_msg);
        } else {
            iv_msg.setVisibility(View.GONE);
        }
    }


    public int getPage_type() {
        return page_type;
    }

    /**
     * @param page_type 为 0 时显示消息图标
     */
    public void setPage_type(int page_type) {
        this.page_type = page_type;
    }

    /**
     * 获取年月日
     */
    private String substringTime(String str){
        // Cuts at the first space, or keeps the whole string when there is none, e.g. "abc def"
        // gives "abc" and "abc" stays "abc".
        int posi = str.indexOf(" ");
        if (posi < 0) {
            posi = str.length();
        }
        String result=str.substring(0,posi);
        System.out.println("输出结果:"+result);
        return result;
    }
}

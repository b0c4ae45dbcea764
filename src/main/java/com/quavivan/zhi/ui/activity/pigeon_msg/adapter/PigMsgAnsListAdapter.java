/*
 * Binds each answer item into a reused row: the avatar image is loaded through GlideUtils, and the
 * nickname, creation date and content go into three text views. BaseQuickAdapter holds the item
 * list and calls convert for each row it binds.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.PigMsgAnsData;
import com.quavivan.zhi.util.GlideUtils;

import java.util.List;

public class PigMsgAnsListAdapter extends BaseQuickAdapter<PigMsgAnsData.AnswerBean, BaseViewHolder> {

    public PigMsgAnsListAdapter(@LayoutRes int layoutResId, @Nullable List<PigMsgAnsData.AnswerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PigMsgAnsData.AnswerBean pigMsgBean) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        // mContext is the adapter context field from BaseQuickAdapter; GlideUtils.loadHeadImg
        // loads the avatar from getNick_img into iv_img.
        GlideUtils.loadHeadImg(mContext, pigMsgBean.getNick_img(), iv_img);

        // 鸽友名字
        holder.setText(R.id.tv_user_name, pigMsgBean.getNick_name());

        // 日期
        holder.setText(R.id.tv_date, pigMsgBean.getCreated());

        // 内容
        holder.setText(R.id.tv_msg, pigMsgBean.getContent());
    }
}

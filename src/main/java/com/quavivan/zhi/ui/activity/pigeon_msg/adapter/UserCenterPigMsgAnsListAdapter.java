/*
 * Binds each answer item into a row with the avatar loaded through GlideUtils, plus the creation
 * date and content as text. It matches PigMsgAnsListAdapter except that no nickname is set, so
 * convert never looks up tv_user_name.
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

public class UserCenterPigMsgAnsListAdapter extends BaseQuickAdapter<PigMsgAnsData.AnswerBean, BaseViewHolder> {

    public UserCenterPigMsgAnsListAdapter(@LayoutRes int layoutResId, @Nullable List<PigMsgAnsData.AnswerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PigMsgAnsData.AnswerBean pigMsgBean) {
        //鸽友头像
        ImageView iv_img = holder.getView(R.id.iv_img);
        GlideUtils.loadHeadImg(mContext, pigMsgBean.getNick_img(), iv_img);

        // 日期
        holder.setText(R.id.tv_date, pigMsgBean.getCreated());

        // 内容
        holder.setText(R.id.tv_msg, pigMsgBean.getContent());
    }
}

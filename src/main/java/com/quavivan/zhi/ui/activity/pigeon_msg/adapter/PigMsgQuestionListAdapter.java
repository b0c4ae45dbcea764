/*
 * Binds each question answer item into a row by putting its creation date and content into two
 * text views. BaseQuickAdapter owns the item list and calls convert for each bound row.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.PigMsgQuestionData;

import java.util.List;

public class PigMsgQuestionListAdapter extends BaseQuickAdapter<PigMsgQuestionData.AnswerBean, BaseViewHolder> {
    public PigMsgQuestionListAdapter(@LayoutRes int layoutResId, @Nullable List<PigMsgQuestionData.AnswerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PigMsgQuestionData.AnswerBean pigMsgBean) {
        // 日期
        holder.setText(R.id.tv_date, pigMsgBean.getCreated());

        // 内容
        holder.setText(R.id.tv_question, pigMsgBean.getContent());
    }
}

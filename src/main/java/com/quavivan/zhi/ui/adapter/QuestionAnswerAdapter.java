/*
 * Shows each AnswerDetailsBean either as a question block or as an answer line, chosen only by
 * whether ext is null. The text goes into the matching view and the other view is hidden.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.AnswerDetailsBean;

public class QuestionAnswerAdapter extends XBaseAdapter<AnswerDetailsBean> {

    public QuestionAnswerAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, AnswerDetailsBean entity) {
        Log.e("TAG",entity.toString());
        LinearLayout linearLayoutQuestion = helper.getView(R.id.layout_question);
        TextView tv_answer = helper.getView(R.id.tv_answer);

        // A null ext means a question row; any non-null ext means an answer row. Both visibilities
        // are set on every bind, so a recycled row never shows both views.
        if (entity.getExt() == null){
            Log.e("AnswerDetailsBean222",entity.toString());
            linearLayoutQuestion.setVisibility(View.VISIBLE);
            tv_answer.setVisibility(View.GONE);
            helper.setText(R.id.tv_second_question,entity.getText());
        }else {
            Log.e("AnswerDetailsBean1111",entity.toString());
            linearLayoutQuestion.setVisibility(View.GONE);
            tv_answer.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_answer,entity.getText());
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_answer_details;
    }
}

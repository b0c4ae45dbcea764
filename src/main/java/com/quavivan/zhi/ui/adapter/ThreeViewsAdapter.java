/*
 * Lists random questions by writing each entity's title into a single text view, with one layout
 * for every view type.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.RandQuestionEntity;

public class ThreeViewsAdapter extends XBaseAdapter<RandQuestionEntity> {
    public ThreeViewsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, RandQuestionEntity item) {
        helper.setText(R.id.tv_question, item.getTitle());
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_three_views;
    }
}

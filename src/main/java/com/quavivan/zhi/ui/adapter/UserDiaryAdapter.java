/*
 * Supplies the single item_user_diary layout for every DiaryEntity row in the list.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.DiaryEntity;

/**
 * 用户日记
 */
public class UserDiaryAdapter extends XBaseAdapter<DiaryEntity> {
    public UserDiaryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder helper, DiaryEntity item) {

    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_user_diary;
    }
}

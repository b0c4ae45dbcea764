/*
 * Shows selectable tags as item_select_tag chips and styles each one by its checked flag. The
 * shared layout's delete icon is always hidden here.
 */
package com.quavivan.zhi.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.TypeAllTagBean;

public class MineTagAdapter extends BaseQuickAdapter<TypeAllTagBean.TagBean, BaseViewHolder> {
    public MineTagAdapter() {
        super(R.layout.item_select_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeAllTagBean.TagBean item) {

        TextView textView = helper.getView(R.id.tv_tag);
        textView.setText(item.getName());
        helper.setVisible(R.id.icon_delete, false);

        // Both branches set background and text color, because a recycled chip may have held the
        // other state. Checked chips match MineAlreadyAdapter's pink style, and unchecked ones use
        // a gray background with dark gray text. A change to isCheck shows only after that item is
        // rebound.
        if (item.isCheck()) {
            textView.setBackground(mContext.getDrawable(R.drawable.bg_ffeff1_180));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.c_F54057));
        } else {
            textView.setBackground(mContext.getDrawable(R.drawable.bg_f2f2f2_180));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        }
    }
}

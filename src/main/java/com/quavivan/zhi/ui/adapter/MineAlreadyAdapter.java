/*
 * Shows the user's already chosen tags as item_select_tag chips. Every chip uses the selected pink
 * style and shows a delete icon, and taps on that icon are reported to the host as child clicks.
 */
package com.quavivan.zhi.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.lib.net.MyTagData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;

public class MineAlreadyAdapter extends BaseQuickAdapter<MyTagData.MyTagBean, BaseViewHolder> {
    public MineAlreadyAdapter() {
        super(R.layout.item_select_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTagData.MyTagBean item) {
        TextView textView = helper.getView(R.id.tv_tag);
        textView.setText(item.getName());

        // The style is applied unconditionally because every tag in this list counts as selected.
        // The delete icon is made visible explicitly, since MineTagAdapter shares this layout and
        // hides it.
        textView.setBackground(mContext.getDrawable(R.drawable.bg_ffeff1_180));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.c_F54057));

        helper.setVisible(R.id.icon_delete, true);
        helper.addOnClickListener(R.id.icon_delete);


    }
}

/*
 * Binds each entry's text to tv_text and its icon to the iv_bg image, both inside the
 * item_official layout.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.OfficialDataBean;

public class OfficialAdapter extends BaseQuickAdapter<OfficialDataBean, BaseViewHolder> {

    public OfficialAdapter(Context context) {
        super(R.layout.item_official);
    }

    @Override
    protected void convert(BaseViewHolder holder, OfficialDataBean officialDataBean) {
        // getIcon must return a drawable resource id, since the next line passes it to
        // setImageResource.
        holder.setText(R.id.tv_text, officialDataBean.getText());
        ((ImageView)holder.getView(R.id.iv_bg)).setImageResource(officialDataBean.getIcon());
    }

}

/*
 * Renders HighSelBean options as text chips and highlights the single row whose position equals
 * the stored sel index, using a red background and colour; every other row gets the unselected
 * style. Callers move the highlight with setSel and then have to refresh the adapter themselves.
 */
package com.quavivan.zhi.ui.activity.user.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.HighSelBean;

import java.util.List;

public class SexSelAdapter extends BaseQuickAdapter<HighSelBean, BaseViewHolder> {
    /**
     * Index of the highlighted row; starting at 0 means the first option is highlighted before any
     * call to setSel.
     */
    private int sel=0;

    public SexSelAdapter(int layoutResId, List<HighSelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HighSelBean item) {
        TextView textView = helper.getView(R.id.tv_val);
        helper.setText(R.id.tv_val,item.getName());
        if (sel==helper.getPosition()){
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.high_sel_seled_bg));
            textView.setTextColor(mContext.getResources().getColor(R.color.color_EF2828));
        }else {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.high_sel_un_sel_bg));
            textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
    }

    public int getSel() {
        return sel;
    }

    /**
     * Only stores the index and issues no notify, so visible rows keep their old colours until the
     * adapter is refreshed.
     */
    public void setSel(int sel) {
        this.sel = sel;
    }
}

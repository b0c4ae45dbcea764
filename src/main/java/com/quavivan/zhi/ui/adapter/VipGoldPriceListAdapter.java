/*
 * Shows gold VIP price cards and keeps a single selection. mSelectedBean points at the chosen
 * bean, update seeds it from the incoming data, and each click moves the selection, redraws all
 * rows and then tells the listener. A card's selected flag decides its background.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.VipPayBean;

import java.util.List;

/**
 * 会员价格列表    适配器
 */
public class VipGoldPriceListAdapter extends XBaseAdapter<VipPayBean> {

    /**
     * This must be the same object held in the list, so clearing its flag deselects the card on
     * screen.
     */
    private VipPayBean mSelectedBean;
    private OnItemSelectListener mOnItemSelectListener;

    public VipGoldPriceListAdapter(Context context) {
        super(context);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.mOnItemSelectListener = onItemSelectListener;
    }

    @Override
    public void update(List<VipPayBean> data) {
        super.update(data);
        // If several beans arrive selected, the last one is tracked as mSelectedBean.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                mSelectedBean = data.get(i);
            }
        }

    }

    @Override
    protected void convert(XBaseViewHolder holder, VipPayBean vipPayBean) {
        LinearLayout ll_card = holder.getView(R.id.ll_card);
        // The recommend badge shows only when is_default equals 1.
        holder.setVisible(R.id.iv_recommend, vipPayBean.isIs_default() == 1);
        holder.setText(R.id.tv_name, vipPayBean.getGood_content_n());
        holder.setText(R.id.tv_tip, "个月");
        holder.setText(R.id.tv_total_price, String.valueOf(vipPayBean.getGood_price()));
        holder.setText(R.id.tv_price_per_day, "¥" + vipPayBean.getSub_title());
        // Every bind sets both the view's selected state and an explicit background, so a reused
        // card does not keep the previous look.
        holder.getView(R.id.ll_card).setSelected(vipPayBean.isSelected());
        if (vipPayBean.isSelected()) {
            ll_card.setBackground(mContext.getDrawable(R.drawable.icon_gold_bg));
        } else {
            ll_card.setBackground(mContext.getDrawable(R.drawable.icon_gold_white_bg));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: clear the old flag, set the new one, record it, redraw, and only
                // then call back. This way the listener sees the list already in its new state.
                if (mSelectedBean != null) {
                    mSelectedBean.setSelected(false);
                }
                vipPayBean.setSelected(true);
                mSelectedBean = vipPayBean;
                // A full refresh is used because two rows change at once, the old choice and the
                // new one.
                notifyDataSetChanged();
                if (mOnItemSelectListener != null) {
                    mOnItemSelectListener.onItemClick(v, vipPayBean);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.view_item_vip_gold_price_list;
    }

    public interface OnItemSelectListener {
        void onItemClick(View view, VipPayBean vipPayBean);
    }
}

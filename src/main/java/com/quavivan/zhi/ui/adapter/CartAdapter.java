/*
 * Binds each cart row. A full bind fills the image, checkbox, title, attribute text, price and
 * count from the CartBean at that position. A bind with payloads refreshes only the view whose id
 * is the first payload. Every bind re-attaches the click ids for delete, minus and plus, plus a
 * checkbox listener that reports changes through ActionListener. Without a prior setActionListener
 * call, checkbox changes are not reported.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.CompoundButton;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.CartBean;

import java.util.List;

public class CartAdapter extends XBaseAdapter<CartBean> {

    /**
     * Optional. It stays null until setActionListener is called and is checked for null before
     * each use.
     */
    private ActionListener actionListener;

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public CartAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(XBaseViewHolder helper, int position, List<Object> payloads) {
        final CartBean item = mData.get(position);
        // An empty payload list means a full bind. For example, notifyItemChanged(pos,
        // R.id.item_count_tv) takes the else branch and only rewrites the count text.
        if (payloads.isEmpty()) {
            // Only the first image is shown. With a null or empty list, setImageUrl is not called
            // and the image view keeps what it showed before.
            if (item.getImgs() != null && item.getImgs().size() > 0) {
                helper.setImageUrl(R.id.good_img, item.getImgs().get(0).getImg());
            }
            if (item.isSelected()) {
                helper.setChecked(R.id.good_select_status, true);
            } else {
                helper.setChecked(R.id.good_select_status, false);
            }
            helper.setText(R.id.good_title, item.getTitle());
            helper.setText(R.id.good_size, item.getAbstractStr()); //获取属性abstractstr
            helper.setText(R.id.good_price, "" + item.getGood_price()); //获取商品价格
            helper.setText(R.id.item_count_tv, "" + item.getType_count());//获取商品数量
        } else {
            // Only an Integer first payload is read. Any other payload type, or an id not listed
            // below, skips the refresh, but the listeners further down are still re-attached.
            if (payloads.get(0) instanceof Integer) {
                int data = (int) payloads.get(0);
                switch (data) {
                    case R.id.good_select_status:
                        if (item.isSelected()) {
                            helper.setChecked(R.id.good_select_status, true);
                        } else {
                            helper.setChecked(R.id.good_select_status, false);
                        }
                        break;

                    case R.id.item_count_tv:
                        helper.setText(R.id.item_count_tv, "" + item.getType_count());
                        break;

                    default:
                        break;
                }
            }
        }

        helper.addOnClickListener(R.id.item_delete, R.id.item_sub_btn, R.id.item_add_btn);
        helper.setOnCheckedChangeListener(R.id.good_select_status, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (actionListener != null) {
                    // The position is read when the box changes, not captured at bind time, so it
                    // reflects the row's current place in the list.
                    actionListener.onCheckedChangeListener(helper.getAdapterPosition(), isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts only the entries in mData.
        return mData.size();
    }

    @Override
    protected void convert(XBaseViewHolder helper, CartBean item) {
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_cart_good_detail;
    }

    public interface ActionListener {
        void onCheckedChangeListener(int position, boolean checkedChange);
    }

}

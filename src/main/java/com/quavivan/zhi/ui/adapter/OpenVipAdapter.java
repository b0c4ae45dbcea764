/*
 * Pages through VIP guide screens, one page per VipGuidePageBean. Each page shows that bean's
 * background and texts, a two-column grid of price plans and a row of indicator dots. All pages
 * share one priceBeanList, and its selected flags are the only record of the chosen plan. The join
 * button reads those flags and hands the first selected plan to the ClickListener. instantiateItem
 * adds the inflated view to the container and returns it as the page key, which isViewFromObject
 * and destroyItem rely on.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.base.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.VipBean;
import com.quavivan.zhi.entity.VipGuidePageBean;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.GridSpacingItemDecoration;

import java.util.List;

public class OpenVipAdapter extends PagerAdapter {
    private Context context;
    private List<VipGuidePageBean> list;
    /**
     * Shared by every page and changed by price clicks; its selected flags are what the join
     * button reads.
     */
    private List<VipBean> priceBeanList;
    private ClickListener clickListener;

    public OpenVipAdapter(Context context, List<VipGuidePageBean> list, List<VipBean> priceBeanList) {
        this.context = context;
        this.list = list;
        this.priceBeanList = priceBeanList;
    }

    @Override
    public int getCount() {
        // A null page list gives zero pages, so instantiateItem is never asked to build one.
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View bgView = View.inflate(context, R.layout.layout_open_vip, null);

        ConstraintLayout bgLayout = bgView.findViewById(R.id.bg_layout);

        ImageView dialogClose = bgView.findViewById(R.id.dialog_close);

        TextView descTv = bgView.findViewById(R.id.desc_tv);
        TextView subDescTv = bgView.findViewById(R.id.sub_desc_tv);
        Button btnJoinVip = bgView.findViewById(R.id.btn_join_vip);

        RecyclerView priceRcv = bgView.findViewById(R.id.price_rcv);


        ImageView doc1 = bgView.findViewById(R.id.doc_1);
        ImageView doc2 = bgView.findViewById(R.id.doc_2);
        ImageView doc3 = bgView.findViewById(R.id.doc_3);
        ImageView doc4 = bgView.findViewById(R.id.doc_4);
        ImageView doc5 = bgView.findViewById(R.id.doc_5);
        ImageView doc6 = bgView.findViewById(R.id.doc_6);

        bgLayout.setBackgroundResource(list.get(position).getBgRes());
        descTv.setText(list.get(position).getDescStr());
        subDescTv.setText(list.get(position).getSubDescStr());

        // Each page gets its own price adapter over the same list, so the notifyDataSetChanged
        // below refreshes only this page's grid.
        VipPriceAdapter vipPriceAdapter = new VipPriceAdapter(context);
        vipPriceAdapter.setNewData(priceBeanList);

        priceRcv.setLayoutManager(new GridLayoutManager(context, 2));
        // The 2 passed to the decoration matches the 2 columns of the GridLayoutManager above.
        priceRcv.addItemDecoration(new GridSpacingItemDecoration(2, ViewUtils.dp2px(context, 5), false));
        priceRcv.setAdapter(vipPriceAdapter);

        // Here position is the tapped plan's index in priceBeanList, not the page position.
        // Tapping an unselected plan clears every flag and sets only that one; tapping the plan
        // already selected changes nothing.
        vipPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!priceBeanList.get(position).isSelected()) {
                    for (VipBean bean : priceBeanList) {
                        bean.setSelected(false);
                    }
                    priceBeanList.get(position).setSelected(true);
                    vipPriceAdapter.notifyDataSetChanged();
                }
            }
        });
        // Highlights this page's dot; the layout has six dots, so a page past index 5 highlights
        // none.
        switch (position) {
            case 0:
                doc1.setImageResource(R.drawable.shape_dot_ffffff);
                break;
            case 1:
                doc2.setImageResource(R.drawable.shape_dot_ffffff);
                break;
            case 2:
                doc3.setImageResource(R.drawable.shape_dot_ffffff);
                break;
            case 3:
                doc4.setImageResource(R.drawable.shape_dot_ffffff);
                break;
            case 4:
                doc5.setImageResource(R.drawable.shape_dot_ffffff);
                break;
            case 5:
                doc6.setImageResource(R.drawable.shape_dot_ffffff);
                break;
        }

        // With a listener set, the first selected plan is passed on and the handler returns; if no
        // plan is selected, a toast asks the user to pick one first. With no listener set, the tap
        // does nothing.
        btnJoinVip.setOnClickListener(v -> {
            if (clickListener != null) {
                for (VipBean bean : priceBeanList) {
                    if (bean.isSelected()) {
                        clickListener.click(bean);
                        return;
                    }
                }
                ToastUtil.show(context, "请先选择VIP套餐");
            }

        });

        dialogClose.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.close(v);
            }
        });


        // The pager needs the view added here and returned as the key; destroyItem removes the
        // same object.
        container.addView(bgView);

        return bgView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Callbacks for the page buttons: click receives the selected plan and close receives the
     * tapped close view.
     */
    public interface ClickListener {
        void click(VipBean bean);

        void close(View view);
    }
}

/*
 * ViewPager adapter that inflates one VIP guide page for each bean in the list. Every page has its
 * own six dot indicators and whitens only the dot for its own position. The join button and the
 * close button both report to one shared ClickListener.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.VipGuidePageBean;

import java.util.List;

public class VipGuideAdapter extends PagerAdapter {

    private List<VipGuidePageBean> list;
    private Context context;
    private ClickListener clickListener;

    public VipGuideAdapter(Context context, List<VipGuidePageBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the key, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without a parent and is added to the container below, before it is
        // returned.
        View view = View.inflate(context, R.layout.layout_vip_guide, null);
        ImageView img = view.findViewById(R.id.img);
        ImageView descIv = view.findViewById(R.id.desc_iv);
        ImageView dialogClose = view.findViewById(R.id.dialog_close);
        TextView descTv = view.findViewById(R.id.desc_tv);
        TextView subDescTv = view.findViewById(R.id.sub_desc_tv);
        TextView priceTv = view.findViewById(R.id.price_tv);
        ImageView btnJoinVip = view.findViewById(R.id.btn_join_vip);

        ImageView doc1 = view.findViewById(R.id.doc_1);
        ImageView doc2 = view.findViewById(R.id.doc_2);
        ImageView doc3 = view.findViewById(R.id.doc_3);
        ImageView doc4 = view.findViewById(R.id.doc_4);
        ImageView doc5 = view.findViewById(R.id.doc_5);
        ImageView doc6 = view.findViewById(R.id.doc_6);

        img.setImageResource(list.get(position).getBgRes());
        descIv.setImageResource(list.get(position).getDescIconRes());
        descTv.setText(list.get(position).getDescStr());
        subDescTv.setText(list.get(position).getSubDescStr());
        priceTv.setText(list.get(position).getVipPrice());
        // Page 2, for example, whitens doc_3. The other dots keep the layout's drawable, and
        // positions above 5 whiten none.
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
        // Both buttons call the same click(View), so the receiver tells them apart by view id. The
        // listener field is read at click time, so setting it after the pages exist still works.
        btnJoinVip.setOnClickListener(v -> {
            if (clickListener != null){
                clickListener.click(v);
            }
        });
        dialogClose.setOnClickListener( v -> {
            if (clickListener != null){
                clickListener.click(v);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes the view that instantiateItem returned as the page key.
        container.removeView((View) object);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public interface ClickListener {
        void click(View view);
    }
}

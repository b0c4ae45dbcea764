/*
 * Backs a list view with map input tips, showing each tip's name and, when present, its address.
 * Rows are recycled through a Holder stored in the view's tag. The tip list passed to the
 * constructor is kept by reference and read on each call, so the count and rows follow that list's
 * current contents.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.quavivan.zhi.R;

import java.util.List;

public class InputTipsAdapter extends BaseAdapter {

    /**
     * May be null, in which case the adapter reports zero rows and getItem returns null.
     */
    private List<Tip> mListTips;
    private Context mContext;

    public InputTipsAdapter(Context context, List<Tip> parcels) {
        mContext = context;
        mListTips = parcels;
    }


    @Override
    public int getCount() {
        if (mListTips != null) {
            return mListTips.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (mListTips != null) {
            return mListTips.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, final ViewGroup parent) {
        Holder holder;
        // A new row is inflated and its two text views are cached in a Holder set as the tag. A
        // recycled row reuses that Holder and skips the lookups.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_input_tips, null);
            holder.mName = (TextView) view.findViewById(R.id.name);
            holder.mAddress = (TextView) view.findViewById(R.id.adress);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // With a null list, the inflated or recycled row is returned unbound.
        if (mListTips == null) {
            return view;
        }
        holder.mName.setText(mListTips.get(position).getName());
        String address = mListTips.get(position).getAddress();
        // A null or empty address hides the line with GONE, so the row collapses to just the name.
        // A non-empty address must set VISIBLE again, because a recycled row may have been hidden
        // by an earlier tip.
        if (address != null && !address.equals("")) {
            holder.mAddress.setVisibility(View.VISIBLE);
            holder.mAddress.setText(address);
        } else {
            holder.mAddress.setVisibility(View.GONE);
        }
        return view;
    }

    static class Holder {
        TextView mName;
        TextView mAddress;
    }


}

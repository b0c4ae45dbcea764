package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * RecyclerView adapter over a list of T whose rows are XBaseViewHolders. A subclass names the
 * row layout for each view type in getLayoutResId and binds a row in convert.
 */
public abstract class XBaseAdapter<T> extends BaseQuickAdapter<T, XBaseViewHolder> {

    public XBaseAdapter(Context context) {
        // Starts with no data list; the constructor takes no context, so it is assigned
        // afterwards.
        super(0, null);
        mContext = context;
    }

    /**
     * The row layout for viewType (the value getItemViewType gives).
     */
    protected abstract int getLayoutResId(int viewType);

    /**
     * Replaces the rows with data (null clears them).
     */
    public void update(List<T> data) {
        setNewData(data);
    }

    @Override
    protected XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutResId(viewType));
    }

    @Override
    protected XBaseViewHolder createBaseViewHolder(View view) {
        return new XBaseViewHolder(view);
    }
}

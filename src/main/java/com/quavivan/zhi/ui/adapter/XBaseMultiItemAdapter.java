/*
 * Abstract base for lists with several item types. It starts BaseMultiItemQuickAdapter with no
 * data and stores the given Context in mContext for subclasses.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * RecyclerView Adapter for displaying multiple types.
 */
public abstract class XBaseMultiItemAdapter<T extends MultiItemEntity> extends
        BaseMultiItemQuickAdapter<T, XBaseViewHolder> {

    public XBaseMultiItemAdapter(Context context) {
        // The library replaces null data with an empty list, so the adapter starts empty until
        // data is set.
        super(null);
        mContext = context;
    }


}

package com.quavivan.zhi.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of ChatActivity's message list (a DropDownListView that loads older messages a page at a
 * time when pulled down). It keeps the paging state the list reads after each page: whether older
 * messages remain, and how many rows the last page put above the old first row (the offset the list
 * scrolls to so that row stays in view).
 */
public class ChatListAdapter extends BaseAdapter {
    private final Context mContext;
    private boolean mHasLastPage;
    private int mOffset;
    private int mStartPosition;
    private boolean mMyHasRecentDynamic;

    public ChatListAdapter(Context context) {
        mContext = context;
    }

    public boolean isHasLastPage() {
        return mHasLastPage;
    }

    public int getOffset() {
        return mOffset;
    }

    /**
     * After the list has scrolled to the offset: the next page again counts its rows from the new
     * first row.
     */
    public void refreshStartPosition() {
        mStartPosition += mOffset;
        mOffset = 0;
    }

    /**
     * Whether the logged-in user has recent posts to show to the other side.
     */
    public void setMyHasRecentDynamic(boolean hasRecentDynamic) {
        if (mMyHasRecentDynamic != hasRecentDynamic) {
            mMyHasRecentDynamic = hasRecentDynamic;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new View(mContext);
    }
}

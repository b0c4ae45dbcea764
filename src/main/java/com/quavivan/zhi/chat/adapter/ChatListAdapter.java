package com.quavivan.zhi.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.quavivan.zhi.R;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of ChatActivity's message list (a DropDownListView that loads older messages a page at a
 * time when pulled down), oldest message first: the user's own on the right, the other's on the left;
 * a picture shows its image, any other message its text. It keeps the paging state the list reads
 * after each page: whether older messages remain (the last page was a full one), and how many rows
 * the last page put above the old first row (the offset the list scrolls to so that row stays in view).
 */
public class ChatListAdapter extends BaseAdapter {
    /** Messages asked for per page. */
    public static final int PAGE_SIZE = 20;
    private final Context mContext;
    private final List<V2TIMMessage> mMessages = new ArrayList<>();
    private boolean mHasLastPage;
    private int mOffset;
    private int mStartPosition;
    private boolean mMyHasRecentDynamic;

    public ChatListAdapter(Context context) {
        mContext = context;
    }

    /**
     * The newest page of the chat, in place of the rows shown.
     */
    public void setNewestPage(List<V2TIMMessage> page) {
        mMessages.clear();
        addLastPage(page);
        mOffset = 0;
        mStartPosition = 0;
    }

    /**
     * The page before the oldest message shown, put above it.
     */
    public void addLastPage(List<V2TIMMessage> page) {
        mMessages.addAll(0, page);
        mHasLastPage = page.size() == PAGE_SIZE;
        mOffset += page.size();
        notifyDataSetChanged();
    }

    /**
     * A message sent or received after the pages, at the bottom.
     */
    public void addMessage(V2TIMMessage message) {
        mMessages.add(message);
        notifyDataSetChanged();
    }

    /**
     * The sequence number of the oldest message shown: the page before it is the next to load.
     */
    public long getFirstSeq() {
        return mMessages.isEmpty() ? 0 : mMessages.get(0).getSeq();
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
        return mMessages.size();
    }

    @Override
    public V2TIMMessage getItem(int position) {
        return mMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).isSelf() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        V2TIMMessage message = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(message.isSelf()
                    ? R.layout.item_chat_send : R.layout.item_chat_receive, parent, false);
        }
        TextView content = convertView.findViewById(R.id.tv_chat_content);
        ImageView image = convertView.findViewById(R.id.iv_chat_image);
        boolean picture = "image".equals(message.getElemType());
        content.setVisibility(picture ? View.GONE : View.VISIBLE);
        image.setVisibility(picture ? View.VISIBLE : View.GONE);
        if (picture) {
            Glide.with(mContext).load(JSON.parseObject(message.getData()).getString("url")).into(image);
        } else {
            content.setText(message.getText());
        }
        return convertView;
    }
}

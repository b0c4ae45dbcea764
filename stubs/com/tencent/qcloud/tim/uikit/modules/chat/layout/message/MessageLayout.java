// Stand-in for the customised Tencent TUIKit's MessageLayout
// (com.tencent.qcloud.tim.uikit.modules.chat.layout.message): the chat's messages in a RecyclerView, oldest
// first. Row 0 is a header that loads earlier messages, so a message's list position is its index + 1
// (the app's long-click handler passes position - 1 to showItemPopMenu).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTextHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Every message is drawn as a plain text row, and earlier messages load only when the header row
 * is tapped. The library's MessageLayout loads more when the list is scrolled to its top, and it
 * draws images, voice, files and other kinds with their own holders.
 */
public class MessageLayout extends RecyclerView {

    /** Long click on a message, click on its sender. */
    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** The "forward" item of a message's menu. */
    public interface OnForwardClickListener {
        void onForwardClick(int index, MessageInfo messageInfo);
    }

    private static final int HEADER = 0;
    private static final int MESSAGE = 1;

    private ChatManagerKit chatManager;
    private OnItemLongClickListener itemListener;
    private OnForwardClickListener forwardListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setChatManager(ChatManagerKit chatManager) {
        this.chatManager = chatManager;
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        itemListener = listener;
    }

    public void setOnForwardClickListener(OnForwardClickListener listener) {
        forwardListener = listener;
    }

    /** Shows the list again after a change, at its end. */
    public void refresh(boolean toEnd) {
        getAdapter().notifyDataSetChanged();
        if (toEnd) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /** The menu of the message at index: copy its text, forward it. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add(0, 1, 0, "复制");
        menu.getMenu().add(0, 2, 1, "转发");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getExtra()));
            } else if (forwardListener != null) {
                forwardListener.onForwardClick(index, messageInfo);
            }
            return true;
        });
        menu.show();
    }

    private class MessageAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return position == 0 ? HEADER : MESSAGE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == MESSAGE) {
                return new MessageTextHolder(parent);
            }
            TextView header = new TextView(parent.getContext());
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            header.setPadding(pad, pad, pad, pad);
            header.setGravity(Gravity.CENTER);
            header.setTextColor(Color.GRAY);
            header.setText("更早的消息");
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            header.setOnClickListener(v -> {
                if (chatManager != null) {
                    chatManager.loadEarlier();
                }
            });
            return new ViewHolder(header) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position == 0) {
                return;
            }
            MessageTextHolder row = (MessageTextHolder) holder;
            MessageInfo info = chatManager.getMessages().get(position - 1);
            row.bind(info, chatManager.getShowName(info));
            row.nameView.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onUserIconClick(v, row.getAdapterPosition(), info);
                }
            });
            row.contentView.setOnLongClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onMessageLongClick(v, row.getAdapterPosition(), info);
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return chatManager == null ? 1 : chatManager.getMessages().size() + 1;
        }
    }
}

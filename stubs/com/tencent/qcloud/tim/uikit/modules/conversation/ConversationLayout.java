// Stand-in for the customised Tencent TUIKit's ConversationLayout
// (com.tencent.qcloud.tim.uikit.modules.conversation): the message tab's list, built in code. On top an
// optional search bar, the interaction summary row (a tap opens InteractActivity) and the
// event-assistant row (the app's custom setHuoDong/setHDHDValue), then the user's conversations from
// im/conversations in a RecyclerView.
// The list loads on initDefault() and again each time the window shows, so a message another user sent
// shows once the tab is seen again.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivan.zhi.ui.activity.InteractActivity;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub refreshes the list only by reloading all of it, on initDefault and whenever the window
 * shows again. The library's ConversationLayout has a title bar above its list and updates the
 * list from the IM SDK's conversation listener as messages arrive.
 */
public class ConversationLayout extends LinearLayout {

    /** A tap on a conversation row. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    private final EditText searchBar;
    private final TextView interactRow;
    private final TextView eventRow;
    private final RecyclerView listView;
    private final Adapter adapter = new Adapter();
    private final List<ConversationInfo> all = new ArrayList<>();
    private final int pad;
    private OnItemClickListener itemClickListener;
    private boolean initialised;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pad = (int) (12 * getResources().getDisplayMetrics().density);
        searchBar = new EditText(context);
        searchBar.setSingleLine(true);
        searchBar.setHint("搜索");
        searchBar.setVisibility(GONE);
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                applyFilter();
            }
        });
        addView(searchBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        interactRow = row(context);
        // the app's customisation: the interaction summary opens the interaction messages
        interactRow.setOnClickListener(v -> InteractActivity.start(context));
        eventRow = row(context);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    private TextView row(Context context) {
        TextView view = new TextView(context);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(Color.DKGRAY);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Loads the conversations now and whenever the window shows again. */
    public void initDefault() {
        initialised = true;
        loadConversations();
    }

    public void showSearchBar(boolean show) {
        searchBar.setVisibility(show ? VISIBLE : GONE);
    }

    /** The newest event's title in the event-assistant row. */
    public void setHuoDong(String title) {
        eventRow.setText(title);
        eventRow.setVisibility(VISIBLE);
    }

    /** interact: the newest interaction line; event: the newest event title; eventUnread marks unread events. */
    public void setHDHDValue(String interact, String event, boolean eventUnread) {
        interactRow.setText(interact);
        interactRow.setVisibility(interact == null || interact.isEmpty() ? GONE : VISIBLE);
        if (event != null && !event.isEmpty()) {
            eventRow.setText(eventUnread ? "● " + event : event);
            eventRow.setVisibility(VISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE && initialised) {
            loadConversations();
        }
    }

    private void loadConversations() {
        ConversationManagerKit.getInstance().loadConversation(0, new ILoadConversationCallback() {
            @Override
            public void onSuccess(ConversationProvider provider, boolean isFinished, long nextSeq) {
                all.clear();
                all.addAll(provider.getDataSource());
                applyFilter();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    private void applyFilter() {
        String key = searchBar.getVisibility() == VISIBLE ? searchBar.getText().toString().trim() : "";
        adapter.shown.clear();
        for (ConversationInfo info : all) {
            String last = info.getLastMessage() == null ? "" : info.getLastMessage().getExtra();
            if (key.isEmpty() || String.valueOf(info.getTitle()).contains(key) || last.contains(key)) {
                adapter.shown.add(info);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<ConversationInfo> shown = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(VERTICAL);
            item.setPadding(pad, pad, pad, pad);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(parent.getContext());
            title.setTextSize(16);
            title.setTextColor(Color.BLACK);
            item.addView(title);
            TextView last = new TextView(parent.getContext());
            last.setSingleLine(true);
            last.setTextColor(Color.GRAY);
            item.addView(last);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ConversationInfo info = shown.get(position);
            LinearLayout item = (LinearLayout) holder.itemView;
            ((TextView) item.getChildAt(0)).setText(info.getUnRead() > 0
                    ? info.getTitle() + " (" + info.getUnRead() + ")" : info.getTitle());
            String draft = info.getDraft();
            ((TextView) item.getChildAt(1)).setText(draft != null ? "[草稿] " + draft
                    : info.getLastMessage() == null ? "" : info.getLastMessage().getExtra());
            item.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (itemClickListener != null && p != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, p, shown.get(p));
                }
            });
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}

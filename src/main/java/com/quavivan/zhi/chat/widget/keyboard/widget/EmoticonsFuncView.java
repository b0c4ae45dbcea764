/*
 * Builds the emoticon panel in code from a PageSetAdapter. For each set, the constructor adds a
 * seven-column grid page and a tab in the same order, so page i and tab i share an index. select
 * shows one page, highlights its tab and hides the rest. Each grid's SetAdapter lists the set's
 * emoticons plus one extra delete cell at the end, and the grid's click handler maps that last
 * position to a delete callback and every other position to the emoticon at it.
 */
package com.quavivan.zhi.chat.widget.keyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivan.zhi.chat.emoji.EmojiBean;
import com.quavivan.zhi.chat.widget.keyboard.adapter.PageSetAdapter;
import com.quavivan.zhi.chat.widget.keyboard.data.EmoticonEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoticon panel: a grid of the chosen set's emoticons ending with a delete key, and a row of
 * tabs to choose the set.
 */
public class EmoticonsFuncView extends LinearLayout {
    private static final int COLUMNS = 7;
    private static final String DELETE = "⌫";

    private final List<GridView> mPages = new ArrayList<>();
    private final List<TextView> mTabs = new ArrayList<>();

    public EmoticonsFuncView(Context context, PageSetAdapter adapter) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        for (PageSetAdapter.PageSet set : adapter.getPageSetList()) {
            GridView grid = new GridView(context);
            grid.setNumColumns(COLUMNS);
            grid.setAdapter(new SetAdapter(set));
            grid.setOnItemClickListener((parent, view, position, id) -> {
                // A set added without a listener still shows its grid, but taps on it do nothing.
                if (set.listener == null) {
                    return;
                }
                // The delete cell sits at position emoticons.size(), one past the last emoticon.
                // With 21 emoticons, position 21 reports delete with a null emoticon, and
                // positions 0 to 20 report the emoticon at that position.
                if (position == set.emoticons.size()) {
                    set.listener.onEmoticonClick(null, set.actionType, true);
                } else {
                    set.listener.onEmoticonClick(set.emoticons.get(position), set.actionType, false);
                }
            });
            addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            mPages.add(grid);

            TextView tab = new TextView(context);
            tab.setText(set.title);
            tab.setGravity(Gravity.CENTER);
            int pad = dp(12);
            tab.setPadding(pad, dp(6), pad, dp(6));
            // The index is read before this tab is added, so it equals the position of this set's
            // grid in mPages.
            final int index = mTabs.size();
            tab.setOnClickListener(v -> select(index));
            tabs.addView(tab);
            mTabs.add(tab);
        }
        // With one set or none, the tab row is never added to the panel, so no tab shows.
        if (mTabs.size() > 1) {
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.addView(tabs);
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        select(0);
    }

    private void select(int index) {
        for (int i = 0; i < mPages.size(); i++) {
            mPages.get(i).setVisibility(i == index ? VISIBLE : GONE);
            mTabs.get(i).setBackgroundColor(i == index ? Color.WHITE : Color.TRANSPARENT);
        }
    }

    private int dp(float value) {
        // Rounds dp to the nearest pixel: 12 dp at density 2.75 gives 33 + 0.5, which truncates to
        // 33.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Any object that is neither kind, including null, goes through String.valueOf, so a null
     * shows as the text null.
     */
    static CharSequence label(Object emoticon) {
        if (emoticon instanceof EmoticonEntity) {
            return ((EmoticonEntity) emoticon).getContent();
        }
        if (emoticon instanceof EmojiBean) {
            return ((EmojiBean) emoticon).emoji;
        }
        return String.valueOf(emoticon);
    }

    private class SetAdapter extends BaseAdapter {
        private final PageSetAdapter.PageSet mSet;

        SetAdapter(PageSetAdapter.PageSet set) {
            mSet = set;
        }

        @Override
        public int getCount() {
            return mSet.emoticons.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < mSet.emoticons.size() ? mSet.emoticons.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled TextView is reused, and every property is set again because the cell may
            // have shown another emoticon or the delete key.
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            cell.setMinHeight(dp(44));
            cell.setText(position < mSet.emoticons.size() ? label(mSet.emoticons.get(position)) : DELETE);
            return cell;
        }
    }
}

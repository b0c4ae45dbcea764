/*
 * Lists users with a tap-to-select toggle. convert fills the avatar, name, an age｜jg｜zy line, the
 * sex icon and a selected or unselected icon, and a row tap flips that user in mSelectUsers and
 * redraws the list. selectAll either selects every loaded user or clears them all. Selection is
 * keyed by bianhao, so after new data is set, a row shows as selected only if its bianhao was
 * already selected.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.util.ViewUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RandFocusUserAdapter extends XBaseAdapter<User> {
    /**
     * The key is bianhao, and the checked icon depends only on whether the key is present. Two
     * users with the same bianhao share one entry.
     */
    private Map<String, User> mSelectUsers = new HashMap<>();

    public RandFocusUserAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(XBaseViewHolder xBaseViewHolder, User user) {
        String avatar = user.getNick_img();
        // A non-empty avatar not starting with "http" gets a fixed host prefix. Empty values and
        // values starting with "http", which includes "https", are used unchanged.
        if (!TextUtils.isEmpty(avatar) && !avatar.startsWith("http")) {
            avatar = "http://img1.example/" + avatar;
        }
        xBaseViewHolder.setImageUrl(R.id.xiv_avatar, avatar);
        xBaseViewHolder.setText(R.id.tv_nick_name, user.getNick_name());
        String age = getAge(user);
        // Joins age, the first part of jg from ViewUtils.getJGFirstStr, and zy with full-width
        // bars. Null parts print as "null".
        xBaseViewHolder.setText(R.id.tv_desc,
                String.format(Locale.getDefault(), "%s｜%s｜%s", age, ViewUtils.getJGFirstStr(user.getJg()), user.getZy()));
        xBaseViewHolder.setImageResource(R.id.tv_sex,
                TextUtils.equals(user.getSex(), "男")
                        ? R.mipmap.ic_man
                        : R.mipmap.ic_woman);
        xBaseViewHolder.setImageResource(R.id.iv_select_btn,
                mSelectUsers.get(user.getBianhao()) != null
                        ? R.drawable.icon_selected
                        : R.drawable.icon_unselected);
        // The separator is hidden only on the last row. Because this depends on list size, the
        // full refresh after a tap also redraws it.
        xBaseViewHolder.setVisible(R.id.v_line, xBaseViewHolder.getAbsoluteAdapterPosition() != getData().size() - 1);
        xBaseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectUsers.get(user.getBianhao()) != null) {
                    mSelectUsers.remove(user.getBianhao());
                } else {
                    mSelectUsers.put(user.getBianhao(), user);
                }
                // Redraws every row, not just this one, so all selection icons and separators are
                // rebound.
                RandFocusUserAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public List<User> getSelectedUser() {
        return Collections.emptyList();
    }

    public void selectAll() {
        // If there are fewer keys than rows, every row is selected; otherwise the selection is
        // cleared. With 5 rows, 4 selected gives 5 selected, and 5 selected gives none.
        if (mSelectUsers.size() < getData().size()) {
            List<User> data = getData();
            for (int i = 0; i < data.size(); i++) {
                User user = data.get(i);
                mSelectUsers.put(user.getBianhao(), user);
            }
        } else {
            mSelectUsers.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Age is the current year minus the integer before the first "-" of chusheng. For example, a
     * value whose year part is 30 below the current year gives "30". An empty value returns the
     * unknown text. An unparsable year leaves -99, and any result of 0 or less, such as a future
     * year, also returns the unknown text.
     */
    String getAge(User user) {
        String age = "未知";
        if (TextUtils.isEmpty(user.getChusheng())) {
            return age;
        }
        Calendar calendar = Calendar.getInstance();
        int year = -99;
        try {
            String[] birthYear = user.getChusheng().split("-");
            year = calendar.get(Calendar.YEAR) - Integer.parseInt(birthYear[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (year <= 0) {
            return "未知";
        }
        return year + "";
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.view_item_rand_focus_user;
    }
}

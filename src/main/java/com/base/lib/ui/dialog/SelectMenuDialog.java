/*
 * Bottom menu built row by row. The constructor inflates the frame, stretches the window to full
 * width at the bottom and makes cancel dismiss. Each setMenu call then inflates one row per entry
 * into the container. Each row keeps its 0-based position and passes it, with the dialog and the
 * tapped row view, to the listener. The two adapter interfaces turn that callback into one that
 * carries the row's text. A second setMenu call appends rows rather than replacing them.
 */
package com.base.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.lib.R;

import java.util.List;

/**
 * Bottom menu, full width. An item tap calls the listener with the 0-based position; the cancel
 * button closes the menu. All listener kinds are SelectMenuClickListener, so lambdas have one
 * target type.
 */
public class SelectMenuDialog extends Dialog {
    private final Context mContext;
    private final View mMenuView;
    private final LinearLayout mMenuContainer;

    public SelectMenuDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        mContext = context;
        mMenuView = View.inflate(context, R.layout.layout_select_menu, null);
        setContentView(mMenuView);
        // getWindow may return null, so the size and gravity are set only when a window exists.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }
        mMenuContainer = mMenuView.findViewById(R.id.ll_select_menu_container);
        mMenuView.findViewById(R.id.btn_select_menu_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Plain string rows carry no colour or icon: passing 0 for both keeps the layout's text colour
     * and hides the icon.
     */
    public void setMenu(String[] menu, SelectMenuClickListener listener) {
        for (int i = 0; i < menu.length; i++) {
            addItem(menu[i], 0, 0, i, menu.length, listener);
        }
    }

    /**
     * Each MenuItem supplies a colour resource and a drawable resource; 0 for either keeps the
     * default.
     */
    public void setMenu(List<MenuItem> menu, SelectMenuClickListener listener) {
        for (int i = 0; i < menu.size(); i++) {
            addItem(menu.get(i).getName(), menu.get(i).getColor(), menu.get(i).getDrawable(), i, menu.size(), listener);
        }
    }

    /**
     * color and drawable are resource ids, with 0 meaning none. count only marks the last row,
     * whose divider is hidden; with 3 items, only position 2 loses its line.
     */
    private void addItem(String text, int color, int drawable, int position, int count, SelectMenuClickListener listener) {
        View itemView = View.inflate(mContext, R.layout.layout_select_menu_item, null);
        LinearLayout item = itemView.findViewById(R.id.tv_select_menu_item);
        TextView name = itemView.findViewById(R.id.tv_name);
        ImageView icon = itemView.findViewById(R.id.iv_icon);
        name.setText(text);
        if (color != 0) {
            name.setTextColor(ContextCompat.getColor(mContext, color));
        }
        if (drawable != 0) {
            icon.setImageResource(drawable);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        if (position == count - 1) {
            itemView.findViewById(R.id.select_menu_item_line).setVisibility(View.GONE);
        }
        // The listener is captured per row and checked on each tap, so with a null listener the
        // rows do nothing when tapped.
        item.setOnClickListener(v -> {
            if (listener != null) {
                // v is the row LinearLayout, not the TextView, which is why the adapter interfaces
                // search it for tv_name.
                listener.onSelectMenuClick(SelectMenuDialog.this, v, position);
            }
        });
        mMenuContainer.addView(itemView);
    }

    /**
     * Overloads Dialog's setTitle(CharSequence) and is chosen when the argument is a String. It
     * shows the layout's title view and its divider rather than setting the window title.
     */
    public void setTitle(String title) {
        TextView tvTitle = mMenuView.findViewById(R.id.tv_select_menu_title);
        tvTitle.setVisibility(View.VISIBLE);
        mMenuView.findViewById(R.id.v_select_menu_title_line).setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    public interface SelectMenuClickListener {
        void onSelectMenuClick(Dialog dialog, View view, int position);
    }

    /**
     * Gets the tapped item's text instead of its view.
     */
    public interface OnMenuItemClickListener extends SelectMenuClickListener {
        void onMenuItemClick(Dialog menuDialog, String item, int position);

        @Override
        default void onSelectMenuClick(Dialog dialog, View view, int position) {
            // The text is read from the tapped row's tv_name at tap time. For example, menu
            // {"Copy","Delete"} with a tap on the second row gives (dialog, "Delete", 1).
            onMenuItemClick(dialog, ((TextView) view.findViewById(R.id.tv_name)).getText().toString(), position);
        }
    }

    /**
     * Gets the tapped item's text instead of its view.
     */
    public interface OnMenuSelectListener extends SelectMenuClickListener {
        void onMenuSelected(Dialog dialog, String item, int position);

        @Override
        default void onSelectMenuClick(Dialog dialog, View view, int position) {
            // Same lookup as OnMenuItemClickListener: the row's tv_name text with its 0-based
            // position.
            onMenuSelected(dialog, ((TextView) view.findViewById(R.id.tv_name)).getText().toString(), position);
        }
    }
}

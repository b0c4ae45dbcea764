/*
 * Bottom menu dialog: the constructor inflates the layout, stretches the window to full width at
 * the bottom of the screen, installs a touch handler that dismisses on releases above the menu
 * block, and shows the male or female section according to the sex argument. Callers then add rows
 * with one of the setMenu overloads and may call setTitle. Each row reports its zero-based
 * position to a SelectMenuClickListener, and the cancel button dismisses the dialog.
 */
package com.base.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.lib.R;

import java.util.List;

public class SelectPhotoMenuDialog extends Dialog implements View.OnClickListener {
    private View mMenuView;
    private Button mBtnCancel;
    private LinearLayout mMenuContainer;
    private Context mContext;
    private LinearLayout manLayout;
    private LinearLayout womenLayout;
    /**
     * Compared against the string for male in initView, so it must be non-null.
     */
    private String sex;

    public SelectPhotoMenuDialog(Context context, String sex) {
        super(context, R.style.MyDialogStyleBottom);
        this.mContext = context;
        this.sex = sex;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_select_photo, null);
        //设置Content
        setContentView(mMenuView);
        //获得dialog的window窗口
        Window window = getWindow();
        // getWindow can return null, so sizing and gravity are applied only when a window exists.
        if (window != null) {
            //获得window窗口的属性
            WindowManager.LayoutParams lp = window.getAttributes();
            //设置窗口宽度为充满全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            //设置窗口高度为包裹内容
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //将属性设置给窗体
            window.setAttributes(lp);
            //设置窗口位置
            window.setGravity(Gravity.BOTTOM);
        }
        //设置点击外部可取消
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            //设置触屏监听,点击外部逻辑
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch y is relative to the root view, so a release above the menu container's
                // top counts as outside: with the container top at 600, ACTION_UP at y=300
                // dismisses and at y=700 does not. Returning true consumes every touch on the
                // root.
                int height = mMenuView.findViewById(R.id.ll_select_menu_container).getTop();
                int y = (int) event.getY();
                System.out.println("height：" + height + "=====y:" + y);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        initView();
        initListener();
    }

    private void initView() {
        this.mBtnCancel = (Button) mMenuView.findViewById(R.id.btn_select_menu_cancel);
        this.mMenuContainer = (LinearLayout) mMenuView.findViewById(R.id.ll_select_menu_container);
        manLayout = (LinearLayout) mMenuView.findViewById(R.id.layout_man);
        womenLayout = (LinearLayout) mMenuView.findViewById(R.id.layout_women);
        // Any value other than the male string, including an empty one, shows the female section;
        // a null sex throws NullPointerException here.
        if (sex.equals("男")) {
            manLayout.setVisibility(View.VISIBLE);
            womenLayout.setVisibility(View.GONE);
        } else {
            manLayout.setVisibility(View.GONE);
            womenLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        this.mBtnCancel.setOnClickListener(this);
    }

    /**
     * Rejects a null or empty array with IllegalArgumentException. The listener may be null, in
     * which case row clicks do nothing.
     */
    public void setMenu(String[] menu, final SelectMenuClickListener listener) {
        if (menu == null || menu.length < 1) {
            throw new IllegalArgumentException("the menu string array is null or length < 1");
        }
        for (int i = 0; i < menu.length; i++) {
            View select_menu_item_view = View.inflate(mContext, R.layout.layout_select_menu_item, null);
            LinearLayout tv_select_menu_item = (LinearLayout) select_menu_item_view.findViewById(R.id.tv_select_menu_item);
            TextView name = (TextView) select_menu_item_view.findViewById(R.id.tv_name);
            name.setText(menu[i]);
            // Only the first row gets this background and only the last row hides its divider; a
            // single-item menu gets both.
            if (i == 0) {
                tv_select_menu_item.setBackgroundResource(R.drawable.shape_select_dialog_bg);
            }
            if (i == menu.length - 1) {
                select_menu_item_view.findViewById(R.id.select_menu_item_line).setVisibility(View.GONE);
            }
            // The tag carries the row index so the shared click code can report it as pos.
            tv_select_menu_item.setTag(i);
            tv_select_menu_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelectMenuClick(SelectPhotoMenuDialog.this, v, (Integer) v.getTag());//pos 下标从0开始
                    }
                }
            });

            // Rows go in at index i, so a later call puts its rows in front of earlier ones:
            // starting from an empty container, rows A,B followed by a call with C give C,A,B.
            this.mMenuContainer.addView(select_menu_item_view, i);
        }
    }

    /**
     * Same as the array version, except that each MenuItem can also give a color resource and a
     * drawable resource; a value of 0 keeps the default text color and hides the icon.
     */
    public void setMenu(List<MenuItem> menu, final SelectMenuClickListener listener) {
        if (menu == null || menu.size() < 1) {
            throw new IllegalArgumentException("the menu string array is null or length < 1");
        }
        for (int i = 0; i < menu.size(); i++) {
            View select_menu_item_view = View.inflate(mContext, R.layout.layout_select_menu_item, null);
            LinearLayout tv_select_menu_item = (LinearLayout) select_menu_item_view.findViewById(R.id.tv_select_menu_item);
            TextView name = (TextView) select_menu_item_view.findViewById(R.id.tv_name);
            ImageView imageView = (ImageView) select_menu_item_view.findViewById(R.id.iv_icon);
            name.setText(menu.get(i).getName());
            if (menu.get(i).getColor() != 0) {
                name.setTextColor(ContextCompat.getColor(mContext, menu.get(i).getColor()));
            }
            if (menu.get(i).getDrawable() != 0) {
                imageView.setImageResource(menu.get(i).getDrawable());
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            if (i == 0) {
                tv_select_menu_item.setBackgroundResource(R.drawable.shape_select_dialog_bg);
            }
            if (i == menu.size() - 1) {
                select_menu_item_view.findViewById(R.id.select_menu_item_line).setVisibility(View.GONE);
            }
            tv_select_menu_item.setTag(i);
            tv_select_menu_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelectMenuClick(SelectPhotoMenuDialog.this, v, (Integer) v.getTag());//pos 下标从0开始
                    }
                }
            });

            this.mMenuContainer.addView(select_menu_item_view, i);
        }
    }

    /**
     * The title and its divider line are made visible only when this is called.
     */
    public void setTitle(String title) {
        TextView tv_select_menu_title = (TextView) mMenuView.findViewById(R.id.tv_select_menu_title);
        tv_select_menu_title.setVisibility(View.VISIBLE);
        mMenuView.findViewById(R.id.v_select_menu_title_line).setVisibility(View.VISIBLE);
        tv_select_menu_title.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener; menu rows have their own click
        // handlers.
        if (v.getId() == R.id.btn_select_menu_cancel) {
            dismiss();
        }
    }

    /**
     * pos is the zero-based row index taken from the view tag, and dialog is this dialog, so the
     * callback can dismiss it.
     */
    public interface SelectMenuClickListener {
        void onSelectMenuClick(Dialog dialog, View view, int pos);
    }
}

/*
 * Shows a list of users in a centered dialog that is 80% of the screen wide. The constructor
 * inflates and binds the layout, sizes the window, then attaches a RandFocusUserAdapter filled
 * with the given list. The select-all button acts on that adapter, and the focus button passes the
 * adapter's selected users to ClickListener.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;
import com.quavivan.zhi.entity.User;
import com.quavivan.zhi.ui.adapter.RandFocusUserAdapter;

import java.util.List;

public class RandFocusUserDialog extends Dialog {

    @BindView(R.id.rand_user_rcv)
    RecyclerView userRCV;
    @OnClick({R.id.iv_close, R.id.tv_select_all, R.id.btn_focus})
    public void click(View view){
        switch (view.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_select_all:
                // mAdapter is assigned at the end of the constructor, so it exists before any
                // click can arrive.
                mAdapter.selectAll();
                break;
            case R.id.btn_focus:
                // The focus button does not dismiss the dialog; the listener receives the
                // selection and decides whether to close it.
                if (clickListener != null) {
                    clickListener.focus(mAdapter.getSelectedUser());
                }
                break;
        }
    }

    private ClickListener clickListener;
    private RandFocusUserAdapter mAdapter;

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public RandFocusUserDialog(Context context, List<User> list) {
        super(context);
        View localView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_rand_focus_user, null);
        ButterKnife.bind(this, localView);
        setContentView(localView);
        final Window localWindow = getWindow();
        if (localWindow != null) {
            WindowManager.LayoutParams layoutParams = localWindow.getAttributes();
            // The width comes from the screen: a screen 1080 px wide gives (int)(1080 * 0.8) = 864
            // px, and the height follows the content.
            layoutParams.width = (int) (CommonUtils.getScreenWidth(context) * 0.8);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            localWindow.setAttributes(layoutParams);
            localWindow.setBackgroundDrawableResource(android.R.color.transparent);

            localWindow.setGravity(Gravity.CENTER);

        }

        // The touch y is local to the root view and getTop() is its offset in the parent. With a
        // top of 20, a lift at y 5 dismisses and a lift at y 40 does not. Returning true swallows
        // all root touches.
        localView.setOnTouchListener((v, event) -> {
            // 获取判断焦点 y 轴是否在 dialog 上方
            int dialogTop = localView.getTop();
            int evenY = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (evenY < dialogTop) {
                    dismiss();
                }
            }
            return true;
        });

        // The layout manager is set before the adapter. A LinearLayoutManager built from only a
        // context lays items out vertically, and without a layout manager RecyclerView shows no
        // items.
        userRCV.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RandFocusUserAdapter(context);
        userRCV.setAdapter(mAdapter);
        mAdapter.setNewData(list);
    }
    public interface ClickListener {
        void focus(List<User> list);
    }
}

package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.photovoide.utils.SPUtils;
import com.quavivan.zhi.chat.util.CommonUtils;
import com.quavivan.zhi.entity.UserTopBean;
import com.quavivan.zhi.ui.adapter.RandUserAdapter;
import com.quavivan.zhi.util.ViewUtils;
import com.quavivan.zhi.view.GridSpacingItemDecoration;

import java.util.List;

/**
 * Centered dialog with a two-column grid of users and a spinner of greeting messages. The
 * say-hello button passes the chosen message to the listener.
 */
public class RandUserDialog extends Dialog {
    @BindView(R.id.rand_user_rcv)
    RecyclerView userRCV;
    private ClickListener clickListener;
    @BindView(R.id.msg_list)
    AppCompatSpinner msgSpinner;
    @BindView(R.id.tv_not_show_again)
    TextView tvNotShow;
    private RandUserAdapter mAdapter;
    private String msgTxt;

    /**
     * The not-show-again link stores true under "not_show_on_key_sayhello" and then closes.
     * Say-hello never dismisses, so closing the dialog is left to the listener.
     */
    @OnClick({R.id.btn_say_hello,R.id.tv_not_show_again})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_not_show_again:{
                SPUtils.put(getContext(), "not_show_on_key_sayhello", true);
                dismiss();
            }
                break;
            case R.id.btn_say_hello: {
                if (clickListener != null){
                    // msgTxt is still null when the message list is empty, so the listener must
                    // accept null.
                    clickListener.sayHello(msgTxt);
                }
            }
            break;
            default:
                break;
        }
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void sayHello(String msgTxt);
    }

    public RandUserDialog(Context context, List<UserTopBean> users,List<String> msg) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_rand_user, null);
        ButterKnife.bind(this, dialogView);
        setContentView(dialogView);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // Width is 80% of the screen width, e.g. 1080 px gives 864 px; height follows the
            // content.
            params.width = (int) (CommonUtils.getScreenWidth(context) * 0.8);
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
            // A transparent window background means only the inflated layout's own background is
            // drawn.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setGravity(Gravity.CENTER);
        }
        // Dismiss when the touch is released above the dialog content
        dialogView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = dialogView.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch that reaches the root view is consumed, not only the ones that
                // dismiss.
                return true;
            }
        });

        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(context,2);
        staggeredGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        userRCV.setLayoutManager(staggeredGridLayoutManager);
        userRCV.addItemDecoration(new GridSpacingItemDecoration(2, ViewUtils.dp2px(context,10),true));
        mAdapter = new RandUserAdapter(context);
        userRCV.setAdapter(mAdapter);
        mAdapter.setNewData(users);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Toggles the bean inside the caller's own users list, so the caller can read the
            // selection after the dialog closes.
            users.get(position).setSelected(!users.get(position).getSelected());
            // Redraws every cell after a single toggle.
            mAdapter.notifyDataSetChanged();
        });

        ArrayAdapter<String> msgAdapter = new ArrayAdapter<>(context,R.layout.custom_spinner_dropdown_item,msg);
        msgAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        msgSpinner.setAdapter(msgAdapter);
        msgSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps msgTxt in step with the spinner. onNothingSelected leaves the last value
                // in place.
                msgTxt = msg.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Preselects the first message so msgTxt is set even if the spinner is never opened. An
        // empty list leaves it null.
        if (msg.size() > 0){
            msgTxt = msg.get(0);
            msgSpinner.setSelection(0);
        }
    }
}

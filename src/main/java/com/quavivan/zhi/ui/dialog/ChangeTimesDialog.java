/*
 * A centred dialog with two panels: one for picking a count in steps of five, and one shown when
 * the change fails. The minus and plus buttons move an internal multiplier and display five times
 * its value. The change button reports the multiplier to the listener. showError swaps between the
 * panels and sets the message. The two failure-panel buttons open other screens and switch back to
 * the picker panel.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;
import com.quavivan.zhi.ui.activity.ChangeAQDActivity;
import com.quavivan.zhi.ui.activity.LovingBeanActivity;

/**
 * @feature 修改次数框
 */
public class ChangeTimesDialog extends Dialog {

    @BindView(R.id.change_layout)
    LinearLayout changeLayout;

    @BindView(R.id.change_failed_layout)
    LinearLayout changeFailedLayout;

    @BindView(R.id.tv_error)
    TextView errorTV;

    @BindView(R.id.tv_change_count)
    TextView countTV;

    private Context mContext;

    /**
     * The multiplier behind the displayed count. The label shows times * 5, but this raw value,
     * not the displayed one, goes to ChangeClickListener.change.
     */
    private int times = 1;

    private ChangeClickListener listener;

    public void setListener(ChangeClickListener listener) {
        this.listener = listener;
    }

    public ChangeTimesDialog(Context context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_change_times, null);
        ButterKnife.bind(this, contentView);

        //固定写法（适用于大部分情况）
        setContentView(contentView);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 96% of the screen width, cast down; a 1080 px screen gives 1036.8, so 1036.
            // The transparent background lets the layout's own shape show.
            lp.width = (int) (CommonUtils.getScreenWidth(context) * 0.96);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }

        countTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String time = s.toString();
                if("5".equals(time)){

                }
            }
        });
    }

    /**
     * Every button in the layout routes here, and the method branches on the clicked view's id.
     */
    @OnClick({R.id.btn_sub,R.id.btn_add,R.id.btn_cancel,R.id.btn_change,R.id.btn_to_point,R.id.btn_to_recharge})
    public void click(View view){
        switch (view.getId()){
            case R.id.btn_to_point:
                // Opening the other screen leaves this dialog open and switches it back from the
                // failure panel to the picker panel.
                ChangeAQDActivity.start(mContext);
                changeFailedLayout.setVisibility(View.GONE);
                changeLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_to_recharge:
                LovingBeanActivity.start(mContext);
                changeFailedLayout.setVisibility(View.GONE);
                changeLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_change:

                // The dialog stays open after reporting, so the caller settles the result, for
                // example by calling showError or dismiss.
                if(listener != null){
                    listener.change(times);
                }

                break;
            case R.id.btn_sub:
                // The decrement is skipped while the label reads 5, the lowest step. With times 2
                // the label shows 10; one tap gives times 1 and 5, and a further tap does nothing.
                // The guard reads the label rather than times, so the two must stay in step.
                String time = countTV.getText().toString();
                if(!"5".equals(time)){
                    times = times - 1;
                    countTV.setText(String.valueOf(times * 5));
                }
                break;

            case R.id.btn_add:
                // There is no upper limit. Each tap adds one, so times 3 becomes 4 and the label
                // shows 20.
                times = times + 1;
                countTV.setText(String.valueOf(times * 5));
                break;

            case R.id.btn_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }


    /**
     * The message is set in both branches, so passing false still overwrites errorTV's text while
     * returning to the picker panel.
     */
    public void showError(boolean isShow,String errorMsg){
        errorTV.setText(errorMsg);
        if(isShow){
            changeLayout.setVisibility(View.GONE);
            changeFailedLayout.setVisibility(View.VISIBLE);
        }else{
            changeLayout.setVisibility(View.VISIBLE);
            changeFailedLayout.setVisibility(View.GONE);
        }
    }

    public interface ChangeClickListener{
        void change(int times);
    }
}

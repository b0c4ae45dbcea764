package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;

/**
 * Centered dialog with a close button and a btn_look button, which is bound to the field btnyes.
 */
public class RefuseDialog extends Dialog {
    @BindView(R.id.tv_shenfen_state)
    TextView stateTV1;
    @BindView(R.id.btn_shenfen_no)
    Button btnno;
    @BindView(R.id.btn_look)
    Button btnyes;
    private ClickListener clickListener;
    private Context mContext;

    @OnClick({R.id.btn_shenfen_no,R.id.btn_look})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_shenfen_no:
                dismiss();
                break;
            // This button never dismisses, even when a listener is set. The listener decides
            // whether the dialog closes.
            case R.id.btn_look:{
                if (clickListener != null){
                    clickListener.click();
                }
            }
            break;
            default:
                break;
        }
    }


    public void setClickListener(ClickListener dialogCallBack) {
        this.clickListener = dialogCallBack;
    }

    public RefuseDialog(Context context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Shares the tv_shenfen_state and btn_shenfen_no ids with RechargeDialog but inflates its
        // own layout.
        View dialogView = inflater.inflate(R.layout.dialog_refusef, null);
        ButterKnife.bind(this, dialogView);
        setContentView(dialogView);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // Width is 80% of the screen width; height wraps the content.
            params.width = (int) (CommonUtils.getScreenWidth(context) * 0.8);
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
            // Transparent so only the layout's own background is drawn.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setGravity(Gravity.CENTER);
        }
    }


    public interface ClickListener {
        void click();
    }
}

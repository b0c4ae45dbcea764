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
 * Centered confirm dialog with a no button and a yes button.
 */
public class RechargeDialog extends Dialog {
    @BindView(R.id.tv_shenfen_state)
    TextView stateTV1;
    @BindView(R.id.btn_shenfen_no)
    Button btnno;
    @BindView(R.id.btn_shenfen_yes)
    Button btnyes;
    private ClickListener clickListener;
    private Context mContext;

    @OnClick({R.id.btn_shenfen_no, R.id.btn_shenfen_yes})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_shenfen_no:
                dismiss();
                break;
            // Yes dismisses only when a listener is set. Without one, the tap does nothing and the
            // dialog stays open.
            case R.id.btn_shenfen_yes: {
                if (clickListener != null) {
                    // The listener runs while the dialog is still showing, before dismiss.
                    clickListener.click();
                    dismiss();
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

    public RechargeDialog(Context context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_recharge, null);
        ButterKnife.bind(this, dialogView);
        setContentView(dialogView);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // Width is 80% of the screen width, e.g. 720 px gives 576 px; height wraps the
            // content.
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

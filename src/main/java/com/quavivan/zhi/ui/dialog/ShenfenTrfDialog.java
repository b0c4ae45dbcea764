/*
 * Shows a centred confirmation dialog that is 80% of the screen wide, with a state message and yes
 * and no buttons. The constructor inflates and binds the layout and sets the message from txt.
 * setClickListener registers the callback that the yes button runs before closing. Without a
 * listener the yes button does nothing and the dialog stays open. The no button always closes it.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;

public class ShenfenTrfDialog extends Dialog {
    @BindView(R.id.btn_shenfen_no)
    Button btnno;
    @BindView(R.id.btn_shenfen_yes)
    Button btnyes;
    @BindView(R.id.tv_shenfen_state)
    TextView stateTV1;


    @OnClick({R.id.btn_shenfen_no, R.id.btn_shenfen_yes})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_shenfen_yes:
                if (clickListener != null) {
                    clickListener.click();
                    dismiss();
                }
                break;
            case R.id.btn_shenfen_no:
                dismiss();
                break;
        }
    }

    /**
     * Set through setClickListener. While it is null, the yes button leaves the dialog open.
     */
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private Context mContext;

    public ShenfenTrfDialog(@NonNull Context context, String txt) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_shenfentrf, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // For example, a screen 1080 pixels wide gives a dialog width of 864.
            layoutParams.width = (int) (CommonUtils.getScreenWidth(context) * 0.8);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(android.R.color.transparent);//去掉白框
            window.setGravity(Gravity.CENTER);
        }

        // strip the first and last character of the state text
        if (null != txt) {
            // Text of four characters or fewer leaves the label as the layout set it. "[abcd]" has
            // six characters and shows "abcd".
            if(txt.length() >4){
                stateTV1.setText(txt.substring(1, txt.length() - 1));
            }
        }
    }

    public interface ClickListener {
        void click();
    }
}

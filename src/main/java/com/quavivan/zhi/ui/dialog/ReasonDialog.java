package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;

/**
 * Centered dialog that shows a reason in an edit field and has a cancel icon.
 */
public class ReasonDialog extends Dialog {
    @BindView(R.id.et_content)
    EditText stateTV1;
    private ClickListener clickListener;
    private Context mContext;

    /**
     * Only the cancel icon is bound, and it just closes the dialog.
     */
    @OnClick({R.id.iv_cancel})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setClickListener(ClickListener dialogCallBack) {
        this.clickListener = dialogCallBack;
    }

    public ReasonDialog(Context context, String reason) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_reason, null);
        ButterKnife.bind(this, dialogView);
        setContentView(dialogView);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // Width is 80% of the screen width and height wraps the content, as in the other
            // dialogs.
            params.width = (int) (CommonUtils.getScreenWidth(context) * 0.8);
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setGravity(Gravity.CENTER);
        }

        // Must come after ButterKnife.bind, because stateTV1 is null until then. A null reason
        // shows as empty text.
        stateTV1.setText(reason);
    }

    public interface ClickListener {
        void click();
    }
}

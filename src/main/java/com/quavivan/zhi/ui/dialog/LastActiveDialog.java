/*
 * Centred notice dialog whose only action, tv_ok, cancels it. The constructor inflates and binds
 * the layout, sizes the window to 96% of the screen width with a transparent background, and
 * dismisses it when a touch is released above the root view's top offset.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;

public class LastActiveDialog extends Dialog {
    private Context mContext;
    /**
     * Copied into TvContent in the constructor, and only when it is non-empty at that moment.
     */
    private String titleContent;

    @BindView(R.id.tv_ok)
    TextView TvOk;
    @BindView(R.id.tv_content)
    TextView TvContent;

    @OnClick({R.id.tv_ok})
    public void click(View view) {
        if (view.getId() == R.id.tv_ok) {
            cancel();
        }
    }

    /**
     * Exposes the bound content view so callers can set the message text after construction.
     */
    public TextView getTvContent() {
        return TvContent;
    }

    /**
     * Replaces only the field; the view shown in the layout is not affected.
     */
    public void setTvContent(TextView tvContent) {
        TvContent = tvContent;
    }

    private void setTitle() {
        titleContent = titleContent;
    }
    public LastActiveDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_last_active, null);
        ButterKnife.bind(this, view);
        if (!TextUtils.isEmpty(titleContent)) {
            TvContent.setText(titleContent);
        }
        setContentView(view);

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is 96% of the screen width truncated to an int, so 1080 px gives 1036 px;
            // the height follows the content.
            params.width = (int) (CommonUtils.getScreenWidth(context) * 0.96);            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }
        // Releasing a touch with a y above the root's top offset dismisses the dialog; returning
        // true consumes every touch on the root.
        view.setOnTouchListener((v, event) -> {
            int top = view.getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < top) {
                    dismiss();
                }
            }
            return true;
        });
    }

}

/*
 * Shows a centered AppCompat dialog with a title, a body that can hold links, and OK and Cancel
 * buttons. The constructor applies the SplashDialogStyle theme, inflates and binds the layout, and
 * sizes the window. Callers fill in the text through setTitle and setSubContent and learn of
 * button taps through onClickListener, which receives the dialog itself. Neither button dismisses
 * the dialog, so the listener decides whether to close it.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;

public class ProtocolDialog extends AppCompatDialog {

    @BindView(R.id.title)
    TextView titleTV;
    @BindView(R.id.sub_content)
    TextView subContentTV;

    @OnClick({R.id.cancel, R.id.ok})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.cancel:
                // The dialog is passed along so the listener can dismiss it or read from it
                // without holding its own reference.
                if (clickListener != null) {
                    clickListener.onCancelClick(this);
                }
                break;
            case R.id.ok:
                if (clickListener != null) {
                    clickListener.onOKClick(this);
                }
                break;
        }
    }

    private onClickListener clickListener;

    public ProtocolDialog(Context context) {
        super(context, R.style.SplashDialogStyle);
        View localView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_protocol, null);
        // Binding fills titleTV and subContentTV here, so the setters below can be used any time
        // after construction.
        ButterKnife.bind(this, localView);
        setContentView(localView);
        final Window localWindow = getWindow();
        if (localWindow != null) {
            WindowManager.LayoutParams layoutParams = localWindow.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            localWindow.setAttributes(layoutParams);
            localWindow.setBackgroundDrawableResource(android.R.color.transparent);

            localWindow.setGravity(Gravity.CENTER);

        }

        // getY() is relative to the inflated view and getTop() to its parent. If the top is 30,
        // lifting at y 10 closes the dialog and lifting at y 50 leaves it open. Every touch on the
        // root is consumed because the listener returns true.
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

    }

    /**
     * A String argument selects this overload over Dialog's CharSequence version, so the text goes
     * into the layout's title view rather than the window title. A CharSequence that is not typed
     * as String still reaches the inherited method.
     */
    public void setTitle(String title){
        titleTV.setText(title);
    }

    public void setSubContent(SpannableString spannableString){
        subContentTV.setText(spannableString);
        // LinkMovementMethod makes clickable spans in the text respond to taps; without it the
        // links would show but could not be clicked.
        subContentTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setClickListener(onClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface onClickListener {
        void onOKClick(Dialog dialog);
        void onCancelClick(Dialog dialog);
    }
}

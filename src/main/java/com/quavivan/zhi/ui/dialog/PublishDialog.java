/*
 * Shows a full-window dialog anchored to the bottom for choosing what to publish. The constructor
 * inflates and binds the layout, which attaches only click handlers and fills no fields, then
 * stretches the window and clears its background. Taps reach clickEvent, which dismisses on close
 * and turns the diary and topic views into TYPE values for the ClickListener.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;

public class PublishDialog extends Dialog {

    private ClickListener clickListener;

    public interface ClickListener {
        void click(TYPE type);
    }

    @OnClick({R.id.dialog_close, R.id.dialog_diary, R.id.dialog_topic})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.dialog_close: {
                dismiss();
                break;
            }
            // Diary and topic dismiss only after notifying a listener; with none set, the tap is
            // ignored and the dialog stays open.
            case R.id.dialog_diary: {
                if (clickListener != null) {
                    clickListener.click(TYPE.DIARY);
                    dismiss();
                }
                break;
            }
            case R.id.dialog_topic: {
                if (clickListener != null) {
                    clickListener.click(TYPE.TOPIC);
                    dismiss();
                }
                break;
            }
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public enum TYPE {
        TIME,//发表动态
        DIARY,//发布日记
        TOPIC;//发布话题
    }


    public PublishDialog(Context context) {
        super(context);
        View localView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_publish, null);
        // With this dialog as target, binding reaches PublishDialog_ViewBinding, which only
        // attaches the three click listeners.
        ButterKnife.bind(this, localView);
        setContentView(localView);
        final Window localWindow = getWindow();
        if (localWindow != null) {
            WindowManager.LayoutParams layoutParams = localWindow.getAttributes();
            // Both axes fill the screen and the background is transparent, so anything visible
            // comes from the inflated layout.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            localWindow.setAttributes(layoutParams);
            localWindow.setBackgroundDrawableResource(android.R.color.transparent);

            // 底部显示
            localWindow.setGravity(Gravity.BOTTOM);
        }

    }

}

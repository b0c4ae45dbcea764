/*
 * Shows a centered tip dialog with a message text and one button that cancels it. The constructor
 * inflates page_tip, binds TvOk and TvContent through ButterKnife, sets the layout as content, and
 * then sizes the window. A touch listener on the root consumes every touch and dismisses the
 * dialog on a release above the root's top.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.CommonUtils;

public class MyTipDialog extends Dialog {
    @BindView(R.id.tv_ok)
    TextView TvOk;
    private Context mContext;
    @BindView(R.id.tv_content)
    TextView TvContent;
    private String titleContent;

    public TextView getTvContent() {
        return TvContent;
    }

    public void setTvContent(TextView tvContent) {
        TvContent = tvContent;
    }

    private void setTitle() {
        this.titleContent = titleContent;

    }

    @OnClick({R.id.tv_ok})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                cancel();
                break;
        }
    }

    public MyTipDialog(Context context) {
        super(context);
        mContext = context;


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View view = inflater.inflate(R.layout.page_tip, null);


        // Binding must come before the setText below, because TvContent stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);


        if(!TextUtils.isEmpty(titleContent))
        {
            TvContent.setText(titleContent);
        }

        setContentView(view);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width is 96 percent of the screen width, truncated to an int: a 1080-pixel-wide
            // screen gives 1036 (1036.8 cut down).
            lp.width = (int) (CommonUtils.getScreenWidth(context) * 0.96);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            // The transparent window background lets only the page_tip layout's own drawing show.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setGravity(Gravity.CENTER);
        }


        view.setOnTouchListener(( v,  event) -> {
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

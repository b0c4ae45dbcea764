/*
 * Steps through a four-page onboarding guide in a full-screen transparent window. Each press of
 * the next button swaps the caption, the button label and the image, then advances position. The
 * press on the last page cancels the dialog and stores isFirstIn as false through SPUtils.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.photovoide.utils.SPUtils;

public class GuideDialog extends Dialog {

    private ClickListener clickListener;

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    private boolean isFirst;
    /**
     * Current page, from 0 to 3; it stops at 3 because the last case does not increment it.
     */
    private int position = 0;

    public GuideDialog(@NonNull Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_guilde, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        // The first page's content comes from the layout, and case 0 moves to page 2, so the
        // labels run 2/4, then 3/4, then the final label on page 4.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (position) {
                    case 0:
                        tvGuide.setText("进行实名认证、企业认证可以直接发起私信");
                        tvNext.setText("下一步（2/4)");
                        // ivGuide is declared below but is bound by the ButterKnife.bind call
                        // above, so it is set before any click can arrive.
                        ivGuide.setImageResource(R.drawable.icon_guide_2);
                        position++;
                        break;
                    case 1:
                        tvGuide.setText("与喜欢的人私聊，可以一键获取对方微信");
                        tvNext.setText("下一步（3/4)");
                        ivGuide.setImageResource(R.drawable.icon_guide_3);
                        position++;
                        break;
                    case 2:
                        tvGuide.setText("每天晚上10点 为你精心推荐优秀对象");
                        tvNext.setText("我知道了");
                        ivGuide.setImageResource(R.drawable.icon_guide_4);
                        position++;
                        break;
                    case 3:
                        cancel();
                        // isFirstIn is stored as false only on the final press, after cancel.
                        SPUtils.put(getContext(), "isFirstIn", false);
                        break;
                }
            }
        });
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            // The transparent background lets the screen beneath show around the guide content.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
        }

    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @BindView(R.id.iv_guide)
    ImageView ivGuide;

    public interface ClickListener {
        void click();

    }


}

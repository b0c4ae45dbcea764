// Stand-in for the customised Tencent TUIKit's AbsChatLayout
// (com.tencent.qcloud.tim.uikit.modules.chat.base): the chat screen's parts built in code, top to bottom:
// title bar, the app's custom @-notice bar, the message list, the app's custom VIP banner (hidden) and
// the input. Forwarding a message from its menu asks the app to pick where to (the forward listener).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.Collections;
import java.util.List;

public abstract class AbsChatLayout extends LinearLayout {

    /** Asked to open the picker of chats to forward the messages to (mode 0: one by one). */
    public interface onForwardSelectActivityListener {
        void onStartForwardSelectActivity(int mode, List<MessageInfo> list);
    }

    private final TitleBarLayout titleBar;
    private final TextView atInfoLayout;
    private final MessageLayout messageLayout;
    private final TextView bannerLayout;
    private final InputLayout inputLayout;
    private onForwardSelectActivityListener forwardSelectActivityListener;

    public AbsChatLayout(Context context) {
        this(context, null);
    }

    public AbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        atInfoLayout = new TextView(context);
        atInfoLayout.setPadding(pad, pad, pad, pad);
        atInfoLayout.setBackgroundColor(Color.rgb(0xFF, 0xF4, 0xD6));
        atInfoLayout.setTextColor(Color.BLACK);
        atInfoLayout.setVisibility(GONE);
        addView(atInfoLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bannerLayout = new TextView(context);
        bannerLayout.setText("开通会员");
        bannerLayout.setGravity(Gravity.CENTER);
        bannerLayout.setPadding(pad, pad * 2, pad, pad * 2);
        bannerLayout.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        bannerLayout.setTextColor(Color.rgb(0xF5, 0xD0, 0x8A));
        bannerLayout.setVisibility(GONE);
        addView(bannerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // In this stub a message's forward action always asks for mode 0 with just that one
        // message; TUIKit's chat layout also lets several selected messages be forwarded, one by
        // one or merged into one.
        messageLayout.setOnForwardClickListener((index, info) -> {
            if (forwardSelectActivityListener != null) {
                forwardSelectActivityListener.onStartForwardSelectActivity(0, Collections.singletonList(info));
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public TextView getAtInfoLayout() {
        return atInfoLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public TextView getBannerLayout() {
        return bannerLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public void setForwardSelectActivityListener(onForwardSelectActivityListener listener) {
        forwardSelectActivityListener = listener;
    }
}

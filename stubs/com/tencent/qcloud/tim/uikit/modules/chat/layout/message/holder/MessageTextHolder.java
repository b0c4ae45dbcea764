// Stand-in for the customised Tencent TUIKit's MessageTextHolder
// (com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder): the row of one message in the chat
// list (sender's name above the text). The app's custom statics: setUserId gives the other user's
// bianhao; once a text message from that user is shown (the other side has answered), the "Yue TA"
// offer is no longer needed and isHideYueTaDialog turns true until the app resets it.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.ImService;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageTextHolder extends RecyclerView.ViewHolder {
    private static String userId;
    private static boolean hideYueTaDialog;

    public final TextView nameView;
    public final TextView contentView;

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setIsHideYueTaDialog(boolean hide) {
        hideYueTaDialog = hide;
    }

    public static boolean isHideYueTaDialog() {
        return hideYueTaDialog;
    }

    public MessageTextHolder(ViewGroup parent) {
        super(new LinearLayout(parent.getContext()));
        LinearLayout row = (LinearLayout) itemView;
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        nameView = new TextView(parent.getContext());
        nameView.setTextColor(Color.GRAY);
        nameView.setTextSize(12);
        row.addView(nameView);
        contentView = new TextView(parent.getContext());
        contentView.setTextColor(Color.BLACK);
        contentView.setTextSize(15);
        row.addView(contentView);
    }

    public void bind(MessageInfo info, String showName) {
        ((LinearLayout) itemView).setGravity(info.isSelf() ? Gravity.END : Gravity.START);
        nameView.setText(showName);
        contentView.setText(info.getExtra());
        if (!info.isSelf() && "text".equals(info.getTimMessage().getElemType()) && userId != null
                && userId.equals(ImService.toServerId(info.getFromUser(), info.getTimMessage().getConvType()))) {
            hideYueTaDialog = true;
        }
    }
}

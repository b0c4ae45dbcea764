/*
 * Opens a chat for a given number when the current user passes both checks, and shows a tips
 * dialog otherwise.
 */
package com.quavivan.zhi.util;

import androidx.fragment.app.FragmentActivity;

import com.quavivan.zhi.App;
import com.quavivan.zhi.chat.ui.ChatActivity;
import com.quavivan.zhi.ui.fragment.PrivateChatTipsDialog;

public class ChatUtils {

    public static void toChat(String mBianHao, FragmentActivity ctx) {
        if ("1".equals(App.getInstance().getUserEntity().getUser().getIf_hava_rz()) && !App.getInstance().isUserInfoEmpty()) {
            // The chat id is the number with a youzhi_ prefix, e.g. 123 becomes youzhi_123.
            ChatActivity.start(ctx, "youzhi_" + mBianHao, null);
        }else {
            showPrivateChatFragment(ctx);
        }
    }

    public static void showPrivateChatFragment(FragmentActivity ctx) {
        new PrivateChatTipsDialog(ctx).show();
    }
}

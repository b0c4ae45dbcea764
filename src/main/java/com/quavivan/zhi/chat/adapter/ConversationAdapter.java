package com.quavivan.zhi.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.R;
import com.quavivan.zhi.util.GlideUtils;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * One row per chat conversation: avatar, name, the last message (or the unsent draft), its time and
 * the unread count.
 */
public class ConversationAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public ConversationAdapter(Context context) {
        super(R.layout.item_conversation);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationInfo item) {
        if (item == null) {
            return;
        }
        GlideUtils.loadHeadImg(mContext, item.getIconUrl(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getTitle()) ? item.getId() : item.getTitle());

        MessageInfo lastMessage = item.getLastMessage();
        String content = "";
        if (!TextUtils.isEmpty(item.getDraft())) {
            content = "[草稿]" + item.getDraft();
        } else if (lastMessage != null && lastMessage.getExtra() != null) {
            content = lastMessage.getExtra().toString();
        }
        helper.setText(R.id.tv_content, content);
        helper.setText(R.id.tv_time, lastMessage != null ? formatTime(lastMessage.getMsgTime()) : "");

        int unRead = item.getUnRead();
        helper.setText(R.id.tv_count, unRead > 99 ? "99+" : String.valueOf(unRead));
        helper.getView(R.id.tv_count).setVisibility(unRead > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * seconds: today's messages show their time of day, older ones their date.
     */
    private static String formatTime(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        Date date = new Date(seconds * 1000L);
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd HH:mm").format(date);
    }
}

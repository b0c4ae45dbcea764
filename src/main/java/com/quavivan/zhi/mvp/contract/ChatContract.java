/*
 * Declares the instant-chat view and presenter around Tencent IM Conversation objects: the
 * presenter loads a conversation by id and type, sends images from a path or from camera and
 * picker activity results, checks whether a message may be sent and handles exchangeWX.
 */
package com.quavivan.zhi.mvp.contract;

import android.content.Intent;
import android.os.Message;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.tencent.imsdk.conversation.Conversation;

/**
 * 功能：即时聊天
 */
public class ChatContract
{
    public interface View extends IBaseView
    {
        void handleSendMessage(Message message);

        void getConversation(Conversation conversation);

        void castAqd(int cast);

        void nextSend(int msgType);

        void goCompanyAuth();

        void blackOrRefuse();
    }

    public interface Presenter extends BasePresenter
    {
        void onSendImage(String path, Conversation conversation);

        void onTakePhotoActivityResult(Intent data, Conversation conversation);

        void onPickImageActivityResult(int resultCode, Intent data, Conversation conversation);

        /**
         * chatType is a String here but an int in canSendMsg.
         */
        void getConversation(String chatId, String chatType);

        void canSendMsg(String chatId, int chatType, int msgType);

        void exchangeWX(Conversation conversation);
    }
}

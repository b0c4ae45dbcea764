package com.quavivan.zhi.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.App;
import com.quavivan.zhi.chat.photovoide.CameraActivity;
import com.quavivan.zhi.chat.pickerimage.model.PhotoInfo;
import com.quavivan.zhi.chat.pickerimage.model.PickerContract;
import com.quavivan.zhi.entity.ChatCodeBean;
import com.quavivan.zhi.entity.QiNiuTokenBean;
import com.quavivan.zhi.entity.QiNiuTokenEntity;
import com.quavivan.zhi.entity.QiNiuUploadFile;
import com.quavivan.zhi.manager.QiNiuManager;
import com.quavivan.zhi.mvp.contract.ChatContract;
import com.quavivan.zhi.mvp.interactor.ChatInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.util.ErrorCodeUtils;
import com.quavivan.zhi.util.InteratorFactory;
import com.tencent.imsdk.conversation.Conversation;
import com.tencent.imsdk.v2.ImService;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One chat of the old chat screen: the server's send check (chat/chat_if_messge) and sending
 * text, pictures or the WeChat exchange through the IM service. A send is reported to
 * view.handleSendMessage as a Message whose what is 0 with the sent V2TIMMessage as obj, or the
 * error code with the error text as obj.
 */
public class ChatPresenter extends BasePresenterImpl<ChatContract.View, ChatInteractor> implements ChatContract.Presenter {

    public ChatPresenter(ChatContract.View view) {
        super(view);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.create(ChatInteractor.class);
    }

    /**
     * chatType "2" is a group chat, anything else (null included) a one-to-one chat with chatId.
     */
    @Override
    public void getConversation(String chatId, String chatType) {
        int type = String.valueOf(V2TIMConversation.V2TIM_GROUP).equals(chatType)
                ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
        if (view != null) {
            view.getConversation(new Conversation(chatId, type));
        }
    }

    /**
     * chatType is the kind of send (1 text, 4 WeChat exchange, ...) sent as "type"; msgType is
     * if_use_aqd, 1 once the user agreed to pay love beans. The answer's code_str is decoded by
     * ErrorCodeUtils, which itself opens the screens of 50001, 60003, 60004 and 60005.
     */
    @Override
    public void canSendMsg(String chatId, int chatType, int msgType) {
        interactor.canSendMessage(chatId, String.valueOf(chatType), msgType, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view == null || !(o instanceof ChatCodeBean)) {
                    return;
                }
                int code = ErrorCodeUtils.goNext(view.getContext(), App.getInstance().getToken(),
                        App.getInstance().getBianHao(), chatId, ((ChatCodeBean) o).getCode_str());
                switch (code) {
                    case 200:
                        view.nextSend(chatType);
                        break;
                    case 60001:
                        view.blackOrRefuse();
                        break;
                    case 60002:
                        view.castAqd(chatType);
                        break;
                    case 60006:
                        view.goCompanyAuth();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Uploads the picture under a key from public/oss_token, then sends an image message whose
     * data holds the picture's url.
     */
    @Override
    public void onSendImage(String path, Conversation conversation) {
        int dot = path.lastIndexOf('.');
        Map<String, Object> params = new HashMap<>();
        params.put("upload_type", "image");
        params.put("ext", dot < 0 ? "jpg" : path.substring(dot + 1));
        params.put("num", 1);
        InteratorFactory.create(UserInteractor.class).getQiNiuToken(params, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (!(o instanceof QiNiuTokenEntity) || ((QiNiuTokenEntity) o).getList() == null
                        || ((QiNiuTokenEntity) o).getList().isEmpty()) {
                    return;
                }
                QiNiuTokenBean token = ((QiNiuTokenEntity) o).getList().get(0);
                QiNiuManager.getInstance().upload(new QiNiuUploadFile(path, token.getKey(), token.getToken()),
                        new QiNiuManager.SimpleOnUploadListener() {
                            @Override
                            public void onUploadBlockComplete(String key) {
                                JSONObject data = new JSONObject();
                                data.put("url", token.getUrl());
                                send(conversation, "image", "[图片]", data.toJSONString());
                            }

                            @Override
                            public void onUploadFailed(String key, String error) {
                                report(ImService.ERR_NETWORK, error);
                            }
                        });
            }
        });
    }

    @Override
    public void onTakePhotoActivityResult(Intent data, Conversation conversation) {
        String path = data == null ? null : data.getStringExtra(CameraActivity.EXTRA_PATH);
        if (!TextUtils.isEmpty(path)) {
            onSendImage(path, conversation);
        }
    }

    @Override
    public void onPickImageActivityResult(int resultCode, Intent data, Conversation conversation) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<PhotoInfo> photos = PickerContract.getPhotos(data);
        for (PhotoInfo photo : photos) {
            if (!TextUtils.isEmpty(photo.getAbsolutePath())) {
                onSendImage(photo.getAbsolutePath(), conversation);
            }
        }
    }

    /**
     * Sends the WeChat exchange request (send type 4) into the chat as a custom message.
     */
    @Override
    public void exchangeWX(Conversation conversation) {
        JSONObject data = new JSONObject();
        data.put("type", 4);
        send(conversation, "custom", "请求交换微信", data.toJSONString());
    }

    /**
     * Sends typed text into the chat.
     */
    public void sendText(Conversation conversation, String text) {
        send(conversation, "text", text, "");
    }

    private void send(Conversation conversation, String elemType, String text, String data) {
        ImService.sendMessage(conversation.getPeer(), conversation.getType(), elemType, text, data,
                new ImService.Result<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage value) {
                        report(0, value);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        report(code, desc);
                    }
                });
    }

    private void report(int what, Object obj) {
        if (view != null) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = obj;
            view.handleSendMessage(message);
        }
    }
}

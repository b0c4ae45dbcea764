// Stand-in for the customised Tencent TUIKit's InputLayout
// (com.tencent.qcloud.tim.uikit.modules.chat.layout.input), built in code: the app's custom "Yue TA" row
// (the other user's avatar and a "约TA" button; hidden until the app shows it) above the input row (an
// EditText and a send button). Typing "@" in a group chat asks the app to pick a member.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * Only a text field and a send button sit under the app's hidden "Yue TA" row in this stub. The
 * library's InputLayout also offers voice input, an emoji panel and a "more" panel for photos,
 * camera and files, and this stub has none of them.
 */
public class InputLayout extends LinearLayout {

    /** Asked when "@" is typed in a group chat. */
    public interface OnStartActivityListener {
        void onStartGroupMemberSelectActivity();
    }

    private final LinearLayout yueLayout;
    private final ImageView ivHead;
    private final TextView tvYueTa;
    private final LinearLayout inputBottomLayout;
    private final EditText inputText;
    private final Button sendButton;
    private ChatManagerKit chatManager;
    private OnStartActivityListener startActivityListener;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);

        yueLayout = new LinearLayout(context);
        yueLayout.setOrientation(HORIZONTAL);
        yueLayout.setGravity(Gravity.CENTER_VERTICAL);
        yueLayout.setPadding(pad, pad, pad, pad);
        yueLayout.setVisibility(GONE);
        ivHead = new ImageView(context);
        ivHead.setBackgroundColor(Color.LTGRAY);
        yueLayout.addView(ivHead, new LayoutParams(pad * 5, pad * 5));
        tvYueTa = new TextView(context);
        tvYueTa.setText("约TA");
        tvYueTa.setTextColor(Color.WHITE);
        tvYueTa.setBackgroundColor(Color.rgb(0xE9, 0x4E, 0x77));
        tvYueTa.setPadding(pad * 2, pad, pad * 2, pad);
        LayoutParams yueParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        yueParams.leftMargin = pad;
        yueLayout.addView(tvYueTa, yueParams);
        addView(yueLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        inputBottomLayout = new LinearLayout(context);
        inputBottomLayout.setOrientation(HORIZONTAL);
        inputBottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        inputBottomLayout.setPadding(pad, pad, pad, pad);
        inputText = new EditText(context);
        inputText.setMaxLines(4);
        inputBottomLayout.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> sendMessage());
        inputBottomLayout.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputBottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ChatInfo info = chatManager == null ? null : chatManager.getChatInfo();
                if (count == 1 && s.charAt(start) == '@' && startActivityListener != null
                        && info != null && info.getType() == V2TIMConversation.V2TIM_GROUP) {
                    startActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setChatManager(ChatManagerKit chatManager) {
        this.chatManager = chatManager;
    }

    public LinearLayout getYueLayout() {
        return yueLayout;
    }

    public ImageView getIvHead() {
        return ivHead;
    }

    public TextView getTvYueTa() {
        return tvYueTa;
    }

    public LinearLayout getInputBottomLayout() {
        return inputBottomLayout;
    }

    public EditText getInputText() {
        return inputText;
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        startActivityListener = listener;
    }

    /** Sends the typed text into the chat (what the send button does); blank text is not sent, unsent text comes back. */
    public void sendMessage() {
        String text = inputText.getText().toString();
        if (chatManager == null || text.trim().isEmpty()) {
            return;
        }
        inputText.setText("");
        chatManager.sendMessage("text", text, "", new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (inputText.getText().length() == 0) {
                    inputText.setText(text);
                }
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }

    /** Sends the app's "focus" notice (a custom message) to the chat chatId from the user selfBianhao. */
    public void sendFocusMessage(String chatId, String selfBianhao) {
        if (chatManager == null) {
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", "focus");
        data.addProperty("chat_id", chatId);
        data.addProperty("bianhao", selfBianhao);
        chatManager.sendMessage("custom", "", data.toString(), toastOnError());
    }

    /** Completes the "@" just typed with the picked member's name. */
    public void updateInputText(String name, String userId) {
        int at = Math.max(inputText.getSelectionStart(), 0);
        inputText.getText().insert(at, (name == null || name.isEmpty() ? userId : name) + " ");
    }

    /** Keeps the unsent text as the chat's draft (shown in the conversation list and restored on return). */
    public void setDraft() {
        ChatInfo info = chatManager == null ? null : chatManager.getChatInfo();
        if (info != null) {
            ConversationManagerKit.getInstance().setDraft(info.getId(), inputText.getText().toString());
        }
    }

    private static IUIKitCallBack toastOnError() {
        return new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        };
    }
}

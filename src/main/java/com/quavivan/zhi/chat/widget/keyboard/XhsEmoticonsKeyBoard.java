package com.quavivan.zhi.chat.widget.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivan.zhi.chat.widget.keyboard.adapter.PageSetAdapter;
import com.quavivan.zhi.chat.widget.keyboard.utils.EmoticonsKeyboardUtils;
import com.quavivan.zhi.chat.widget.keyboard.widget.EmoticonsEditText;
import com.quavivan.zhi.chat.widget.keyboard.widget.EmoticonsFuncView;
import com.quavivan.zhi.chat.widget.keyboard.widget.FuncLayout;

/**
 * Chat input bar with an emoticon keyboard: voice/text switch, message field, emoticon key, "+"
 * key for the app functions and a send button that replaces the "+" key while there is text.
 * The emoticon and app panels open under the bar in place of the soft keyboard.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {
    public static final int FUNC_TYPE_EMOTICON = -1;
    public static final int FUNC_TYPE_APPS = -2;

    private final ImageView mVoiceOrText;
    private final EmoticonsEditText mEtChat;
    private final TextView mBtnFace;
    private final TextView mBtnMultimedia;
    private final Button mBtnSend;
    private final FuncLayout mFuncLayout;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        int pad = dp(6);
        bar.setPadding(pad, pad, pad, pad);

        mVoiceOrText = new ImageView(context);
        mVoiceOrText.setImageResource(android.R.drawable.ic_btn_speak_now);
        bar.addView(mVoiceOrText, new LayoutParams(dp(36), dp(36)));

        mEtChat = new EmoticonsEditText(context);
        mEtChat.setMaxLines(4);
        bar.addView(mEtChat, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mBtnFace = key("☺");
        bar.addView(mBtnFace, new LayoutParams(dp(36), dp(36)));
        mBtnMultimedia = key("+");
        bar.addView(mBtnMultimedia, new LayoutParams(dp(36), dp(36)));
        mBtnSend = new Button(context);
        mBtnSend.setText("发送");
        mBtnSend.setVisibility(GONE);
        bar.addView(mBtnSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mFuncLayout = new FuncLayout(context);
        addView(mFuncLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mBtnFace.setOnClickListener(v -> toggleFuncView(FUNC_TYPE_EMOTICON));
        mBtnMultimedia.setOnClickListener(v -> toggleFuncView(FUNC_TYPE_APPS));
        mEtChat.setOnTouchListener((v, event) -> {
            // Typing brings the soft keyboard back in place of an open panel.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mFuncLayout.hideAllFuncView();
            }
            return false;
        });
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText = s.length() > 0;
                mBtnSend.setVisibility(hasText ? VISIBLE : GONE);
                mBtnMultimedia.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
    }

    private TextView key(String text) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        key.setTextColor(Color.parseColor("#666666"));
        return key;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Opens the panel of key in place of the soft keyboard, or, when it is already open, closes
     * it and brings the soft keyboard back.
     */
    private void toggleFuncView(int key) {
        if (mFuncLayout.isShowing(key)) {
            mFuncLayout.hideAllFuncView();
            EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
        } else {
            EmoticonsKeyboardUtils.closeSoftKeyboard(mEtChat);
            mFuncLayout.showFuncView(key);
        }
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    public ImageView getVoiceOrText() {
        return mVoiceOrText;
    }

    /**
     * The emoticon sets of the emoticon panel.
     */
    public void setAdapter(PageSetAdapter adapter) {
        mFuncLayout.addFuncView(FUNC_TYPE_EMOTICON, new EmoticonsFuncView(getContext(), adapter));
    }

    /**
     * The view the "+" key opens (the app functions).
     */
    public void addFuncView(View view) {
        mFuncLayout.addFuncView(FUNC_TYPE_APPS, view);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        mFuncLayout.addOnKeyBoardListener(listener);
    }

    /**
     * Shows (VISIBLE) or hides (GONE) the whole input, for chats the user cannot write in.
     */
    public void showSendInputFunc(int visibility) {
        if (visibility != VISIBLE) {
            reset();
        }
        setVisibility(visibility);
    }

    /**
     * Closes the soft keyboard and any open panel.
     */
    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(mEtChat);
        mFuncLayout.hideAllFuncView();
    }
}

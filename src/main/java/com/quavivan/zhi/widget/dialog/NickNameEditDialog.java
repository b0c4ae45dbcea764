/*
 * Shows a dialog for entering a nickname and, when the confirm text is tapped, checks the trimmed
 * input before handing it on. Empty input and input of one character each show a toast and keep
 * the dialog open. A valid name goes to the ClickEvent callback, if one is set, and the dialog
 * then closes. The callback can be set at any time before the confirm tap.
 */
package com.quavivan.zhi.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.util.CustomStringUtils;
import com.quavivan.zhi.util.ToastUtils;

public class NickNameEditDialog extends Dialog {
    private ClickEvent clickEvent;

    public NickNameEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nick_name_edit_layout);
        // Tapping outside closes the dialog without calling the callback, so the caller gets no
        // result.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        TextView mTvOk = findViewById(R.id.tv_ok);
        EditText mEtNickName = findViewById(R.id.et_nick_name);

        // 限制输入字符长度
        CustomStringUtils.lengthFilter(mTvOk.getContext(), mEtNickName);

        mTvOk.setOnClickListener(v -> {
            String nickName = mEtNickName.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils.showMsg("昵称不能为空哦");
                return;
            }

            // The length is checked after trimming, so "  a  " counts as one character and is
            // rejected, while "ab" passes.
            if (nickName.length() < 2) {
                ToastUtils.showMsg("昵称太短了哦");
                return;
            }
            // With no callback set, a valid name is dropped but the dialog still closes.
            if (clickEvent != null) {
                clickEvent.onClick(nickName.trim());
            }
            dismiss();
        });
    }

    public ClickEvent getClickEvent() {
        return clickEvent;
    }

    public void setClickEvent(ClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    public interface ClickEvent {
        void onClick(String nickName);
    }
}

package com.quavivan.zhi.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps only Chinese characters in the field; anything else typed or pasted is removed at once.
 */
public class LimitInputTextWatcher implements TextWatcher {
    private static final String NOT_ALLOWED = "[^\\u4e00-\\u9fa5]";
    private final EditText editText;

    public LimitInputTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String kept = text.replaceAll(NOT_ALLOWED, "");
        if (!kept.equals(text)) {
            editText.setText(kept);
            editText.setSelection(kept.length());
        }
    }
}

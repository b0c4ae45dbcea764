package com.quavivan.zhi.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.BaseInputConnection;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Keeps only Chinese characters in an EditText: anything else typed or pasted is removed at once,
 * the rule CustomStringUtils.isValid checks names by.
 */
public class LimitInputTextWatcher implements TextWatcher {
    private static final Pattern NOT_ALLOWED = Pattern.compile("[^\\u4E00-\\u9FA5]");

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
    public void afterTextChanged(Editable editable) {
        // Pinyin being composed by the input method is left alone until it becomes characters.
        if (BaseInputConnection.getComposingSpanStart(editable) != -1) {
            return;
        }
        String text = editable.toString();
        String allowed = NOT_ALLOWED.matcher(text).replaceAll("");
        if (!text.equals(allowed)) {
            // Setting the text calls this watcher again, which then finds nothing to remove.
            editText.setText(allowed);
            editText.setSelection(allowed.length());
        }
    }
}

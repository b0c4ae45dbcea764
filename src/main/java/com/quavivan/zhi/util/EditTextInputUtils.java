package com.quavivan.zhi.util;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Shows or masks the text of a password field.
 */
public class EditTextInputUtils {

    /**
     * hide true masks the password, false shows it as typed. The eye icon is selected while the
     * password shows, so its selector drawable follows the field. The cursor stays at the end.
     */
    public static void setHidePassword(Activity activity, EditText editText, ImageView imageView, boolean hide) {
        if (hide) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        if (imageView != null) {
            imageView.setSelected(!hide);
        }
        editText.setSelection(editText.getText().length());
    }
}

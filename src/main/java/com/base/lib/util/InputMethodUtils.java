/*
 * Hides the keyboard using the window token of the focused view, or of the decor view when nothing
 * has focus. Shows it by focusing a view and asking the input method service for an implicit show.
 */
package com.base.lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class InputMethodUtils {

    public static void hideInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        // Falls back to the decor view so that hiding still works when no view holds focus.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no target view, so the call does nothing.
        if (view != null) {
            showInputMethod(view);
        }
    }

    public static void showInputMethod(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}

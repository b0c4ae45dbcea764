package com.base.lib.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirm dialogs.
 */
public class MaterialDialogUtils {

    /**
     * The message with 取消 and 确定; only 确定 calls the listener.
     */
    public static void show(Context context, String message, DialogInterface.OnClickListener onPositive) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", onPositive)
                .show();
    }
}

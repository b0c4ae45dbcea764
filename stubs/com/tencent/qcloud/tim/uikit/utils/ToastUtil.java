// Stand-in for the customised Tencent TUIKit's ToastUtil (com.tencent.qcloud.tim.uikit.utils): a long
// toast on the main thread, with the running application's context (the app never hands the kit one).
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Application;
import android.widget.Toast;

import com.tencent.imsdk.v2.ImService;

public class ToastUtil {

    public static void toastLongMessage(String message) {
        ImService.runOnMain(() -> {
            Application app = currentApplication();
            if (app != null) {
                Toast.makeText(app, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

package com.quavivan.zhi.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

/**
 * The app functions of the chat keyboard's "+" panel: send a picture from the gallery or take a
 * photo. A tap posts the function's send type on EventBus (2 = picture, 3 = camera), the numbers
 * the chat screen's nextSend handles.
 */
public class SimpleAppsGridView extends LinearLayout {
    public static final int APP_PICTURE = 2;
    public static final int APP_CAMERA = 3;

    public SimpleAppsGridView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        addApp("图片", android.R.drawable.ic_menu_gallery, APP_PICTURE);
        addApp("拍照", android.R.drawable.ic_menu_camera, APP_CAMERA);
    }

    private void addApp(String name, int icon, final int type) {
        TextView app = new TextView(getContext());
        app.setText(name);
        app.setGravity(Gravity.CENTER);
        app.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        app.setOnClickListener(v -> EventBus.getDefault().post(type));
        addView(app, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}

/*
 * Renders a view or an activity's window into a bitmap and saves it as a JPEG with a random name
 * in the external DCIM/Camera folder, then returns the file path. The View route measures and lays
 * out the view at screen size before drawing it. The Activity route reads the decor view's drawing
 * cache instead.
 */
package com.quavivan.zhi.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ScrollView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * 截屏
 *
 */

public class ScreenShotUtil {

    /**
     * Throwing here stops even reflective construction; every member is static.
     */
    private ScreenShotUtil() {
        throw new IllegalArgumentException("can't new instance");
    }

    /**
     * Returns the path whenever the file exists after the write attempt, and an empty string
     * otherwise. A write exception is printed, not rethrown.
     */
    public static String getScreenshotFile(View scrollView) {
        Bitmap screenShot = ScreenShotUtil.getScreenShotBitmap(scrollView);
        String filePath = ScreenShotUtil.getImageScreenShotPath("screenshot");
        File file = null;
        try {
            file = new File(filePath);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            screenShot.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (file != null && file.exists()) {
            return filePath;
        } else {
            return "";
        }
    }

    /**
     * A zero width or zero summed height makes createBitmap throw, because bitmap dimensions must
     * be positive.
     */
    public static Bitmap getScreenShotBitmap(View scrollView) {
        measureAndLayout(scrollView);
        int height = 0;
        // A ScrollView is measured at exactly screen height, but its children can be taller.
        // Summing them (800 + 1600 = 2400 px, for example) sizes the bitmap to the whole scrolled
        // content.
        if (scrollView instanceof ScrollView) {
            ScrollView s = (ScrollView) scrollView;
            for (int i = 0; i < s.getChildCount(); i++) {
                height += s.getChildAt(i).getMeasuredHeight();
            }
        } else {
            height = scrollView.getMeasuredHeight();
        }
        // 构建Bitmap
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getMeasuredWidth(), height,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // 绘制图像
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * EXACTLY specs force the measured size to the full screen, whatever the view's layout params
     * say. This also lets a view that is not attached be drawn.
     */
    private static void measureAndLayout(View view) {
        DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static String getScreenshotFile(Activity activity) {
        View dView = activity.getWindow().getDecorView();
        // The cache must be on before getDrawingCache returns the rendered window. It is switched
        // off again afterwards, even when the write threw.
        dView.setDrawingCacheEnabled(true);
        String filePath = ScreenShotUtil.getImageScreenShotPath("screenshot");
        try {
            File imageFile = new File(filePath);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(imageFile));
            dView.getDrawingCache().compress(Bitmap.CompressFormat.JPEG, 80,
                    bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dView.setDrawingCacheEnabled(false);
        // Unlike the View overload, this returns the path whether or not the file was written.
        return filePath;
    }

    public static String getImageScreenShotPath(String name) {
        // Example: name "screenshot" gives a random UUID followed by "_screenshot.jpg", so
        // repeated calls do not collide.
        String fileName = UUID.randomUUID().toString() + "_" + name + ".jpg";
        File tempFile = new File(Environment.getExternalStorageDirectory().getPath()
                + "/DCIM/Camera/" + fileName);

        return tempFile.getAbsolutePath();
    }
}

/*
 * Blurs a bitmap with RenderScript's ScriptIntrinsicBlur: the source is scaled to the requested
 * size, blurred into a second bitmap, and every RenderScript object is destroyed before the result
 * is returned. instance() lazily creates one shared object, which holds no state.
 */
package com.quavivan.zhi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtil {
    private static BlurBitmapUtil sInstance = null;

    // 私有化构造方法
    private BlurBitmapUtil() {

    }

    /**
     * 单例方法
     */
    public static BlurBitmapUtil instance() {
        if (sInstance == null) {
            synchronized (BlurBitmapUtil.class) {
                if (sInstance == null) {
                    sInstance = new BlurBitmapUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * bitmamp高斯模糊处理
     *
     * @param context     :上下文对象
     * @param image       ：原模糊图片
     * @param blurRadius  :模糊度
     * @param outWidth    :模糊图片输出宽
     * @param outHeight   ：模糊图片输出高
     * @return 模糊后的图片
     */
    public Bitmap blurBitmap(Context context, Bitmap image, float blurRadius, int outWidth, int outHeight) {
        // 将缩小后的图片做为预渲染的图片
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, outWidth, outHeight, false);

        // A second bitmap of the same size receives the blurred pixels, so the input and output
        // allocations stay separate.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // 创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);

        //针对指定Element类型创建一个Intrinsic内联函数
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // 创建一个分配内存对象
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // ScriptIntrinsicBlur accepts radii above 0 up to 25 and throws outside that range;
            // below API 17 the radius is left unset.
            blurScript.setRadius(blurRadius);
        }
        //设置要模糊的数据源
        blurScript.setInput(tmpIn);
        //将RS内核运行在指定的Allocation上
        blurScript.forEach(tmpOut);
        //将分配的内存数据复制回bitmap
        tmpOut.copyTo(outputBitmap);
        // Destroying the allocations, the script and the context frees their native memory; the
        // returned bitmap stays usable because the pixels were copied back first.
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();

        return outputBitmap;
    }

}

/*
 * Loads url images into ImageViews through Glide, with fixed placeholder images and optional blur
 * or circle transformations. Each method builds one request from the given context and ends with
 * into(), so loading is asynchronous. Only loadImg, loadUrl, loadHeadImg and loadBlurImg return
 * early for a null view. The other methods pass the view straight to Glide.
 */
package com.quavivan.zhi.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quavivan.zhi.R;
import com.quavivan.zhi.util.blur.BlurTransformation;

/**
 * Glide工具类
 */
public class GlideUtils {
    //高斯模糊
    public static void loadBlurImage(Context context, String url, ImageView iv){
        // GlideBlurformation is the only bitmap transform here, and big_1 is shown both while
        // loading and on failure.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.big_1)
                .error(R.drawable.big_1)
                .apply(RequestOptions.bitmapTransform(new GlideBlurformation(context)))
                .into(iv);
    }

    //圆形
    public static void loadCircleImage(Context context, String url, ImageView iv){
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv);
    }


    //模糊
    public static void loadCircleImageBlurTransformation(Context context, String url, ImageView iv){
        // Applies only a BlurTransformation built with 20, and sets no placeholder or error image.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(context,20)))
                .into(iv);
    }

    //普通
    public static void loadImg(Context context, String url, ImageView iv){
        // A null view skips the request entirely.
        if (iv==null){
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.big_1)
                .error(R.drawable.big_1)
                .into(iv);
    }

    public static void loadUrl(Context context, String url, ImageView iv){
        if (iv==null){
            return;
        }
        // big_bg covers loading and failure, and CustomGlideRequestListener receives the request's
        // success and failure callbacks.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.big_bg)
                .error(R.drawable.big_bg)
                .listener(new CustomGlideRequestListener())
                .into(iv);
    }

    //头像
    public static void loadHeadImg(Context context, String url, ImageView iv){
        if (iv==null){
            return;
        }
        // Sets the avatar placeholder only, with no error image.
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_avatar)
                .into(iv);
    }

    //模糊
    public static void loadBlurImg(Context context, String url, ImageView iv){
        if (iv==null){
            return;
        }
        // BlurTransformation is built with 25 and 3. The avatar image is shown until the blurred
        // result arrives.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(context,25,3)))
                .placeholder(R.mipmap.ic_avatar)
                .into(iv);
    }



    /**
     * 加载视频截图
     * @param url 视频地址
     * @param v ImageView
     * @param ctx Context
     */
    public static void loadVideoPic(String url, ImageView v, Context ctx){
        // Glide's frame() takes a time in microseconds, so 1000000 takes the video frame at one
        // second. centerCrop fills the view with it.
        RequestOptions options = new RequestOptions()
                .frame(1000000)
                .centerCrop()
                .error(R.drawable.big_1)
                .placeholder(R.drawable.big_1);
        Glide.with(ctx)
                .load(url)
                .apply(options)
                .into(v);
    }


}

/*
 * Shows a full-screen, swipeable pager of zoomable images, built either from drawable resource ids
 * or from image strings passed in the launching Intent. The static start overloads pack the list
 * and the starting index into extras, and initIntent reads them back into fields. initView then
 * turns each entry into an XPhotoView page, hands every page to the pager adapter and jumps to the
 * chosen index. Strings are read as local file paths or memory-cache keys only when the "from"
 * extra equals "Chat"; otherwise each string goes to the photo view's setImageUrl. A tap on or
 * outside the photo finishes the activity.
 */
package com.quavivan.zhi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.util.StatusBarUtil;
import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.util.BitmapLoader;
import com.quavivan.zhi.chat.util.NativeImageLoader;
import com.quavivan.zhi.ui.activity.base_ui.BaseActivity;
import com.quavivan.zhi.ui.adapter.PreviewImageAdapter;
import com.quavivan.zhi.view.XPhotoView;
import com.quavivan.zhi.view.photoview.PhotoViewAttacher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 预览图片
 */
public class PreviewImageActivity extends BaseActivity {

    @BindView(R.id.vp_image)
    ViewPager mViewPager;

    /**
     * These extra keys are shared by the start overloads and initIntent. Resource launches and
     * string launches both use IMAGE_POS.
     */
    private static String IMAGE_RES_ID_LIST = "image_res_id_list";
    private static String IMAGE_URL_LIST = "image_url";
    private static String IMAGE_POS = "image_pos";
    /**
     * Only the value "Chat" changes how strings are loaded. Resource-id launches put no "from"
     * extra, so it reads back as null.
     */
    private String from; //区分从哪个页面进入的，Chat 代表从聊天窗口进入

    /**
     * Pages are built once in initView, one XPhotoView per entry and in list order.
     */
    private List<View> mViewList;
    /**
     * Each start path fills exactly one of these two lists. The other list comes back null from
     * the Bundle.
     */
    private List<Integer> mImageResIdList;
    private List<String> mImageUrlList;
    private int mSelectPos;

    /**
     * Wraps one path or URL into a one-element list and shows it at index 0.
     */
    public static void start(Context context, String mediaUrl, String from) {
        List<String> imageUrls = new ArrayList<>();
        imageUrls.add(mediaUrl);
        start(context, imageUrls, 0, from);
    }

    public static void start(Context context, List<String> imageUrls, int selectPosition, String from) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(IMAGE_URL_LIST, (ArrayList<String>) imageUrls);
        bundle.putInt(IMAGE_POS, selectPosition);
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtras(bundle);
        // "from" is stored as its own extra outside the bundle, and initIntent reads it back with
        // getStringExtra.
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    /**
     * Wraps a single resource id into a one-element list, selected at index 0.
     */
    public static void start(Context context, int imageRestId) {
        List<Integer> imageResIds = new ArrayList<>();
        imageResIds.add(imageRestId);
        start(context, imageResIds, 0);
    }

    public static void start(Context context, List<Integer> imageResIds, int selectPosition) {
        Bundle bundle = new Bundle();
        // The ids are copied into a new ArrayList because the Bundle stores only
        // ArrayList<Integer>. No "from" extra is added on this path.
        bundle.putIntegerArrayList(IMAGE_RES_ID_LIST, new ArrayList<>(imageResIds));
        bundle.putInt(IMAGE_POS, selectPosition);
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initTop() {
        // Hides the top bar and paints the status bar black so the image screen looks uniform.
        enableTop(false);
        StatusBarUtil.setColor(this, ContextCompat.getColor(mContext, android.R.color.black), 0);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        // Any failure while reading extras is printed and swallowed, which leaves the fields at
        // their defaults: null lists and position 0.
        try {
            Bundle bundle = intent.getExtras();
            // A key that was never put returns null. That null is what initView uses to pick the
            // image source.
            mImageResIdList = bundle.getIntegerArrayList(IMAGE_RES_ID_LIST);
            mImageUrlList = bundle.getStringArrayList(IMAGE_URL_LIST);
            mSelectPos = bundle.getInt(IMAGE_POS, 0);
            from = intent.getStringExtra("from");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_preview_image;
    }

    @Override
    public void initData() {}

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewList = new ArrayList<>();
        // The resource-id list takes precedence. The string list is used only when no ids were
        // passed.
        if (mImageResIdList != null) {
            for (int resId : mImageResIdList) {
                mViewList.add(createItemView(resId));
            }
        } else {
            for (String imageUrl : mImageUrlList) {
                mViewList.add(createItemView(imageUrl));
            }
        }

        // The limit equals the page count, so every page stays attached while swiping. For
        // example, with 3 images the limit is 3.
        mViewPager.setOffscreenPageLimit(mViewList.size());
        mViewPager.setAdapter(new PreviewImageAdapter(mContext, mViewList));
        // false jumps straight to the selected page without a scroll animation.
        mViewPager.setCurrentItem(mSelectPos, false);
    }

    @Override
    public void initListeners() {}

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Builds one page that fills its parent, with the tap-to-close listener attached before the
     * drawable is set.
     */
    private View createItemView(int resId) {
        XPhotoView photoView = new XPhotoView(mContext);
        photoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        initItemListener(photoView);
        photoView.setImageResource(resId);
        return photoView;
    }

    private View createItemView(String url) {
        XPhotoView photoView = new XPhotoView(mContext);
        photoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        initItemListener(photoView);
        // For chat launches, a null string, an undecodable file and a cache miss all fall back to
        // the placeholder drawable.
        if ("Chat".equals(from)) {
            if (url != null) {
                File file = new File(url);
                // An existing file is decoded with the screen's pixel width and height as bounds.
                // Otherwise the same string is used as a memory-cache key.
                if (file.exists()) {
                    DisplayMetrics metric = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metric); // 屏幕高和宽
                    Bitmap bitmap = BitmapLoader.getBitmapFromFile(url, metric.widthPixels, metric.heightPixels); //根据图片的url路径获得Bitmap对象
                    // A recycled bitmap cannot be drawn, so it is treated like a null result.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        photoView.setImageBitmap(bitmap);
                    } else {
                        photoView.setImageResource(R.mipmap.ic_placeholder43);
                    }
                } else {
                    Bitmap bt = NativeImageLoader.getInstance().getBitmapFromMemCache(url);
                    if (bt != null && !bt.isRecycled()) {
                        photoView.setImageBitmap(bt);
                    } else {
                        photoView.setImageResource(R.mipmap.ic_placeholder43);
                    }
                }
            } else {
                photoView.setImageResource(R.mipmap.ic_placeholder43);
            }
        } else {
            // All non-chat launches leave fetching and display to the photo view's setImageUrl.
            photoView.setImageUrl(url);
        }

        return photoView;
    }

    /**
     * Both tap callbacks end in onBackPressed, so any tap on the page closes the preview.
     */
    private void initItemListener(XPhotoView mPv) {
        mPv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                onOutsidePhotoTap();
            }

            @Override
            public void onOutsidePhotoTap() {
                onBackPressed();
            }
        });
    }

    /**
     * Finishes the activity directly and does not call the superclass handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}

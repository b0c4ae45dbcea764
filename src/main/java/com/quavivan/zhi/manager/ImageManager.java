/*
 * Sets up Fresco's image pipeline with a disk cache in the app cache directory, then wraps
 * pipeline calls for cache checks, eviction, cache size and asynchronous bitmap downloads reported
 * to a listener. Every method after init goes through Fresco.getImagePipeline or its factory, so
 * init must run first. The single instance comes from a lazily loaded holder class.
 */
package com.quavivan.zhi.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.internal.Supplier;
import com.facebook.common.logging.FLog;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

public class ImageManager {

    private final String TAG = "ImageManager";

    private ImageManager() {

    }

    /**
     * The holder class is loaded only on the first call, so the instance is created lazily and the
     * JVM makes that creation thread-safe.
     */
    public static final ImageManager getInstance() {
        return ImageManagerHolder.instance;
    }

    private static class ImageManagerHolder {
        private final static ImageManager instance = new ImageManager();
    }

    /**
     * Folder name for the main disk cache; the supplier in init places it under
     * context.getCacheDir().
     */
    private static final String PHOTO_FRESCO = "frescocache";

    public void init(final Context context) {
        // 1000 * 1024 * 1024 = 1,048,576,000 bytes, about 1000 MB, which is below
        // Integer.MAX_VALUE (2,147,483,647), so the int product does not overflow before it widens
        // to long.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setMaxCacheSize(1000 * 1024 * 1024)
                .setBaseDirectoryName(PHOTO_FRESCO)
                .setBaseDirectoryPathSupplier(new Supplier<File>() {
                    @Override
                    public File get() {
                        return context.getCacheDir();
                    }
                })
                .build();

        MyImageCacheStatsTracker myImageCacheStatsTracker = new MyImageCacheStatsTracker();

        ImagePipelineConfig imagePipelineConfig = ImagePipelineConfig.newBuilder(context)
                .setMainDiskCacheConfig(diskCacheConfig)
                .setImageCacheStatsTracker(myImageCacheStatsTracker)
                .setDownsampleEnabled(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build();

        Fresco.initialize(context, imagePipelineConfig);

        FLog.setMinimumLoggingLevel(FLog.VERBOSE);
    }

    /**
     * The memory check runs first, and the || skips the disk lookup on a hit; otherwise
     * isInDiskCacheSync blocks the calling thread on disk I/O.
     */
    public boolean isCache(String path) {
        return isMemoryCache(path) || isInDiskCache(path);
    }

    public boolean isMemoryCache(String path) {
        // Null or empty paths return false before Uri.parse runs.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Checks only the decoded-bitmap memory cache, not the encoded one, so an image held only
        // in encoded form reports false here.
        return imagePipeline.isInBitmapMemoryCache(Uri.parse(path));
    }

    public boolean isInDiskCache(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        return imagePipeline.isInDiskCacheSync(Uri.parse(path));
    }

    public void clearFromCache(String path) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Removes this URI's entries from both the memory and disk caches.
        imagePipeline.evictFromCache(Uri.parse(path));
    }

    public void clearCache() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
    }

    public void clearDiskCaches() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearDiskCaches();
    }

    public void clearMemoryCaches() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
    }

    /**
     * Returns the byte size of the main disk cache only; memory caches are not counted.
     */
    public long getCacheSize() {
        return Fresco.getImagePipelineFactory().getMainFileCache().getSize();
    }

    public void downLoad(final String imageUrl, final DownLoadImageListener listener) {
        Uri uri = Uri.parse(imageUrl);
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .build();
        // ImageManager.this is passed as the caller context that goes with this request through
        // the pipeline.
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(imageRequest, ImageManager.this);

        // With CallerThreadExecutor the callbacks run on whichever pipeline thread delivers the
        // result, so listener methods may run off the main thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {


            // Fresco keeps this bitmap only for the length of this call, so a listener that holds
            // on to it must copy it; for non-bitmap images such as animations it is null.
            @Override
            public void onNewResultImpl(Bitmap bitmap) {

                if (listener != null) {
                    listener.onSuccess(bitmap);
                }

            }

            @Override
            public void onFailureImpl(DataSource dataSource) {

                if (listener != null) {

                    // Default error, so the listener gets a Throwable even when no DataSource is
                    // passed in.
                    Throwable error = new Throwable();

                    if (dataSource != null) {

                        error = dataSource.getFailureCause();

                    }

                    listener.onFailure(error);
                }
            }


        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Receives one outcome of downLoad: onSuccess with the decoded bitmap or onFailure with the
     * cause.
     */
    public interface DownLoadImageListener {

        void onSuccess(Bitmap bitmap);

        void onFailure(Throwable error);
    }

    /**
     * Implements each ImageCacheStatsTracker callback with an empty body, so the cache events
     * passed to it in init have no effect.
     */
    public static class MyImageCacheStatsTracker implements ImageCacheStatsTracker {

        @Override
        public void onBitmapCacheHit(CacheKey cacheKey) {

        }

        @Override
        public void onBitmapCacheMiss() {

        }

        @Override
        public void onBitmapCachePut() {

        }

        @Override
        public void onDiskCacheGetFail() {

        }

        @Override
        public void onDiskCacheHit(CacheKey cacheKey) {

        }

        @Override
        public void onDiskCacheMiss() {

        }

        @Override
        public void onMemoryCacheHit(CacheKey cacheKey) {

        }

        @Override
        public void onMemoryCacheMiss() {

        }

        @Override
        public void onMemoryCachePut() {

        }

        @Override
        public void onStagingAreaHit(CacheKey cacheKey) {

        }

        @Override
        public void onStagingAreaMiss() {

        }

        @Override
        public void registerBitmapMemoryCache(CountingMemoryCache<?, ?> countingMemoryCache) {

        }

        @Override
        public void registerEncodedMemoryCache(CountingMemoryCache<?, ?> countingMemoryCache) {

        }
    }
}

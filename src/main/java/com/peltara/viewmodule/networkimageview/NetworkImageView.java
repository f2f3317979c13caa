package com.peltara.viewmodule.networkimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * ImageView that loads its image from a URL through Glide.
 */
public class NetworkImageView extends ImageView {

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        setImageUrl(url, 0, 0);
    }

    public void setImageUrl(String url, int width, int height) {
        setImageUrlWithPriority(url, Priority.NORMAL, width, height);
    }

    /**
     * A width or height of 0 loads at the view's own size.
     */
    public void setImageUrlWithPriority(String url, Priority priority, int width, int height) {
        Glide.with(this).load(url).apply(getRequestOptions(priority, width, height)).into(this);
    }

    /**
     * Loads the bitmap into target instead of a view, at width x height.
     */
    public static void getBitmapCallback(Context context, String url, SimpleTarget<Bitmap> target, int width, int height) {
        Glide.with(context).asBitmap().load(url).apply(getRequestOptions(Priority.NORMAL, width, height)).into(target);
    }

    /**
     * Must be called on the main thread.
     */
    public static void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Clears the memory cache at once and the disk cache on a worker thread; the listener hears
     * on the main thread how many bytes the disk cache held.
     */
    public static void clearCache(Context context, OnClearCacheListener listener) {
        final Context appContext = context.getApplicationContext();
        clearMemoryCache(appContext);
        new Thread(() -> {
            long cacheSize = getSize(Glide.getPhotoCacheDir(appContext));
            Glide.get(appContext).clearDiskCache();
            new Handler(Looper.getMainLooper()).post(() -> listener.onCacheCleared(cacheSize));
        }).start();
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getSize(child);
            }
        }
        return size;
    }

    private static RequestOptions getRequestOptions(Priority priority, int width, int height) {
        RequestOptions options = new RequestOptions().priority(priority);
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        return options;
    }

    public interface OnClearCacheListener {
        void onCacheCleared(long cacheSize);
    }
}

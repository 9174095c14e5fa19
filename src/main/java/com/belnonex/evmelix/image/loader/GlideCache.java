/*
 * Implements the app's image cache interface on top of Glide's caches. It clears the disk cache in
 * the background, clears the memory cache directly, and passes memory-trim levels through to
 * Glide.
 */
package com.belnonex.evmelix.image.loader;

import android.content.Context;
import android.util.Log;

import com.belnonex.evmelix.core.image.loading.ImageLoaderCache;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class GlideCache implements ImageLoaderCache {

    final private Context context;

    public GlideCache(Context context) {
        this.context = context;
    }

    @Override
    public void clearDiskMemory() {
        // Glide's clearDiskCache must not run on the main thread, so it runs on the IO scheduler.
        // Success or failure is only logged, under GlideImageLoader's tag.
        Completable.fromAction(() -> GlideApp.get(context).clearDiskCache())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> Log.d(GlideImageLoader.class.getSimpleName(), "ImageLoaderCache cleaned"),
                        e -> Log.d(GlideImageLoader.class.getSimpleName(), "Can't clean cache"));
    }

    @Override
    public void clearRAMemory() {
        // Unlike the disk cache, Glide's clearMemory must be called on the main thread, so this
        // runs on the caller's thread with no scheduler.
        GlideApp.get(context).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        GlideApp.get(context).onTrimMemory(level);
    }
}

/*
 * Works out how many bytes an in-memory cache may use and how many objects of a given size fit in
 * that budget. The budget is a percentage of the app's per-process memory class, which is the
 * large-heap class when the manifest requests a large heap. If the activity service is not
 * available, a fixed default is used instead.
 */
package com.belnonex.evmelix.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CacheSizeCalculator {

    private static final float MAX_MEMORY_PERCENT = 5.0f;
    /**
     * Fallback budget of 10 MB (10,485,760 bytes).
     */
    private static final int DEFAULT_CACHE_SIZE = 10 * 1024 * 1024;

    private final Context context;

    @Inject
    public CacheSizeCalculator(Context context) {
        // Keeps the application context so that a shorter-lived context passed in is not held.
        this.context = context.getApplicationContext();
    }

    public int calculateMemoryCacheSize(float maxMemoryPercent) {
        float percent = maxMemoryPercent;
        // Raises any requested percentage below 5 up to 5, so 2.0 becomes 5.0 while 20.0 stays
        // 20.0.
        if (MAX_MEMORY_PERCENT > percent) {
            percent = MAX_MEMORY_PERCENT;
        }

        ActivityManager am = ((ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE));
        boolean largeHeap =
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        if (am != null) {
            int memoryClass = largeHeap ? am.getLargeMemoryClass() : am.getMemoryClass();
            if (percent > 0) {
                // The long cast keeps memoryClass * 1 MB from overflowing int. For example, 256 MB
                // at 5% gives 268,435,456 * 5 / 100 = 13,421,772 bytes after truncation.
                return (int) (((long) memoryClass * 1024 * 1024) * percent / 100);
            }
        }
        return DEFAULT_CACHE_SIZE;
    }

    public int calculateCachedObjectQuantity(int size, float maxMemoryPercent) {
        // Integer division truncates. A 13,421,772-byte budget with size 1,000,000 gives 13
        // objects, and a size of 0 throws ArithmeticException.
        return calculateMemoryCacheSize(maxMemoryPercent) / size;
    }
}

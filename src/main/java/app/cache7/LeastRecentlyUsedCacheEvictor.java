/*
 * Evicts cached spans, oldest touch first, to keep the summed span lengths within maxBytes. The
 * cache reports additions, removals and touches; a touch re-inserts the span under its new
 * timestamp, and each addition or announced file write triggers eviction.
 */
package app.cache7;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheEvictor;
import androidx.media3.datasource.cache.CacheSpan;

import java.util.TreeSet;

public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {

    private final long maxBytes;
    private final TreeSet<CacheSpan> spans;

    private long currentSize;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
        // Orders by last touch timestamp, breaking ties by the spans' natural order so distinct
        // spans with equal timestamps are both kept by the TreeSet.
        spans = new TreeSet<>(LeastRecentlyUsedCacheEvictor::compareByLastTouch);
    }

    @Override
    public boolean requiresCacheSpanTouches() {
        return true;
    }

    @Override
    public void onCacheInitialized() {
        // Do nothing.
    }

    @Override
    public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
        onSpanRemoved(cache, oldSpan);
        onSpanAdded(cache, newSpan);
    }

    @Override
    public void onSpanAdded(Cache cache, CacheSpan span) {
        spans.add(span);
        currentSize += span.length;
        evictUntil(cache, /* requiredSpace= */ 0);
    }

    @Override
    public void onSpanRemoved(Cache cache, CacheSpan span) {
        spans.remove(span);
        currentSize -= span.length;
    }

    @Override
    public void onStartFile(Cache cache, String key, long position, long length) {
        // A length of -1 means unknown, so no space is freed ahead of the write.
        if (length != -1L) {
            evictUntil(cache, length);
        }
    }

    private static int compareByLastTouch(CacheSpan lhs, CacheSpan rhs) {
        long lastTouchTimestampDiff = lhs.lastTouchTimestamp - rhs.lastTouchTimestamp;
        return lastTouchTimestampDiff == 0
                ? lhs.compareTo(rhs)
                : ((lhs.lastTouchTimestamp < rhs.lastTouchTimestamp) ? -1 : 1);
    }

    // Removes the least recently touched spans until the required space fits into maxBytes.
    private void evictUntil(Cache cache, long requiredSpace) {
        // Example: maxBytes 100, currentSize 80, requiredSpace 30 evicts the oldest spans until
        // the size is at most 70. Progress requires removeSpan to call back onSpanRemoved, which
        // shrinks currentSize and the set.
        while (currentSize + requiredSpace > maxBytes && !spans.isEmpty()) {
            cache.removeSpan(spans.first());
        }
    }
}

package app.cache7;

import java.io.File;

/**
 * Defines a span of data that may or may not be cached.
 */
public abstract class CacheSpan implements Comparable<CacheSpan> {

    /** The key whose span this is. */
    public final String key;
    /** The position of the span. */
    public final long position;
    /**
     * The length of the span, or -1 if it is open-ended.
     */
    public final long length;
    /** Whether the span is cached. */
    public final boolean isCached;
    /** The file corresponding to this {@link CacheSpan}, or null if it's a hole. */
    public final File file;
    /** The last touch timestamp. */
    public final long lastTouchTimestamp;

    /**
     * @param key The key to which the span belongs.
     * @param position The position of the span.
     * @param length The length of the span, or -1 if it is open-ended.
     * @param lastTouchTimestamp The timestamp when the span was last touched.
     * @param file The file corresponding to this {@link CacheSpan}, or null if it's a hole.
     */
    public CacheSpan(
            String key, long position, long length, long lastTouchTimestamp, File file) {
        this.key = key;
        this.position = position;
        this.length = length;
        // A span is cached exactly when it has a file. A hole has a null file.
        this.isCached = file != null;
        this.file = file;
        this.lastTouchTimestamp = lastTouchTimestamp;
    }

    /**
     * Compares {@code another} {@link CacheSpan} to this one, first by {@link #key}, then by
     * {@link #position}.
     *
     * @param another Another {@link CacheSpan} to be compared with this one.
     * @return The key comparison if the keys differ, otherwise {@code 0}, {@code -1} or {@code 1}
     *     as this span's position is equal to, smaller or greater than that of {@code another}.
     */
    public int compareSpan(CacheSpan another) {
        // Spans with the same key sort together. Length, file and timestamp are not compared, so
        // two spans with equal key and position compare as 0.
        if (!key.equals(another.key)) {
            return key.compareTo(another.key);
        }
        // The sign is returned instead of casting the long difference to int, which could lose it.
        // For example, positions 0 and 4294967296 differ by 2^32, which casts to 0.
        long startOffsetDiff = position - another.position;
        return startOffsetDiff == 0 ? 0 : ((startOffsetDiff < 0) ? -1 : 1);
    }

    @Override
    public int compareTo(CacheSpan another) {
        return compareSpan(another);
    }

    public boolean isHole() {
        return !isCached;
    }

    /** Whether the span is open-ended, i.e. its length is -1. */
    public boolean isOpenEnded() {
        return length == -1L;
    }

    @Override
    public String toString() {
        // -1 in the length slot means open-ended.
        return "[" + position + ", " + length + "]";
    }
}

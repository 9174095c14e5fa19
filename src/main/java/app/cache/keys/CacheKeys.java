package app.cache.keys;

public abstract class CacheKeys {

    /**
     * Milliseconds are truncated to whole seconds, so 1500 ms and 1999 ms both give time 1 and the
     * same key.
     */
    private static String buildDayKey(String key, long timeMillis) {
        return KeyHasher.hashDayKey(key, timeMillis / 1000L);
    }

    // only the end time is converted from milliseconds to seconds
    private static String buildRangeKey(String key, long start, long endMillis) {
        // The start value is passed through unchanged, so callers must supply it already in
        // seconds.
        return KeyHasher.hashRangeKey(key, start, endMillis / 1000);
    }

    /**
     * When useSingleTime is true, start is ignored and only endMillis feeds the key.
     */
    public static String buildKey(boolean useSingleTime, String key, long start, long endMillis) {
        return useSingleTime ? buildDayKey(key, endMillis) : buildRangeKey(key, start, endMillis);
    }

    /**
     * The content hash of an item: directories by their day of change, files by size and time.
     */
    public static String mHash(boolean isDirectory, String name, long contentLength, long lastModified) {
        return buildKey(isDirectory, name, contentLength, lastModified);
    }
}

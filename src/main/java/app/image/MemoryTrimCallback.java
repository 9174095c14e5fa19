package app.image;

/**
 * Reacts to memory pressure and allows cache clearing.
 */
public interface MemoryTrimCallback {

    /**
     * @param level the 'trim level' defined by Android.
     */
    void onTrimMemory(int level);

    void clearCache();
}

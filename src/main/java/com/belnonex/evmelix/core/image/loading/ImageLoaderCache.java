/*
 * Cache control: clear disk or RAM storage, or trim for a memory level.
 */
package com.belnonex.evmelix.core.image.loading;

public interface ImageLoaderCache {

    void clearDiskMemory();

    void clearRAMemory();

    void onTrimMemory(int level);

}

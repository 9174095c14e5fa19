/*
 * Frees RAM caches by memory state. LOW clears only the image loader's in-memory cache, while
 * CRITICAL also empties both thumbnail providers. OK, or any other state, does nothing.
 * onTrimMemory is a separate path that passes a platform trim level straight to the image cache.
 */
package com.belnonex.evmelix.memory_utils

import com.belnonex.evmelix.cache.RamCachedPortionProvider
import com.belnonex.evmelix.core.image.loading.ImageLoader
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider.CachedFolderThumbnailsProvider
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCachedThumbnailsProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RAMemoryCleaner @Inject constructor(
    private val imageLoader: ImageLoader,
    private val qtCache: QuickTourCachedThumbnailsProvider,
    private val autoUploadCache: CachedFolderThumbnailsProvider) {

    fun clean(state: RAMemoryState) {
        when(state) {
            RAMemoryState.LOW -> cleanImageCache()
            RAMemoryState.CRITICAL -> {
                cleanImageCache()
                cleanRamCachedPortionProviders()
            }
            else -> {}
        }
    }

    /**
     * Synchronized so concurrent trims on this singleton run one at a time; clean is not
     * synchronized and may overlap with a trim.
     */
    @Synchronized
    fun onTrimMemory(level: Int) {
        imageLoader.cache.onTrimMemory(level)
    }

    private fun cleanImageCache() {
        imageLoader.cache.clearRAMemory()
    }

    private fun cleanRamCachedPortionProviders() {
        clearCachedInstance(qtCache)
        clearCachedInstance(autoUploadCache)
    }

    /**
     * Pending jobs are cleared before the cached entries, so that both are emptied on the same
     * provider.
     */
    private fun clearCachedInstance(provider: RamCachedPortionProvider<*,*>) {
        provider.clearAllJobs()
        provider.clearCache()
    }

}

/*
 * Clears quick-tour thumbnail data held by the cached provider, either the entries for one path or
 * everything.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider

import com.belnonex.evmelix.cache.CacheableDTO

import javax.inject.Inject

class QuickTourCleaner @Inject constructor(
    private val qtCachedProvider: QuickTourCachedThumbnailsProvider
) {
    fun clearCachedPath(path: String?) {
        // A null path clears nothing; otherwise the path string itself becomes the cache key to
        // remove.
        path?.let { CacheableDTO { it } }?.let { qtCachedProvider.removeDataKeyOccurrences(it) }
    }

    fun clearAllCache() {
        qtCachedProvider.run {
            clearAllJobs()
            clearCache()
        }
    }
}

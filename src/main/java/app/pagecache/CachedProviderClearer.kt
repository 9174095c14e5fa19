package app.pagecache

import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCachedThumbnailsProvider as CachedThumbnailsProvider


class CachedProviderClearer(
    private val qtCachedProvider: CachedThumbnailsProvider
) {
    fun clear() {
        // Invalidation runs before eviction so entries still in the cache are dropped only after
        // they stop being served.
        qtCachedProvider.clearAllJobs()
        qtCachedProvider.clearCache()
    }
}

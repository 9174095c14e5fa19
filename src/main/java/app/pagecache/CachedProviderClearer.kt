package app.pagecache

// The quick tour thumbnail cache that the graph holds, as app.battery.CacheTrimmer takes it.
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCachedThumbnailsProvider

class CachedProviderClearer(
    private val qtCachedProvider: QuickTourCachedThumbnailsProvider
) {
    fun clear() {
        // Invalidation runs before eviction so entries still in the cache are dropped only after
        // they stop being served.
        qtCachedProvider.clearAllJobs()
        qtCachedProvider.clearCache()
    }
}

package app.pagecache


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

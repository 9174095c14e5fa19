/*
 * Clears in-memory caches according to a memory level. CRITICAL clears the image loader's cache
 * and then the thumbnail and auto-upload caches, LOW clears only the image cache, and any other
 * level does nothing. trimMemory passes a raw trim level to the image loader's trim callbacks.
 */
package app.battery

import android.annotation.SuppressLint
import app.cache6.BaseCache
import app.image.ImageRequest
import app.list.ListLoader
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCachedThumbnailsProvider

class CacheTrimmer(
  private val imageLoader: ImageRequest,
  private val qtCache: QuickTourCachedThumbnailsProvider,
  private val autoUploadCache: ListLoader
) {

  private fun clearCaches() {
    // The thumbnail cache drops its running jobs before its entries, as CachedProviderClearer does.
    qtCache.clearAllJobs()
    qtCache.clearCache()
    clearCache(autoUploadCache)
  }

  private fun clearImageCache() = imageLoader.trimCallbacks.clearCache()

  private fun clearCache(cache: BaseCache) {
    // Reset runs before clear for each cache.
    cache.reset()
    cache.clear()
  }

  fun onMemoryState(state: BatteryLevel) = when (state) {
    BatteryLevel.CRITICAL -> {
      clearImageCache()
      clearCaches()
    }
    BatteryLevel.LOW -> clearImageCache()
    else -> {}
  }

  /**
   * Synchronized serializes concurrent trimMemory calls on one instance; onMemoryState takes no
   * lock.
   */
  @SuppressLint("CheckResult")
  @Synchronized
  fun trimMemory(level: Int) = imageLoader.trimCallbacks.onTrimMemory(level)
}

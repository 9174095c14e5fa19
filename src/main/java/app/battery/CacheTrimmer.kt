package app.battery

import android.annotation.SuppressLint
import app.cache6.BaseCache
import app.image.ImageRequest
import app.list.ListLoader
import app.pagecache.CachedThumbnailsProvider

class CacheTrimmer(
  private val imageLoader: ImageRequest,
  private val qtCache: CachedThumbnailsProvider,
  private val autoUploadCache: ListLoader
) {

  private fun clearCaches() {
    clearCache(qtCache)
    clearCache(autoUploadCache)
  }

  private fun clearImageCache() = imageLoader.trimCallbacks.clear()

  private fun clearCache(cache: BaseCache) {
    // Release runs before clear for each cache.
    cache.release()
    cache.clear()
  }

  /**
   * CRITICAL clears everything LOW clears plus the thumbnail and list caches; OK does nothing.
   */
  fun onMemoryState(state: BatteryLevel) = when (state) {
    BatteryLevel.CRITICAL -> {
      clearImageCache()
      clearCaches()
    }
    BatteryLevel.LOW -> clearImageCache()
    else -> {}
  }

  /**
   * Synchronized so that overlapping trim requests run one at a time.
   */
  @SuppressLint("CheckResult")
  @Synchronized
  fun trimMemory(level: Int) = imageLoader.trimCallbacks.onTrimMemory(level)
}

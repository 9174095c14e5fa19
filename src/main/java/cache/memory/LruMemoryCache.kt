/*
 * In-memory LRU cache whose capacity counts bytes for Bitmap and ByteArray values and one unit for
 * any other value.
 */
package cache.memory

import android.graphics.Bitmap
import android.util.LruCache
import imaging.ImageProcessor2

class LruMemoryCache : ImageProcessor2 {
    companion object {
        /**
         * Total capacity, measured in the units that sizeOf returns; 33554432 equals 32 × 1024 ×
         * 1024.
         */
        private const val CACHE_SIZE = 33554432
    }

    val lruCache: LruCache<Any, Any> = object : LruCache<Any, Any>(CACHE_SIZE) {
        override fun sizeOf(key: Any, value: Any): Int = when (value) {
            is Bitmap -> value.byteCount
            is ByteArray -> value.size
            else -> 1
        }
    }
}

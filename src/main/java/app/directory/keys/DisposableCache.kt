/*
 * Holds Disposables in one process-wide map, in insertion order, so that disposeAll can dispose
 * all of them together. Each add stamps its entry with the current time, and each insert may drop
 * the eldest entry once it has aged past expiryMillis.
 */
package app.directory.keys

import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.Disposable

object DisposableCache {

    @JvmStatic
    val expiryMillis = TimeUnit.MINUTES.toMillis(15)

    /**
     * Equality covers both fields, so two Disposables with the same hashCode overwrite each other
     * only when they are added in the same millisecond.
     */
    private data class CacheKey(
        val id: Int,
        val timeMillis: Long
    ) {
        override fun toString(): String {
            return "MapKey(id=$id, time=$timeMillis)"
        }
    }

    private val cache: MutableMap<CacheKey, Disposable> =
        object : LinkedHashMap<CacheKey, Disposable>() {

            // Drops the eldest entry once it is older than expiryMillis.
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<CacheKey, Disposable>?): Boolean {
                // For example, with the 15-minute expiry, an eldest key stamped 16 minutes ago is
                // dropped and one stamped 14 minutes ago is kept.
                val minCachableTime = System.currentTimeMillis() - expiryMillis
                // A null eldest counts as time 0, which is always older than the cutoff.
                val eldestTime = eldest?.key?.timeMillis ?: 0L
                return minCachableTime > eldestTime
            }
        }

    @Synchronized
    fun add(disposable: Disposable) {
        cache[CacheKey(disposable.hashCode(), System.currentTimeMillis())] = disposable
    }

    @Synchronized
    fun disposeAll() {
        cache.values.forEach {
            it.dispose()
        }
        // Clearing after dispose leaves the map empty for later adds.
        cache.clear()
    }
}

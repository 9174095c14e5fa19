package app.storage.predicates

import java.util.concurrent.TimeUnit

/**
 * How long a fetched user space figure is reused, and the free space that must remain after the
 * files are added (the same 100 MiB reserve the copy command keeps; the quota is re-read after a
 * minute, as the quota controller does).
 */
object SpaceCacheConfig {
    private val CACHE_DURATION_MILLIS = TimeUnit.MINUTES.toMillis(1)
    private const val REQUIRED_FREE_BYTES = 100L * 1024 * 1024

    fun cacheDurationMillis(): Long = CACHE_DURATION_MILLIS

    fun requiredFreeBytes(): Long = REQUIRED_FREE_BYTES
}

/*
 * Checks that the account's available space exceeds the total size of a file list plus a required
 * margin from SpaceCacheConfig. The available figure is cached and refetched with a blocking call
 * once the cache duration passes. The cache methods are synchronized, so refreshes do not overlap.
 */
package app.storage.predicates

import app.file.transfer.SpaceInfoRepository
import app.filter4.Predicate
import app.model.FileInfo2
import app.quota.StorageQuotaImpl

class UserSpacePredicate(private val getUserSpaceInfo: SpaceInfoRepository) :
    Predicate<List<FileInfo2>> {
    private var cachedSpaceBytes: Long = 0
    /**
     * Starting at zero means the first getCachedSpace call always refreshes.
     */
    private var lastRefreshMillis: Long = 0

    @Synchronized
    private fun refreshSpaceInfo() {
        cachedSpaceBytes = getUserSpaceInfo.fetchSpaceInfo()
            .map { quota: StorageQuotaImpl -> quota.availableSpace }
            .blockingGet()
        lastRefreshMillis = System.currentTimeMillis()
    }

    @Synchronized
    private fun getCachedSpace(): Long {
        if (System.currentTimeMillis() > lastRefreshMillis + SpaceCacheConfig.cacheDurationMillis()) {
            refreshSpaceInfo()
        }
        return cachedSpaceBytes
    }

    override fun test(info: List<FileInfo2>): Boolean {
        return hasEnoughSpace(info)
    }

    fun hasEnoughSpace(value: List<FileInfo2>): Boolean {
        // Example: sizes 3 and 5 sum to 8; with a margin of 2, available space must exceed 10. An
        // empty list needs only the margin.
        val totalRequiredSpace = value.fold(0L) { acc, fileInfo -> acc + fileInfo.size }
        val availableSpace = getCachedSpace()
        return availableSpace > totalRequiredSpace + SpaceCacheConfig.requiredFreeBytes()
    }
}

package app.job.factory

import settings.keys.PathProvider
import util.lrucache.LruMap

/**
 * The caching is done by pairing input parameters of the directory name encryption. To find a hashed directory name.
 * - Parent directory path (in enc format)
 * - Directory name (in dec format)
 */
object DirNameCache {
    /**
     * Holds at most five entries; older pairs are evicted, so a miss only means the name is
     * computed again.
     */
    private val cache = LruMap<String, String>(5)

    /**
     * The separator between parent path and name keeps keys for different parent/name splits apart
     * in most cases.
     */
    private fun joinCacheKey(parentPath: String, name: String) = parentPath + PathProvider.SEPARATOR + name

    fun getCachedDirName(encryptedParentDirPath: String, decryptedDirName: String): String? {
        val key = joinCacheKey(encryptedParentDirPath, decryptedDirName)
        return cache[key]
    }

    fun putCachedDirName(encryptedParentDirPath: String, decryptedDirName: String, encryptedDirName: String) {
        val key = joinCacheKey(encryptedParentDirPath, decryptedDirName)
        cache[key] = encryptedDirName
    }
}

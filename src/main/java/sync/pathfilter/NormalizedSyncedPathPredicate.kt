package sync.pathfilter

import app.filter7.PathFilter
import settings.keys.CipherTransform

/**
 * Runs a path through the transform before the root check; a null transform result is compared as
 * an empty string.
 */
class NormalizedSyncedPathPredicate(
        private val pathUtils: CipherTransform,
        private val syncedFoldersRootPathPredicate: RootPathPredicate
) : PathFilter {

    fun isSyncedRootPath(value: String): Boolean {
        val cleanedPath = pathUtils.transform(value) ?: ""
        return syncedFoldersRootPathPredicate.isRootPath(cleanedPath)
    }

    /**
     * Throws ClassCastException for input that is not a String.
     */
    override fun test(input: Any?): Boolean {
        return isSyncedRootPath(input as String)
    }
}

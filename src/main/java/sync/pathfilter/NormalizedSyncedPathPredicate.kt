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
     * Untyped input reaches this through PathFilter.test(Object), which throws ClassCastException
     * for input that is not a String.
     */
    override fun test(path: String): Boolean {
        return isSyncedRootPath(path)
    }
}

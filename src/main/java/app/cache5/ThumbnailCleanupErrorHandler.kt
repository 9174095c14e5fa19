/*
 * Logs failures from ThumbnailCacheCleaner's deletion, tagged with that class's simple name.
 */
package app.cache5

import app.log.Log2

object ThumbnailCleanupErrorHandler {
    fun onError(error: Throwable) {
        Log2.errorWithException(ThumbnailCacheCleaner::class.java.simpleName, error)
    }
}

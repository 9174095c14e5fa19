/*
 * Logs errors from FileCacheCleaner's background walk, tagged with that class's simple name.
 */
package app.cache5

import app.log.Log2

object FileCleanupErrorHandler {
    fun onError(error: Throwable) {
        Log2.errorWithException(FileCacheCleaner::class.java.simpleName, error)
    }
}

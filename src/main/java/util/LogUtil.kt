package util

import timber.log.Timber

/**
 * Error logging of the preview pages, through Timber.
 */
object LogUtil {
    fun error(error: Throwable, message: String) {
        Timber.e(error, message)
    }
}

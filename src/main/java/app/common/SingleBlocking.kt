package app.common

import io.reactivex.rxjava3.core.Single

/**
 * Waits for a Single on the calling thread; a failure gives null instead of an exception.
 */
object SingleBlocking {

    @JvmStatic
    fun <T : Any> getOrNull(single: Single<T>): T? =
        try {
            single.blockingGet()
        } catch (e: RuntimeException) {
            null
        }
}

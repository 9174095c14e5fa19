package app.datastore

import androidx.datastore.core.CorruptionException

/**
 * Implements [androidx.datastore.core.CorruptionHandler] for the data corruption scenario
 *
 * Provides [androidx.datastore.core.CorruptionHandler.handleCorruption] to handle this case
 *
 * @property produceNewData Callback to produce default data
 *
 */
class CorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) :
    androidx.datastore.core.CorruptionHandler<T> {
    /**
     * Whatever the callback returns is used in place of the unreadable data; if the callback
     * throws, the exception reaches the caller unchanged.
     */
    override suspend fun handleCorruption(e: CorruptionException): T {
        return produceNewData(e)
    }
}

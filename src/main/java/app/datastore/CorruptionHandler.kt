package app.datastore

import androidx.datastore.core.CorruptionException

/**
 * Implements [q0.a_2] for the data corruption scenario
 *
 * Provides [q0.a_2.a] to handle this case
 *
 * @property produceNewData Callback to produce default data
 *
 */
class CorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) :
    q0.a_2<T> {
    /**
     * Whatever the callback returns is used in place of the unreadable data; if the callback
     * throws, the exception reaches the caller unchanged.
     */
    override suspend fun a(e: CorruptionException): T {
        return produceNewData(e)
    }
}

package app.upload.api

import io.reactivex.rxjava3.core.Single

/**
 * Reads the free space of the local storage, in bytes, when the Single is subscribed.
 */
interface FreeSpaceSource {
    operator fun invoke(): Single<Long>
}

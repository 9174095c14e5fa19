package app.upload.api

import io.reactivex.rxjava3.core.Single

/**
 * Reads the free space left in the user's account, in bytes, when the Single is subscribed.
 */
interface StorageQuotaSource {
    operator fun invoke(): Single<Long>
}

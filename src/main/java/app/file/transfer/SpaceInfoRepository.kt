/*
 * Turns a user-scope quota request into a single storage quota. The request's Result is unwrapped,
 * and its value is parsed by StorageQuotaImpl.create.
 */
package app.file.transfer

import android.content.Context
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.quota.StorageQuotaImpl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import quota.QuotaRepository
import quota2.QuotaRequestFactory
import app.model5.TimedEntity
import session.Result
import settings.keys.KeyNames

/**
 * Fetches the space information of the user scope.
 *
 * @property apiClientWrapper client used for the quota request
 * @property context passed to [StorageQuotaImpl.create]
 * @property pathProvider passed to [StorageQuotaImpl.create]
 */
class SpaceInfoRepository(
    private val apiClientWrapper: ApiClientWrapper,
    private val context: Context,
    private val pathProvider: KeyNames
) {

    /**
     * The produced item is cast to Result without a check. A Result without a value fails with its
     * own error, and firstOrError keeps only the first outcome.
     */
    fun fetchSpaceInfo(): Single<StorageQuotaImpl> = QuotaRequestFactory(apiClientWrapper)
        .createQuotaRequest(QuotaRepository.userScope)
        .produce()
        .flatMap { quotaGatewayResult ->
            (quotaGatewayResult as Result).value
                ?.let {
                    // A null from create means the list could not be parsed, and it becomes a
                    // RuntimeException.
                    StorageQuotaImpl.create(context, it as List<TimedEntity>, pathProvider)
                        ?.let { storageQuota -> Observable.just(storageQuota) }
                        ?: Observable.error(RuntimeException("Can't parse user space info"))
                }
                ?: Observable.error(quotaGatewayResult.error)
        }
        .firstOrError()
}

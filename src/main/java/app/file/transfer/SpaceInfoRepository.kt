package app.file.transfer

import android.content.Context
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.functional.Producer
import app.quota.StorageQuota
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import quota.QuotaRepository
import quota2.QuotaRequestFactory
import settings.keys.PathProvider

/**
 * Fetches the space information of the user scope.
 *
 * @property apiClientWrapper client used for the quota request
 * @property context passed to [StorageQuota.create]
 * @property pathProvider passed to [StorageQuota.create]
 */
class SpaceInfoRepository(
    private val apiClientWrapper: ApiClientWrapper,
    private val context: Context,
    private val pathProvider: PathProvider
) : Producer {

    /**
     * Converts the quota Result into a Single: a value becomes a StorageQuota, a missing value
     * fails with the wrapped error, and only the first emission is used.
     */
    override fun fetchSpaceInfo(): Single<StorageQuota> = QuotaRequestFactory(apiClientWrapper)
        .createQuotaRequest(QuotaRepository.userScope)
        .produce()
        .i0 { quotaGatewayResult ->
            quotaGatewayResult.value
                ?.let {
                    // A null from create means the response could not be turned into a quota, so
                    // it is reported as a parse error.
                    StorageQuota.create(context, it, pathProvider)
                        ?.let { storageQuota -> Observable.just(storageQuota) }
                        ?: Observable.error(RuntimeException("Can't parse user space info"))
                }
                ?: Observable.error(quotaGatewayResult.error)
        }
        .firstOrError()
}

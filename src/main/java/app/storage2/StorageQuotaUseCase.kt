/*
 * Fetches the user's available storage space as a Single. It builds a quota request for the user
 * scope and takes its first emitted Result. It then unwraps the value or error from that Result
 * and parses the value with StorageQuotaImpl. The Single emits availableSpace, or fails when
 * parsing yields null.
 */
package app.storage2

import android.content.Context
import app.quota.StorageQuotaImpl
import app.upload.api.StorageQuotaSource
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.model5.TimedEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import quota.QuotaRepository
import quota2.QuotaRequestFactory
import session.Result
import settings.keys.KeyNames

class StorageQuotaUseCase(
    private val context: Context,
    private val pathProvider: KeyNames,
    private val apiClientWrapper: ApiClientWrapper
) : StorageQuotaSource {

    /**
     * firstOrError fails if the request completes without an item. A failed cast inside the
     * flatMap lambdas is delivered by RxJava as an error of the Single.
     */
    override operator fun invoke(): Single<Long> =
        (QuotaRequestFactory(apiClientWrapper)
            .createQuotaRequest(QuotaRepository.userScope)
            .produce() as Observable<*>)
            .firstOrError()
            .flatMap { toResultSingle(it as Result) }
            .flatMap {
                val userSpaceInfo =
                    StorageQuotaImpl.create(context, it as List<TimedEntity>, pathProvider)
                if (userSpaceInfo != null) {
                    Single.just(userSpaceInfo.availableSpace)
                } else {
                    Single.error(RuntimeException("Can't parse user space info"))
                }
            }

    /**
     * Emits the Result's value when it is non-null; otherwise it fails with the Result's error.
     */
    private fun toResultSingle(result: Result) = result.value?.let { Single.just(it) }
        ?: Single.error(
            result.error
        )
}

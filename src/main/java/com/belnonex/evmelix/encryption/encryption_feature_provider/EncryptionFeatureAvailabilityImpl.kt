/*
 * Answers, as a Single<Boolean>, whether the encryption feature flag is on in the features fetched
 * from the gateway. available() defers all work to subscription time and starts it on the injected
 * scheduler. loadEncryptionFeatureAvailability checks the network synchronously first, then runs
 * the gateway request on the io scheduler and handles its result on the Android main thread.
 * parseResult turns that result into exactly one success or error on the same emitter.
 */
package com.belnonex.evmelix.encryption.encryption_feature_provider

import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.core.api.bll.features.FeaturesGatewayFactory
import com.belnonex.evmelix.core.api.dal.Features
import com.belnonex.evmelix.core.utils.availability.Availability
import com.belnonex.evmelix.core.utils.availability.RxAvailability
import com.belnonex.evmelix.core.utils.kotlin.extension.checkedOnError
import com.belnonex.evmelix.core.utils.kotlin.extension.checkedOnSuccess
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EncryptionFeatureAvailabilityImpl @JvmOverloads constructor(
    private val networkAvailability: Availability,
    private val featuresGatewayFactory: FeaturesGatewayFactory,
    private val scheduler: Scheduler = Schedulers.computation()
) : RxAvailability {

    override fun available(): Single<Boolean> =
        Single
            .create<Boolean> { singleSubscriber ->
                loadEncryptionFeatureAvailability(singleSubscriber)
            }
            .subscribeOn(scheduler)

    private fun loadEncryptionFeatureAvailability(singleSubscriber: SingleEmitter<Boolean>) {
        // When offline, no gateway request is made and the Single fails at once with
        // NoInternetConnectionException.
        if (networkAvailability.available()) {
            // The inner subscription is tied to the emitter, so disposing the outer Single
            // cancels this request.
            singleSubscriber.setDisposable(featuresGatewayFactory.create().execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    parseResult(result, singleSubscriber)
                })
        } else {
            singleSubscriber.checkedOnError(NoInternetConnectionException())
        }
    }

    /**
     * The branch order makes an error win even if a result is also present; with neither set, the
     * Single fails with "Result is empty".
     */
    private fun parseResult(result: DomainGatewayResult<Features>, singleSubscriber: SingleEmitter<Boolean>) {
        when {
            result.error != null -> singleSubscriber.checkedOnError(Exception(result.error.message))
            // Only the success path checks disposal: a disposed emitter with a result gets no
            // emission at all.
            result.result != null -> if (!singleSubscriber.isDisposed) {
                // Emits the feature flag's own value, so a result with the flag off is a success
                // with false, not an error.
                if (result.result.encryptionFeatureEnabled) {
                    singleSubscriber.checkedOnSuccess(true)
                } else {
                    singleSubscriber.checkedOnSuccess(false)
                }
            }
            else -> singleSubscriber.checkedOnError(Exception("Result is empty"))
        }
    }
}

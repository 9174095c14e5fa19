/*
 * Reports whether the encryption feature is enabled, and fails at once when there is no network.
 * availability runs fetchFeature on the injected scheduler, computation by default. When
 * connected, fetchFeature subscribes to the presenter's produce stream on the io scheduler and
 * observes it on the main thread. deliverResult then turns each Result into a success, an error,
 * or an empty-result error. Emissions after the first are ignored by the emitter.
 */
package feature

import app.features.PresenterSource
import app.model.Features
import app.util.errorMaybeSafely
import app.util.successMaybeSafely
import availability.EncryptionFeatureAvailability
import availability.NetworkAvailability
import com.belnonex.evmelix.domain.network.exception.NoInternetConnectionException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import session.Result

/**
 * Feature availability gated by network connectivity.
 * When network is available, delegates to the presenter;
 * otherwise emits [NoInternetConnectionException].
 */
class NetworkGatedFeature @JvmOverloads constructor(
    private val networkAvailability: NetworkAvailability,
    private val featuresGatewayFactory: PresenterSource,
    private val scheduler: Scheduler = Schedulers.computation(),
) : EncryptionFeatureAvailability {

    override fun availability(): Single<Boolean> {
        return Single.create<Boolean> { singleSubscriber ->
            fetchFeature(singleSubscriber)
        }.subscribeOn(scheduler)
    }

    private fun fetchFeature(singleSubscriber: SingleEmitter<Boolean>) {
        // Connectivity is checked once per subscription, on the scheduler's thread, so a reconnect
        // later does not retry.
        if (networkAvailability.isAvailable()) {
            // Attaching the inner subscription to the emitter means that disposing the returned
            // Single also disposes the presenter stream.
            singleSubscriber.setDisposable(featuresGatewayFactory.getPresenter()
                .produce()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { deliverResult(it as Result, singleSubscriber) })
        } else {
            singleSubscriber.errorMaybeSafely(NoInternetConnectionException())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliverResult(result: Result, singleSubscriber: SingleEmitter<Boolean>) {
        // The error is checked first, so it wins even when a value is also set. A Result with
        // neither an error nor a value ends in "Result is empty".
        when {
            result.error != null ->
                singleSubscriber.errorMaybeSafely(Exception(result.error!!.message))
            result.value != null ->
                if (!singleSubscriber.isDisposed()) {
                    // The success value mirrors encryptionFeatureEnabled: true gives true, and
                    // false gives false.
                    if ((result.value as Features).encryptionFeatureEnabled) {
                        (singleSubscriber as SingleEmitter<Any>).successMaybeSafely(true)
                    } else {
                        (singleSubscriber as SingleEmitter<Any>).successMaybeSafely(false)
                    }
                }
            else ->
                singleSubscriber.errorMaybeSafely(Exception("Result is empty"))
        }
    }
}

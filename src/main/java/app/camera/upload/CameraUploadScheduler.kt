/*
 * Decides, once per start() call, whether queued camera uploads may resume. Network-state changes
 * are filtered down to online states, and each one is checked against the API by the ping
 * function. Errors resubscribe the chain through the retry policy, and the first state that gets
 * through is delivered two seconds late on the main thread. That state's Wi-Fi flag and the upload
 * settings then decide whether the resume-all broadcast is sent.
 */
package app.camera.upload

import android.content.Context
import android.content.Intent
import app.auth.OAuthTokenStorage
import app.log.Log2
import app.network2.ConnectionHolder
import app.network2.NetworkStateBundle
import app.operation.NotificationAction
import app.rx.transformers.RetryWithDelay
import netstate.NetworkStateReader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.reactivestreams.Publisher
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import java.util.concurrent.TimeUnit

class CameraUploadScheduler(
    private val context: Context,
    private var cameraUploadPingFunction: CameraUploadPingFunction<NetworkStateBundle>,
    private val preferenceManager: OAuthTokenStorage,
    private val preferenceSettingsManager: PreferenceSettingsManager,
    private val networkStateChangeObserver: ConnectionHolder
) {
    fun start() {
        // Without a refresh token no pipeline is built, so nothing is pinged or broadcast.
        if (preferenceManager.hasRefreshToken()) {
            buildPingPipeline()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { networkState ->
                        if (isUploadAllowed(networkState.isWifiAvailable)) {
                            context.sendBroadcast(Intent(NotificationAction.RESUME_ALL.action))
                        }
                    },
                    {
                        // This is reached when the pipeline fails past the retry policy, and the
                        // error itself is not logged.
                        Log2.error(javaClass.simpleName, "Error getting network state")
                    }
                )
        }
    }

    // Emits the first network state for which the device is connected and the API answers, retrying with delay
    private fun buildPingPipeline(): Observable<NetworkStateBundle> =
        observeNetworkState()
            .filter { NetworkStateReader.read(context).isOnline }
            .flatMap(cameraUploadPingFunction)
            .toFlowable(BackpressureStrategy.LATEST)
            .retryWhen { errors -> backoffPolicy.apply(errors) as Publisher<*> }
            .delay(timeoutSeconds, TimeUnit.SECONDS)
            .take(1)
            .toObservable()

    private fun observeNetworkState() = networkStateChangeObserver.observeNetworkState()
    /**
     * For example, with upload enabled, no Wi-Fi and mobile upload disabled, this gives false;
     * enabling mobile upload makes it true.
     */
    private fun isUploadAllowed(isWifiAvailable: Boolean) =
        preferenceSettingsManager.isCameraUploadEnabled() &&
                (isWifiAvailable || preferenceSettingsManager.isCameraUploadMobileEnabled())

    private val backoffPolicy = RetryWithDelay(8, 1000)
    /**
     * The delay comes after the retry, so even the first good state waits two seconds before
     * take(1) completes the chain.
     */
    private val timeoutSeconds = 2L
}

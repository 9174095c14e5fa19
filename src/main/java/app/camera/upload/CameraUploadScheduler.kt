package app.camera.upload

import android.content.Context
import android.content.Intent
import app.auth.OAuthTokenStorage
import app.log.Log2
import app.network2.ConnectionHolder
import app.network2.ConnectionState
import app.operation.NotificationAction
import app.rx.transformers.RetryWithDelay
import app.util.NetworkUtils
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import java.util.concurrent.TimeUnit
import qq.s_2

class CameraUploadScheduler(
    private val context: Context,
    private var cameraUploadPingFunction: CameraUploadPingFunction<ConnectionState>,
    private val preferenceManager: OAuthTokenStorage,
    private val preferenceSettingsManager: PreferenceSettingsManager,
    private val networkStateChangeObserver: ConnectionHolder
) {
    fun start() {
        // Without a stored refresh token start() does nothing, so no network pipeline is built.
        if (preferenceManager.hasRefreshToken()) {
            buildPingPipeline()
                .i1(Nq.a_2.d())
                .E0(pq.b_2.e())
                .f1(
                    { networkState ->
                        if (isUploadAllowed(networkState.isWifiAvailable)) {
                            // Resume is broadcast only if camera upload is enabled and either
                            // Wi-Fi is available or mobile data upload is allowed.
                            context.sendBroadcast(Intent(NotificationAction.RESUME_ALL.action))
                        }
                    },
                    {
                        // A failure is only logged, so no resume broadcast is sent for it.
                        Log2.error(javaClass.simpleName, "Error getting network state")
                    }
                )
        }
    }

    // Emits the first network state for which the device is connected and the API answers, retrying with delay
    private fun buildPingPipeline(): s_2<ConnectionState> =
        observeNetworkState()
            .e0 { NetworkUtils.isNetworkAvailable(context) }
            .i0(cameraUploadPingFunction)
            .r1(qq.a_2.LATEST)
            .T(backoffPolicy)
            .j(timeoutSeconds, TimeUnit.SECONDS)
            .k0(1)
            .n0()

    private fun observeNetworkState() = networkStateChangeObserver.observeChanges()
    /**
     * Mobile data permission is consulted only when Wi-Fi is unavailable.
     */
    private fun isUploadAllowed(isWifiAvailable: Boolean) =
        preferenceSettingsManager.isCameraUploadEnabled() &&
                (isWifiAvailable || preferenceSettingsManager.isMobileDataUploadAllowed())

    /**
     * These are plain properties set during construction, so they exist before start() can be
     * called.
     */
    private val backoffPolicy = RetryWithDelay(8, 1000)
    private val timeoutSeconds = 2L
}

/*
 * Turns camera-upload settings actions into analytics use cases and passes each to the shared
 * SelectionCallback through update, always with a freshly built CameraUpload screen state. Toggles
 * map true and false to separate enabled and disabled events. flush sends the same screen state
 * through select without a use case.
 */
package app.analytics6

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import app.ui.network.NetworkType
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback

class CameraUploadTracker(
    private val eventTracker: SelectionCallback<Any?, Any?>,
    private val context: Context
) {
    fun trackOpen() = track(UseCase.CameraUploadOpened())

    fun trackClose() = track(UseCase.CameraUploadClosed())

    fun trackSkip() = track(UseCase.Skipped())

    /**
     * Only WIFI_AND_MOBILE and WIFI produce an event; any other network type is silently dropped.
     * At most one branch can match.
     */
    fun trackUploadType(type: NetworkType) {
        if (type == NetworkType.WIFI_AND_MOBILE) {
            track(UseCase.CameraUploadTypeWifiMobile())
        }
        if (type == NetworkType.WIFI) {
            track(UseCase.CameraUploadTypeWifi())
        }
    }

    fun trackReset() = track(UseCase.CameraUploadReset())

    fun trackVideoToggle(enabled: Boolean) {
        if (enabled) {
            track(UseCase.CameraUploadVideoEnabled())
        } else {
            track(UseCase.CameraUploadVideoDisabled())
        }
    }

    fun trackWifiToggle(enabled: Boolean) {
        if (enabled) {
            track(UseCase.CameraUploadWifiOnlyEnabled())
        } else {
            track(UseCase.CameraUploadWifiOnlyDisabled())
        }
    }

    fun flush() {
        eventTracker.select(buildEventConfig())
    }

    private fun track(useCase: UseCase) {
        eventTracker.update(buildEventConfig(), useCase)
    }

    /**
     * Public, unlike the other trackers' builders, and rebuilt on every call with the Android
     * environment parameters.
     */
    fun buildEventConfig() = ScreenState.CameraUpload()
        .setParamsProvider(AndroidEnvironment(context))
}

/*
 * Reports upload-settings analytics to a shared SelectionCallback, which can also be switched on
 * or off here. Each event goes through update with a fresh UploadSettings screen state.
 */
package app.analytics6

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback

class UploadSettingsTracker(
    private val context: Context,
    private val eventTracker: SelectionCallback<Any?, Any?>
) {
    fun setTrackingEnabled(enabled: Boolean) = eventTracker.setEnabled(enabled)

    /**
     * Same effect as track(UseCase.UploadSettingsMenuOpened()).
     */
    fun trackDefault() =
        eventTracker.update(buildEventConfig(), UseCase.UploadSettingsMenuOpened())

    /**
     * Maps a numeric mode to an event: 1 gives UploadModeAll, 2 gives UploadModeWifiOnly, and
     * anything else, such as 0 or 3, falls back to UploadMode.
     */
    fun trackMode(mode: Int) = when (mode) {
        1 -> track(UseCase.UploadModeAll())
        2 -> track(UseCase.UploadModeWifiOnly())
        else -> track(UseCase.UploadMode())
    }

    fun trackFlag(active: Boolean) =
        if (active) track(UseCase.UploadFlagEnabled()) else track(UseCase.UploadFlagDisabled())

    fun track(event: UseCase) {
        eventTracker.update(buildEventConfig(), event)
    }

    fun flush() {
        eventTracker.select(buildEventConfig())
    }

    fun buildEventConfig() =
        ScreenState.UploadSettings().setParamsProvider(AndroidEnvironment(context))
}

/*
 * Records sync-settings analytics through a shared SelectionCallback. Start, stop and toggle calls
 * send a use case through update with a SyncSettings screen state, whose parameters come from a
 * DecoratorChain wrapping the Android environment.
 */
package app.analytics6

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import query.attributes.DecoratorChain
import ui.callback.SelectionCallback

class SyncSettingsTracker(
    private val eventTracker: SelectionCallback<Any?, Any?>,
    private val context: Context
) {
    fun trackStart() = track(UseCase.SyncSettingsStarted())

    fun trackStop() = track(UseCase.SyncSettingsStopped())

    /**
     * Despite its name this sends a Skipped event through update; flushSettings is the one that
     * calls select.
     */
    fun flush() {
        track(UseCase.Skipped())
    }

    fun flushSettings() {
        eventTracker.select(buildEventConfig(context))
    }

    /**
     * true sends SyncFilesEnabled and false sends SyncFoldersDisabled.
     */
    fun trackSyncToggle(active: Boolean) {
        if (active) {
            track(UseCase.SyncFilesEnabled())
        } else {
            track(UseCase.SyncFoldersDisabled())
        }
    }

    fun trackPhotoToggle(active: Boolean) {
        if (active) {
            track(UseCase.SyncPhotosEnabled())
        } else {
            track(UseCase.SyncPhotosDisabled())
        }
    }

    private fun buildEventConfig(context: Context) = ScreenState.SyncSettings()
        .setParamsProvider(
            DecoratorChain()
                .decorate(AndroidEnvironment(context))
        )

    private fun track(useCase: UseCase) {
        eventTracker.update(buildEventConfig(context), useCase)
    }
}

/*
 * Sends backup screen analytics through a shared SelectionCallback. Each start, stop or reset call
 * goes to update with a new Backup screen state, and flush calls select.
 */
package app.analytics6

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback

class BackupTracker(
    private val eventTracker: SelectionCallback<Any?, Any?>,
    private val context: Context
) {
    fun trackBackupStart() = track(UseCase.BackupStart())

    fun trackBackupStop() = track(UseCase.BackupStop())

    fun trackBackupReset() = track(UseCase.BackupReset())

    fun flush() {
        eventTracker.select(buildEventConfig())
    }

    private fun track(useCase: UseCase) {
        eventTracker.update(buildEventConfig(), useCase)
    }

    /**
     * A new screen state carrying the Android environment parameters is built for every call, so
     * no screen state is shared between events.
     */
    private fun buildEventConfig() = ScreenState.Backup()
        .setParamsProvider(AndroidEnvironment(context))
}

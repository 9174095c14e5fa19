package analytics

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import javax.inject.Inject

/**
 * Tracks the list of available backups: the page view, delete confirmations and restore clicks,
 * on the BackupRestore screen state.
 */
class Tracker @Inject constructor(
    private val eventTracker: SelectionCallback<Any?, Any?>,
    private val context: Context
) {
    fun trackListShown() = eventTracker.select(buildEventConfig())

    fun trackDeleteConfirmed() = track(UseCase.DeleteConfirm())

    fun trackRestoreClicked() = track(UseCase.OpenRestore())

    private fun track(useCase: UseCase) {
        eventTracker.update(buildEventConfig(), useCase)
    }

    private fun buildEventConfig() = ScreenState.BackupRestore()
        .setParamsProvider(AndroidEnvironment(context))
}

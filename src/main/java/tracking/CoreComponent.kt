package tracking

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import javax.inject.Inject

/**
 * Tracks the main backup screen (backup settings presenter and its fragment): the screen view, the
 * burger menu, opening the backup settings and device backups, the manual backup dialog and the
 * cancel / remove actions, on the BackupMain screen state.
 */
class CoreComponent @Inject constructor(
    private val eventTracker: SelectionCallback<Any?, Any?>,
    private val context: Context
) {
    fun trackScreenCreated() = eventTracker.select(buildEventConfig())

    fun openDrawer() = track(UseCase.OpenNavigation())

    fun trackAddBackupClicked() = track(UseCase.OpenDeviceBackups())

    fun trackConfirmClicked() = track(UseCase.OpenBackupSettings())

    fun trackDismissClicked() = track(UseCase.CreateBackup())

    fun trackAutoBackupChanged() = track(UseCase.CreateBackupConfirm())

    fun trackRetryClicked() = track(UseCase.CreateBackupCancel())

    fun trackCloseClicked() = track(UseCase.CancelBackup())

    fun trackDeleteAllClicked() = track(UseCase.Delete())

    fun trackResetClicked() = track(UseCase.RemovePlan())

    private fun track(useCase: UseCase) {
        eventTracker.update(buildEventConfig(), useCase)
    }

    private fun buildEventConfig() = ScreenState.BackupMain()
        .setParamsProvider(AndroidEnvironment(context))
}

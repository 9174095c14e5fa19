/*
 * Adapts a controller state for RxJava flatMap: OperationSummary classifies the state's summary,
 * and a restore yields its backup and settings as a Single pair.
 */
package app.backup3

import app.backup7.BackupAction2
import app.backup7.BackupController
import app.backup7.OperationSummary
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

// Emits the route for a restore operation and fails for any other operation.
internal object StateFlatMapper : Function<BackupController.BackupState, SingleSource<out Pair<Backup, RestoreSettings>>> {

    /**
     * Any type other than BackupAction2.Restore becomes an IllegalStateException with no message,
     * so the Single errors instead of emitting.
     */
    override fun apply(state: BackupController.BackupState): SingleSource<out Pair<Backup, RestoreSettings>> =
        when (val operation = OperationSummary.getOperationType(state.summary)) {
            is BackupAction2.Restore -> Single.just(
                Pair(
                    operation.backup,
                    operation.settings
                )
            )
            else -> Single.error(IllegalStateException())
        }
}

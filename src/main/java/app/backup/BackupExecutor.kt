package app.backup

import app.backup.BackupStateSource.BackupState
import app.backup5.BackupSummary
import app.backup7.BackupController
import app.backup7.startCleanup
import io.reactivex.rxjava3.core.Single

/**
 * Backup state source on the backup controller: onStart lists the available backups, and
 * observeState gives the outcome (no backups, the first available one, or an error); before
 * onStart it gives the initial state.
 */
class BackupExecutor(
    initialState: BackupState,
    private val backupController: BackupController
) : BackupStateSource {

    private var state: Single<BackupState> = Single.just(initialState)

    override fun observeState(): Single<BackupState> = state

    override fun onStart() {
        state = backupController.startCleanup()
            .map<BackupState> { backups ->
                if (backups.isEmpty()) BackupState.NoBackups
                else BackupState.HasAvailableBackups(BackupSummary(backups.first()))
            }
            .onErrorReturnItem(BackupState.Error)
            .cache()
    }

    override fun onStop() {
    }
}

/*
 * Builds BackupRestorePresenter objects that share the four collaborators given to the constructor
 * and differ only in the FailedState they start from. createInitialState is the shortcut that
 * starts from FailedState(false).
 */
package app.backup5

import app.backup11.BackupCondition
import app.backup7.BackupController
import app.backup12.BackupSizeEstimator
import app.restore.scheduling.RestoreBackupScheduler

class RestoreStateFactory(
    private val restoreBackupValidator: BackupCondition,
    private val backupSdkModel: BackupController,
    private val backupCalculator: BackupSizeEstimator,
    private val restoreWorkerScheduler: RestoreBackupScheduler,
) {

    fun createInitialState(): AppDependencies {
        return createState(AppDependencies.FailedState(false))
    }

    /**
     * Each call returns a new presenter, and nothing is cached, so callers hold whichever instance
     * they created.
     */
    fun createState(state: AppDependencies.FailedState): AppDependencies {
        return BackupRestorePresenter(
            restoreBackupValidator,
            backupSdkModel,
            backupCalculator,
            restoreWorkerScheduler,
            state
        )
    }
}

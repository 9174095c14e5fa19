/*
 * Creates BackupRemindWorker instances, handing the worker two lambdas that call into the injected
 * reminder callback and date provider.
 */
package com.belnonex.evmelix.backup.backup_reminder

import android.content.Context
import androidx.work.WorkerParameters
import com.belnonex.evmelix.background.worker.SingleWorkerFactory
import javax.inject.Inject

class BackupRemindWorkerFactory @Inject constructor(

    private val serviceCallback: BackupRemindCallback,

    private val backupDateProvider: BackupDateProvider
) : SingleWorkerFactory<BackupRemindWorker> {

    // region Public methods
    override fun create(context: Context, params: WorkerParameters): BackupRemindWorker {
        // The lambdas defer the work, so the date is read and the reminder shown only when the
        // worker invokes them.
        return BackupRemindWorker(
            context,
            params,
            app.factory3.IntCallback { serviceCallback.showBackupReminder(it) },
            app.factory3.DateSupplier { backupDateProvider.getLastSuccessfulBackupDate() }
        )
    }
    // endregion
}

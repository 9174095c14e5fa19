/*
 * Builds AutomaticBackupWorker instances for WorkManager through the SingleWorkerFactory
 * interface, typed to this one worker class. The backup collaborators are injected into the
 * factory once. On each call they are combined with the context and parameters that WorkManager
 * supplies for that run.
 */
package com.belnonex.evmelix.backup.job_service

import android.content.Context

import androidx.work.WorkerParameters

import com.syvera.automatic_backup.tasks_service.AutomaticBackupParamsRepository
import com.syvera.automatic_backup.tasks_service.AutomaticBackupServiceCallback
import com.syvera.general.backup_sdk_model.BackupSdkModel
import com.syvera.general.validators.backup_validator.BackupCreationValidator
import com.belnonex.evmelix.background.worker.SingleWorkerFactory
import com.belnonex.evmelix.backup.BackupSdkModelInitializer
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory
import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider

import javax.inject.Inject

/**
 * Each field is passed unchanged into every worker, so all workers created by one factory share
 * the same repository, callback, settings provider, validator, initializer, SDK model and
 * notification factory instances.
 */
class AutomaticBackupWorkerFactory @Inject constructor(private val paramsRepository: AutomaticBackupParamsRepository,
                                                       private val automaticBackupServiceCallback: AutomaticBackupServiceCallback,
                                                       private val automaticBackupSettingsProvider: AutomaticBackupSettingsProvider,
                                                       private val backupCreationValidator: BackupCreationValidator,
                                                       private val backupSdkModelInitializer: BackupSdkModelInitializer,
                                                       private val backupSdkModel: BackupSdkModel,
                                                       private val displayNotificationActionFactory: DisplayNotificationActionFactory) :
    SingleWorkerFactory<AutomaticBackupWorker> {

    /**
     * A new worker is returned on every call, because WorkManager needs a fresh instance per run.
     * The constructor arguments follow the worker's parameter order, with context and params
     * first.
     */
    override fun create(context: Context, params: WorkerParameters): AutomaticBackupWorker {
        return AutomaticBackupWorker(context, params, paramsRepository, automaticBackupServiceCallback,
            automaticBackupSettingsProvider, backupCreationValidator, backupSdkModelInitializer,
            backupSdkModel, displayNotificationActionFactory)
    }
}

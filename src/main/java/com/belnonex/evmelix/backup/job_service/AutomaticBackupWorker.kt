/*
 * Runs a scheduled automatic backup as a WorkManager RxWorker. createWork first uses the stored
 * period and last-backup time to decide whether a backup is due, and returns success at once if it
 * is not. When a backup is due, it initialises the SDK model and attaches a notification observer
 * that drives this worker's task callbacks. It then subscribes a success listener to the model's
 * state stream and runs preview, validation and creation. The subscription and the observer are
 * released when the returned Single ends or when the worker is stopped. Errors are reported to the
 * service callback on the main thread and end as Result.failure.
 */
package com.belnonex.evmelix.backup.job_service

import android.app.Notification
import android.content.Context

import androidx.work.ForegroundInfo
import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.annimon.stream.Optional
import com.syvera.automatic_backup.AutomaticBackupSettingsProvider
import com.syvera.automatic_backup.tasks_service.AutomaticBackupParamsRepository
import com.syvera.automatic_backup.tasks_service.AutomaticBackupServiceCallback
import com.syvera.automatic_backup.tasks_service.AutomaticBackupSuccessListener
import com.syvera.backup_settings.BackupPeriod
import com.syvera.backup_settings.ConnectionType
import com.syvera.general.backup_sdk_model.BackupSdkModel
import com.syvera.general.backup_sdk_model.createBackup
import com.syvera.general.backup_sdk_model.getBackupPreview
import com.syvera.general.backup_sdk_model.OperationType
import com.syvera.general.validators.backup_validator.BackupCreationValidator
import com.belnonex.evmelix.backup.BackupAndRestoreTask
import com.belnonex.evmelix.backup.BackupSdkModelInitializer
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory
import com.belnonex.evmelix.core.utils.kotlin.extension.plusAssign
import com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.NullErrorHandler
import com.belnonex.evmelix.utils.MainThreadScheduler
import com.belnonex.evmelix.utils.notifications.BackupNotificationObserver

import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.BackupSettings

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class AutomaticBackupWorker(context: Context,
                            workerParams: WorkerParameters,
                            private val paramsRepository: AutomaticBackupParamsRepository,
                            private val automaticBackupServiceCallback: AutomaticBackupServiceCallback,
                            private val automaticBackupSettingsProvider: AutomaticBackupSettingsProvider,
                            private val backupCreationValidator: BackupCreationValidator,
                            private val backupSdkModelInitializer: BackupSdkModelInitializer,
                            private val backupSdkModel: BackupSdkModel,
                            private val displayNotificationActionFactory: DisplayNotificationActionFactory) :
    RxWorker(context, workerParams), BackupAndRestoreTask {

    /**
     * Attached to this worker in createWork and detached on both the normal-finish path and the
     * stop path.
     */
    private val notificationObserver = BackupNotificationObserver(applicationContext)
    /**
     * Holds only the state-stream subscription; it is cleared rather than disposed, so it can
     * still accept additions afterwards.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Subscriptions are cleared first so no further state events reach the listener, then the
     * observer is detached.
     */
    override fun onStopped() {
        subscriptions.clear()
        notificationObserver.detach()
        super.onStopped()
    }

    override fun createWork(): Single<Result> {
        // When no backup is due, the SDK model is not initialised, no notification is attached,
        // and the run still reports success.
        return if (shouldStartAutomaticBackup()) {
            // The order matters: the model is initialised before it is used, and the observer and
            // state listener are in place before the backup chain starts emitting.
            backupSdkModelInitializer.init()
            notificationObserver.attachTo(this)
            subscribeToBackupSdkModelState()
            performBackup(automaticBackupSettingsProvider.getBackupSettings())
                .doFinally {
                    subscriptions.clear()
                    notificationObserver.detach()
                }
        } else {
            Single.just(Result.success())
        }
    }

    private fun shouldStartAutomaticBackup(): Boolean {
        val backupPeriod = getBackupPeriod()
        // NEVER short-circuits, so the last-backup time is not read at all.
        return backupPeriod != BackupPeriod.NEVER && hasPassed(backupPeriod)
    }

    private fun getBackupPeriod(): BackupPeriod {
        return if (paramsRepository.hasAutomaticBackupPeriod()) {
            // valueOf throws if the stored string names no constant, and that exception is raised
            // directly from createWork.
            BackupPeriod.valueOf(paramsRepository.getAutomaticBackupPeriod())
        } else {
            BackupPeriod.NEVER
        }
    }

    /**
     * Returns true when no last time is stored or when the whole hours elapsed reach
     * backupPeriod.value. For example, with a value of 24 and a last backup 30 hours ago, 30 is
     * not below 24, so the backup is due. At 23.9 hours the count truncates to 23, so it is not
     * due.
     */
    private fun hasPassed(backupPeriod: BackupPeriod): Boolean {
        val lastBackupTime = getLastBackupTime()
        if (lastBackupTime.isPresent && getHoursPassedSinceLastBackup(lastBackupTime.get()) < backupPeriod.value) {
            return false
        }

        return true
    }

    private fun getLastBackupTime(): Optional<Long> {
        return if (paramsRepository.hasLastAutomaticBackupTime()) {
            Optional.of(paramsRepository.getLastAutomaticBackupTime())
        } else {
            Optional.empty()
        }
    }

    private fun getHoursPassedSinceLastBackup(lastBackupTime: Long): Int {
        // convert truncates toward zero, so partial hours are dropped. A last time later than the
        // current clock gives a negative count, which keeps the backup not due.
        return TimeUnit.HOURS.convert(System.currentTimeMillis() - lastBackupTime, TimeUnit.MILLISECONDS).toInt()
    }

    private fun subscribeToBackupSdkModelState() {
        // The listener is built over paramsRepository and receives every state the model emits
        // while this worker is subscribed; stream errors go to NullErrorHandler.
        val listener = AutomaticBackupSuccessListener.create(paramsRepository)
        subscriptions += backupSdkModel.stateFlowable
            .subscribe(listener::accept, NullErrorHandler()::handle)
    }

    /**
     * doOnError reports an error from any step (preview, validation or creation), and
     * onErrorReturn then turns it into failure, so the returned Single never errors.
     */
    private fun performBackup(backupSettings: BackupSettings): Single<Result> {
        return backupSdkModel.getBackupPreview(backupSettings)
            .flatMap { canBeCreated(it, backupSettings) }
            .flatMapCompletable { createBackup(backupSettings) }
            .doOnError(this::onBackupError)
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }

    /**
     * canUseCellular is true only for WIFI_AND_CELLULAR. firstOrError takes the validator's first
     * emission, and an empty validator stream becomes a NoSuchElementException and so a failure.
     */
    private fun canBeCreated(backup: Backup, settings: BackupSettings): Single<Boolean> {
        // Cellular data may only be used when the user allowed both Wi-Fi and cellular connections
        return Single.just(automaticBackupSettingsProvider.getConnectionType())
            .map { connectionType -> connectionType == ConnectionType.WIFI_AND_CELLULAR }
            .flatMapObservable { canUseCellular -> backupCreationValidator.backupCanBeCreated(canUseCellular, backup, settings) }
            .firstOrError()
    }

    private fun createBackup(settings: BackupSettings): Completable {
        // This runs when flatMapCompletable builds the completable, so the start callback fires
        // only after validation has emitted.
        onBackupStart()
        val automatic = OperationType.Backup.Automatic(settings)
        return backupSdkModel.createBackup(settings, automatic)
    }

    /**
     * scheduleDirect posts the callback to the main thread without waiting, so the backup chain
     * continues on its own thread.
     */
    private fun onBackupStart() = MainThreadScheduler.getInstance().scheduleDirect(automaticBackupServiceCallback::onBackupStarted)

    private fun onBackupError(error: Throwable) = MainThreadScheduler.getInstance().scheduleDirect {
        automaticBackupServiceCallback.onBackupError(error)
    }

    override fun onTaskSuccess(notificationId: Int, notification: Notification) {
        displayNotification(notificationId, notification)
    }

    override fun onTaskFail(notificationId: Int, notification: Notification) {
        displayNotification(notificationId, notification)
    }

    /**
     * Progress promotes the worker to a foreground run showing this notification, while success
     * and failure only post a notification.
     */
    override fun onTaskProgress(notificationId: Int, notification: Notification) {
        setForegroundBlocking(ForegroundInfo(
            notificationId,
            notification
        ))
    }

    /**
     * Left empty because detaching is handled by this worker in doFinally and onStopped.
     */
    override fun onTaskDetach() {}

    /**
     * Blocks the calling thread until WorkManager applies the foreground info. Any failure,
     * including interruption, is printed and swallowed so the backup continues without foreground
     * status.
     */
    private fun setForegroundBlocking(foregroundInfo: ForegroundInfo) {
        try {
            setForegroundAsync(foregroundInfo).get()
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
    }

    private fun displayNotification(notificationId: Int, notification: Notification) {
        displayNotificationActionFactory.create(applicationContext, notification, notificationId).execute()
    }
}

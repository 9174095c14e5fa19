/*
 * Runs one backup as a coroutine WorkManager job, with behaviour that depends on whether the input
 * data marks it as an automatic or a manual run. doWork first drops automatic runs that the period
 * check rejects. Otherwise it launches a child job that initialises the backup lifecycle, starts
 * observing notifications, moves into the foreground, validates unless validation happened
 * recently, and then runs the backup. A network observer cancels that child when the network
 * becomes unsuitable. A completion handler records the stop and clears the shared disposables. The
 * outcome maps to success, retry for network-state errors, or failure.
 */
package com.belnonex.evmelix.backup.worker.backup

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.backup.notification.BackupNotificationFactory
import app.backup.notification.BackupNotificationObserver
import app.backup.scheduling2.BackupPeriodCheck
import app.backup.scheduling2.BackupStarter
import app.backup2.Lifecycle
import app.backup4.ErrorHandler
import app.backup4.TransferState
import app.backup6.BackupConfig
import app.backup6.NetworkType
import app.backup6.SettingsProvider
import app.backup7.BackupAction2
import app.backup7.BackupController
import app.backup7.runBackupOperation
import app.background2.ForegroundWorkHelper
import app.background2.NetworkConstraintGate
import app.background2.ScanMode
import app.log.Log2
import settings2.AppPreferences
import app.util.addDisposable
import app.util3.awaitCompletable
import errors.isNetworkStateError
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope

class BackupWorker (
    appContext: Context,
    params: WorkerParameters,
    private val shouldStartAutomaticBackupPredicate: BackupPeriodCheck,
    private val assertShouldPerformBackup: BackupStarter,
    private val backupSdkModel: BackupController,
    private val settingsProvider: SettingsProvider,
    private val backupSdkModelInitializer: Lifecycle,
    private val preferenceSettingsManager: AppPreferences,
    private val paramsRepository: TransferState,
    private val automaticBackupServiceCallback: ErrorHandler,
    private val inappropriateNetworkStateObserver: NetworkConstraintGate,
    private val notificationFactory: BackupNotificationFactory,
    private val notificationObserver: BackupNotificationObserver,
) : CoroutineWorker(appContext, params) {
    private data class BackupParams(
        val settings: BackupConfig,
        val operationType: BackupAction2.Trigger,
    )

    /**
     * Holds the notification and network subscriptions for a single run; handleStopped clears it
     * once the backup job completes in any way.
     */
    val disposables = CompositeDisposable()

    companion object {
        /**
         * Milliseconds, since isValidationRecent adds it to a timestamp taken from
         * currentTimeMillis, giving a 60-second window.
         */
        private const val VALIDATION_DELAY = 60000
    }

    override suspend fun doWork(): Result = coroutineScope {

        // A rejected automatic run reports success, so WorkManager does not retry it and no
        // foreground notification is shown.
        if (isAutomaticBackup() && !shouldStartAutomaticBackupPredicate.test(Unit)) {
            return@coroutineScope Result.success()
        }

        val backupCall = async {
            backupSdkModelInitializer.init()
            observeNotifications()

            ForegroundWorkHelper.doForegroundWork(this@BackupWorker, notificationFactory)

            // A failed validation result is returned without calling performBackup, and getOrThrow
            // below then raises its error.
            val validationResult =
                if (isValidationRecent()) kotlin.Result.success(Unit) else checkBackupAllowed()
            if (validationResult.isSuccess) performBackup() else validationResult
        }

        // Runs after the backup job succeeds, fails or is cancelled, including cancellation by the
        // network observer below.
        backupCall.invokeOnCompletion { throwable ->
            handleStopped(throwable)
        }

        // The job is already running when this subscribes, so cancellation can only interrupt it
        // partway through; the observer's throwable becomes the cancellation cause.
        disposables.addDisposable(
            disposable = inappropriateNetworkStateObserver.observeNetwork(
                requiredConnectionType = getConnectionType(),
                onNext = { throwable ->
                    backupCall.cancel(message = "Inappropriate network state", cause = throwable)
                },
            ),
        )

        // Errors caused by the network state are retried, all others fail the work
        runCatching {
            // Rethrows the failure held in the kotlin.Result, so validation and backup errors
            // reach onFailure alongside exceptions from await itself.
            backupCall.await().getOrThrow()
        }.fold(
            onSuccess = {
                preferenceSettingsManager.setLongS(System.currentTimeMillis())
                notificationObserver.showSuccess()
                Result.success()
            },
            onFailure = { error ->
                if (isNetworkStateError(error)) {
                    // WorkManager reschedules the work according to its backoff policy.
                    Result.retry()
                } else {
                    Result.failure()
                }
            },
        )
    }

    private fun buildBackupParams(): BackupParams {
        val networkType = getConnectionType()
        val backupType = getBackupType()
        val settings = getSettings()

        // Only the Manual trigger uses this flag; Automatic receives just the settings.
        val wifiOnly = (networkType == NetworkType.WIFI)

        val operationType = when (backupType) {
            ScanMode.MANUAL -> BackupAction2.Trigger.Manual(settings, wifiOnly)
            ScanMode.AUTOMATIC -> BackupAction2.Trigger.Automatic(settings)
        }

        return BackupParams(
            settings = settings,
            operationType = operationType,
        )
    }

    private fun getSettings(): BackupConfig {
        return settingsProvider.getSettings()
    }

    private fun getBackupType(): ScanMode {
        val ordinal =
            inputData.getInt("BACKUP_TYPE_KEY", ScanMode.AUTOMATIC.ordinal)
        // The stored int is used as an ordinal, so senders must encode it with ScanMode's ordinal
        // order. A missing key means AUTOMATIC.
        return ScanMode.values()[ordinal]
    }

    private fun getConnectionType(): NetworkType {
        val ordinal =
            inputData.getInt("CONNECTION_TYPE_KEY", NetworkType.WIFI.ordinal)
        // A missing key means WIFI, which also makes wifiOnly true for manual runs.
        return NetworkType.values()[ordinal]
    }

    private fun isAutomaticBackup(): Boolean {
        return getBackupType() == ScanMode.AUTOMATIC
    }

    private fun observeNotifications() {
        val disposable =
            notificationObserver.observe()
                .subscribe(
                    { },
                    { throwable ->
                        Log2.errorWithException(this.javaClass.name, throwable)
                    },
                )
        disposables.addDisposable(disposable)
    }

    private fun notifyServiceStarted() {
        automaticBackupServiceCallback.onSuccess()
    }

    private fun reportError(error: Throwable) {
        // Automatic runs report through the service callback, and manual runs report through a
        // user-visible error notification.
        if (isAutomaticBackup()) {
            automaticBackupServiceCallback.onError(error)
        } else {
            notificationObserver.showError(error)
        }
    }

    private fun handleStopped(throwable: Throwable?) {
        if (isAutomaticBackup()) {
            // Automatic runs store the current time whatever the outcome. Manual runs show an
            // error here only on cancellation, because performBackup already reports their other
            // failures.
            paramsRepository.setBytesDone(Calendar.getInstance().timeInMillis)
        } else if (throwable is CancellationException) {
            notificationObserver.showError(throwable)
        }
        disposables.clear()
    }

    private suspend fun checkBackupAllowed(): kotlin.Result<Unit> =
        runCatching {
            assertShouldPerformBackup.startBackup(
                value = getConnectionType(),
            ).awaitCompletable(Dispatchers.IO)
        }

    private fun isValidationRecent(): Boolean {
        val currentTime = System.currentTimeMillis()

        // Example: a stored value of 1,000,000 and a current time of 1,050,000 give 1,060,000,
        // which is greater, so validation is skipped. When the key is absent the default of 0
        // makes the check fail for any current clock.
        return inputData.getLong("SKIP_VALIDATION_KEY", 0L) + VALIDATION_DELAY > currentTime
    }

    private suspend fun performBackup(): kotlin.Result<Unit> =
        runCatching {
            if (isAutomaticBackup()) {
                // Automatic runs signal the service callback before the backup starts, so it
                // reflects a started run rather than a finished one.
                notifyServiceStarted()
            }
            val params = buildBackupParams()
            backupSdkModel.runBackupOperation(
                backupSettings = params.settings,
                backupOperationType = params.operationType,
            ).awaitCompletable(Dispatchers.IO)
        }.onFailure { throwable ->
            reportError(throwable)
            // onFailure reports and logs without changing the result, so the failure still reaches
            // doWork and is classified there.
            Log2.warnWithException(BackupWorker::class.java.name, throwable)
        }
}

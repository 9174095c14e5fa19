/*
 * Runs a backup restore as a WorkManager coroutine job. An async task checks authorization,
 * initializes the SDK lifecycle, subscribes to restore notifications, enters foreground mode, then
 * restores using the backup and settings read from the controller's state. A network gate
 * subscription cancels that task when the network becomes unsuitable. The task's outcome, either a
 * returned Throwable or a thrown cancellation, maps to success, retry or failure. When the task
 * completes, a notification is shown and the Rx subscriptions held in the shared disposables are
 * cleared.
 */
package com.belnonex.evmelix.backup.worker.restore

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.contract.AppComponent
import app.background2.ForegroundWorkHelper
import app.background2.NetworkConstraintGate
import app.backup7.BackupAction2
import app.backup7.BackupController
import app.backup7.restore
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.RestoreSettings
import errors.isNetworkStateError
import app.backup2.Lifecycle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import app.log.Log2
import app.backup6.NetworkType
import app.backup.notification.BackupNotificationFactory
import app.backup.notification.RestoreNotificationObserver
import app.util3.awaitCompletable
import app.util3.awaitSingle
import app.backup3.flatMapState
import java.util.concurrent.CancellationException

class RestoreBackupWorker(
	appContext: Context,
	params: WorkerParameters,
	private val backupSdkModel: BackupController,
	private val backupSdkModelInitializer: Lifecycle,
	private val inappropriateNetworkStateObserver: NetworkConstraintGate,
	private val notificationFactory: BackupNotificationFactory,
	private val notificationObserver: RestoreNotificationObserver,
	private val isAuthorized: AppComponent
) : CoroutineWorker(appContext, params) {

	/**
	 * Holds both the network gate and notification subscriptions so that one clear in onStopped
	 * ends them together.
	 */
	private val disposables = CompositeDisposable()

	override suspend fun doWork(): Result = coroutineScope {
		val performRestoreTask = async {
			when {
				isAuthorized() as Boolean -> {
					backupSdkModelInitializer.init()
					subscribeNotifications()
					ForegroundWorkHelper.doForegroundWork(this@RestoreBackupWorker, notificationFactory)
					performRestore()
				}
				else -> SecurityException("Not authorized")
			}
		}

		// The handler gets null on normal completion, so getCompleted then supplies the task's own
		// returned Throwable or null.
		performRestoreTask.invokeOnCompletion { onStopped(it ?: performRestoreTask.getCompleted()) }

		disposables.add(inappropriateNetworkStateObserver.observeNetwork(readConnectionType()) {
			performRestoreTask.cancel("Inappropriate network state", it)
		})

		// await throws when the task was cancelled, and runCatching turns that exception into the
		// error value; otherwise the returned Throwable? is used.
		val error = runCatching { performRestoreTask.await() }.getOrElse { it }

		when {
			error == null -> Result.success()
			isNetworkStateError(error) -> Result.retry()
			else -> Result.failure()
		}
	}

	/**
	 * The stored int is treated as an enum ordinal, so it must lie within values(); a missing key
	 * falls back to WIFI.
	 */
	private fun readConnectionType(): NetworkType =
		inputData.getInt("CONNECTION_TYPE_KEY", NetworkType.WIFI.ordinal).run { NetworkType.values()[this] }

	/**
	 * Errors are returned rather than thrown, so doWork reads them from the task result.
	 */
	private suspend fun performRestore(): Throwable? {
		return try {
			val request = loadBackupSettings()
			backupSdkModel.restore(request.backup, request.settings).awaitCompletable(Dispatchers.IO)
			null
		} catch (thr: Throwable) {
			Log2.warnWithException(javaClass.name, thr)
			thr
		}
	}

	/**
	 * Takes the controller's state stream, maps its pair into a Restore action and awaits one
	 * value on the IO dispatcher.
	 */
	private suspend fun loadBackupSettings(): BackupAction2.Restore =
		backupSdkModel.flatMapState().map(BackupSettingsMapper).awaitSingle(Dispatchers.IO)

	private fun subscribeNotifications() {
		// Emitted values are ignored and only stream errors are logged.
		disposables.add(notificationObserver.notifications().subscribe(::doNothing) {
			Log2.errorWithException(javaClass.name, it)
		})
	}

	private fun doNothing() {
		// Intentionally empty: only errors of the notification stream are handled.
	}

	/**
	 * Any other error leaves the notification unchanged, but the subscriptions are still cleared.
	 */
	private fun onStopped(thr: Throwable?) {
		when {
			thr == null -> notificationObserver.showCompleted()
			thr is CancellationException -> notificationObserver.showCancelled(thr)
		}
		disposables.clear()
	}

	private object BackupSettingsMapper : Function<Pair<Backup, RestoreSettings>, BackupAction2.Restore> {
		override fun apply(t: Pair<Backup, RestoreSettings>): BackupAction2.Restore = BackupAction2.Restore(
			backup = t.first,
			settings = t.second
		)
	}

	companion object
}

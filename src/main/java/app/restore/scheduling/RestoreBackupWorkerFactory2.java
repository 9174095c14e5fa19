/*
 * Builds RestoreBackupWorker instances for WorkManager from six providers captured at
 * construction. On each createWorker call the providers are resolved, cast to the worker's
 * collaborator types and passed, with the Context and WorkerParameters, to the static
 * newRestoreWorker, which calls the worker constructor. Because get() runs on every call, each
 * worker receives whatever instance its provider returns at that moment. The factory keeps no
 * other state.
 */
package app.restore.scheduling;

import app.backup.notification.BackupNotificationFactory;
import app.backup.notification.RestoreNotificationObserver;
import app.backup2.Lifecycle;
import app.backup7.BackupController;
import app.background2.NetworkConstraintGate;
import app.contract.AppComponent;
import javax.inject.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belnonex.evmelix.backup.worker.restore.RestoreBackupWorker;

public final class RestoreBackupWorkerFactory2 {
	/**
	 * Raw javax.inject providers, so nothing checks their element types until createWorker casts
	 * them.
	 */
	private final Provider configProvider;
	private final Provider storageProvider;
	private final Provider networkProvider;
	private final Provider settingsProvider;
	private final Provider scheduleProvider;
	private final Provider permissionsProvider;

	/**
	 * Stores the providers without calling them, so no dependency is resolved until a worker is
	 * requested.
	 */
	public RestoreBackupWorkerFactory2(Provider configProvider, Provider storageProvider, Provider networkProvider, Provider settingsProvider, Provider scheduleProvider, Provider permissionsProvider) {
		this.configProvider = configProvider;
		this.storageProvider = storageProvider;
		this.networkProvider = networkProvider;
		this.settingsProvider = settingsProvider;
		this.scheduleProvider = scheduleProvider;
		this.permissionsProvider = permissionsProvider;
	}

	/**
	 * Argument order matters: the first becomes configProvider, through the sixth as
	 * permissionsProvider.
	 */
	public static RestoreBackupWorkerFactory2 create(Provider configProvider, Provider storageProvider, Provider networkProvider, Provider settingsProvider, Provider scheduleProvider, Provider permissionsProvider) {
		return new RestoreBackupWorkerFactory2(configProvider, storageProvider, networkProvider, settingsProvider, scheduleProvider, permissionsProvider);
	}

	/**
	 * Static entry that does no lookup, so a caller already holding the collaborators can build a
	 * worker without a factory instance; arguments pass straight through in constructor order.
	 */
	public static RestoreBackupWorker newRestoreWorker(Context context, WorkerParameters workerParameters, BackupController backupController, Lifecycle lifecycle, NetworkConstraintGate networkConstraintGate, BackupNotificationFactory backupNotificationFactory, RestoreNotificationObserver notificationIds, AppComponent appComponent) {
		return new RestoreBackupWorker(context, workerParameters, backupController, lifecycle, networkConstraintGate, backupNotificationFactory, notificationIds, appComponent);
	}

	public RestoreBackupWorker createWorker(Context context, WorkerParameters workerParameters) {
		// Each provider is cast to the argument in its position. configProvider gives
		// BackupController, storageProvider Lifecycle, networkProvider NetworkConstraintGate,
		// settingsProvider BackupNotificationFactory, scheduleProvider RestoreNotificationObserver and
		// permissionsProvider AppComponent. A provider of another type throws ClassCastException
		// here.
		return newRestoreWorker(context, workerParameters, (BackupController) configProvider.get(), (Lifecycle) storageProvider.get(), (NetworkConstraintGate) networkProvider.get(), (BackupNotificationFactory) settingsProvider.get(), (RestoreNotificationObserver) scheduleProvider.get(), (AppComponent) permissionsProvider.get());
	}
}

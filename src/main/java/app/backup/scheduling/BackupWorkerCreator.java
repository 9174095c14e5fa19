/*
 * Builds BackupWorker instances from eleven injected providers plus the context and
 * WorkerParameters supplied at creation time. The creator holds only javax.inject providers.
 * buildWorker pulls one value from each provider at call time and hands them to newBackupWorker,
 * which reorders them into the BackupWorker constructor. create and the constructor are equivalent
 * ways to obtain a creator. Built workers share nothing beyond whatever instances the providers
 * themselves return.
 */
package app.backup.scheduling;

import app.background2.NetworkConstraintGate;
import app.backup.notification.BackupNotificationFactory;
import app.backup.notification.BackupNotificationObserver;
import app.backup.scheduling2.BackupPeriodCheck;
import app.backup.scheduling2.BackupStarter;
import app.backup2.Lifecycle;
import app.backup4.ErrorHandler;
import app.backup4.TransferState;
import app.backup6.SettingsProvider;
import app.backup7.BackupController;
import settings2.AppPreferences;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belnonex.evmelix.backup.worker.backup.BackupWorker;

public final class BackupWorkerCreator {
    /**
     * Field names do not match the provided types; each provider is paired with its dependency by
     * type, for example clockProvider supplies the SettingsProvider.
     */
    private final javax.inject.Provider<SettingsProvider> clockProvider;
    private final javax.inject.Provider<Lifecycle> errorReporterProvider;
    private final javax.inject.Provider<ErrorHandler> fileSystemProvider;
    private final javax.inject.Provider<NetworkConstraintGate> hasherProvider;
    private final javax.inject.Provider<TransferState> mediaProvider;
    private final javax.inject.Provider<BackupNotificationFactory> networkProvider;
    private final javax.inject.Provider<BackupPeriodCheck> repositoryProvider;
    private final javax.inject.Provider<BackupController> sessionProvider;
    private final javax.inject.Provider<BackupStarter> settingsProvider;
    private final javax.inject.Provider<AppPreferences> storageProvider;
    private final javax.inject.Provider<BackupNotificationObserver> uploaderProvider;

    /**
     * Stores the providers without calling get, so no dependency is resolved until a worker is
     * built.
     */
    public BackupWorkerCreator(javax.inject.Provider<BackupPeriodCheck> repositoryProvider, javax.inject.Provider<BackupStarter> settingsProvider, javax.inject.Provider<BackupController> sessionProvider, javax.inject.Provider<SettingsProvider> clockProvider, javax.inject.Provider<Lifecycle> errorReporterProvider, javax.inject.Provider<ErrorHandler> fileSystemProvider, javax.inject.Provider<TransferState> mediaProvider, javax.inject.Provider<NetworkConstraintGate> hasherProvider, javax.inject.Provider<BackupNotificationFactory> networkProvider, javax.inject.Provider<AppPreferences> storageProvider, javax.inject.Provider<BackupNotificationObserver> uploaderProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.fileSystemProvider = fileSystemProvider;
        this.mediaProvider = mediaProvider;
        this.hasherProvider = hasherProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.uploaderProvider = uploaderProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the same arguments in the same order.
     */
    public static BackupWorkerCreator create(javax.inject.Provider<BackupPeriodCheck> repositoryProvider, javax.inject.Provider<BackupStarter> settingsProvider, javax.inject.Provider<BackupController> sessionProvider, javax.inject.Provider<SettingsProvider> clockProvider, javax.inject.Provider<Lifecycle> errorReporterProvider, javax.inject.Provider<ErrorHandler> fileSystemProvider, javax.inject.Provider<TransferState> mediaProvider, javax.inject.Provider<NetworkConstraintGate> hasherProvider, javax.inject.Provider<BackupNotificationFactory> networkProvider, javax.inject.Provider<AppPreferences> storageProvider, javax.inject.Provider<BackupNotificationObserver> uploaderProvider) {
        return new BackupWorkerCreator(repositoryProvider, settingsProvider, sessionProvider, clockProvider, errorReporterProvider, fileSystemProvider, mediaProvider, hasherProvider, networkProvider, storageProvider, uploaderProvider);
    }

    /**
     * The BackupWorker call follows its constructor order, which differs from this parameter order;
     * swapping same-shaped arguments would compile only if types happened to match.
     */
    public static BackupWorker newBackupWorker(Context appContext, WorkerParameters params, BackupPeriodCheck backupPeriodCheck, BackupStarter backupRepository, BackupController backupSession, SettingsProvider backupSettings, Lifecycle errorReporter, ErrorHandler fileSystemUtils, TransferState mediaCollectorBuilder, NetworkConstraintGate networkMeteredBackupSettings, BackupNotificationFactory notificationFactory, AppPreferences timeProvider, BackupNotificationObserver uniqueIdProvider) {
        // Positionally, fileSystemUtils is the eighth parameter here but the tenth constructor
        // argument, and timeProvider (the AppPreferences) moves from twelfth here to eighth there.
        return new BackupWorker(appContext, params, backupPeriodCheck, backupRepository, backupSession, backupSettings, errorReporter, timeProvider, mediaCollectorBuilder, fileSystemUtils, networkMeteredBackupSettings, notificationFactory, uniqueIdProvider);
    }

    public BackupWorker buildWorker(Context appContext, WorkerParameters params) {
        // Calls get on every provider each time a worker is built, in newBackupWorker's parameter
        // order. Each worker therefore receives whatever instance each binding yields at that
        // moment, new or shared depending on its scope.
        return newBackupWorker(appContext, params, this.repositoryProvider.get(), this.settingsProvider.get(), this.sessionProvider.get(), this.clockProvider.get(), this.errorReporterProvider.get(), this.fileSystemProvider.get(), this.mediaProvider.get(), this.hasherProvider.get(), this.networkProvider.get(), this.storageProvider.get(), this.uploaderProvider.get());
    }
}

/*
 * Static factory methods for backup and sync work: the scheduling interval and its unit, settings
 * and network sources, backup sources and previews, notifications and status. Each builds its
 * result from its arguments or plain constructors, and the class holds no mutable state, so calls
 * can be made in any order.
 */
package app.di4;

import settings.NetworkSettings;
import settings.NetworkSettingsProvider;
import settings.SettingsSource;
import settings.SyncModeHandler;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.me.AppMeRepositoryFactory;
import app.backup7.BackupController;
import app.backup7.BackupQueue;
import app.backup7.BackupSdkModel;
import app.backup9.BackupInteractor;
import app.backup9.RemoteBackupSource;
import app.backup.notification.BackupNotificationFactory;
import app.backup.notification.DefaultBackupNotificationFactory;
import app.backup.scheduling.BackupScheduler;
import app.backupsession.BackupSession;
import app.backup10.BackupSource;
import app.backupstatus.AccountSessionFactory;
import app.backup2.BackupStatusSource;
import app.backup2.NoBackupPreview;
import app.backup2.NoBackupSource;
import app.backup11.BackupCondition;
import app.backup11.StorageComponentFactory;
import app.factory3.DateSupplier;
import app.date.PreferenceDateSupplier;
import cast.provider.DeviceUidStore;
import app.common.FileSizeFormatter2;
import app.widget.PendingIntentFactory;
import availability.NetworkAvailability;
import app.notify.manager.NotificationHost;
import backup.NoOpLogger;
import backup.PairSource;
import factory.PermissionsController;
import settings2.AppPreferences;
import app.backup.preview.BackupPreviewLoader;
import app.preview.PreviewLoader;
import app.previewfallback.ControllerPreviewSource;
import app.previewfallback.FallbackPreviewSource;
import app.backup.preview2.PreviewSource;
import app.restore.RestoreState;
import app.backup5.RestoreStateFactory;
import app.providers.Source;
import app.backup6.DefaultSettingsSource;
import app.sync.state.BackupListPresenter;
import app.sync.state.SyncController;
import app.backup4.TransferState;
import app.backup4.TransferStateAdapter;

import com.belnonex.evmelix.R;

import java.util.concurrent.TimeUnit;

public abstract class WorkerDefaults {
    /**
     * Both arguments are 15 minutes, so the value is 15 × 60 × 1000 = 900000 ms.
     */
    private static final long intervalMillis = Math.max(TimeUnit.MINUTES.toMillis(15), TimeUnit.MINUTES.toMillis(15));

    private static boolean isEnabled() {
        return true;
    }

    /**
     * Pair this with getTimeUnit: the number is in milliseconds, and reading it in another unit
     * changes the period hugely, e.g. 900000 read as seconds is over ten days.
     */
    static long getIntervalMillis() {
        return intervalMillis;
    }

    static TimeUnit getTimeUnit() {
        return TimeUnit.MILLISECONDS;
    }

    static TransferState createDelayPolicy(AppPreferences settingsProvider) {
        return new TransferStateAdapter(settingsProvider);
    }

    static SettingsSource createNamedSource(String mutexKey) {
        return new DefaultSettingsSource(mutexKey);
    }

    static NetworkSettings createTaskQueue(SettingsSource key, AppPreferences namedSource) {
        return new NetworkSettingsProvider(key, namedSource);
    }

    static SyncModeHandler createJobScheduler(BackupScheduler backoffPolicy, TransferState taskQueue) {
        return new SyncModeHandler(backoffPolicy, taskQueue);
    }

    static SyncController createRetryHandler(BackupController factory, BackupSource state) {
        // A new SyncController.SyncState is created on every call, so each presenter gets its own
        // state rather than a shared one.
        return new BackupListPresenter(new SyncController.SyncState(), factory, state);
    }

    static BackupSource createBackoffPolicy(BackupController session) {
        // NoBackupSource is passed first and RemoteBackupSource second; createTaskStore passes
        // NoBackupPreview and ControllerPreviewSource in the same order.
        return new BackupInteractor(new NoBackupSource(), new RemoteBackupSource(session));
    }

    static NetworkAvailability createLockingDelegate() {
        // isEnabled returns true, so this NetworkAvailability reports true on every call without
        // checking the device's connectivity.
        return () -> {
            return isEnabled();
        };
    }

    static DateSupplier createCommandQueue(AppPreferences settingsProvider) {
        return new PreferenceDateSupplier(settingsProvider);
    }

    static RestoreState createSnapshot(RestoreStateFactory counterValueFactory) {
        // Nothing is built here; the result is whatever createInitialState returns on each call.
        return counterValueFactory.createInitialState();
    }

    static BackupNotificationFactory createNotifier(Context context, NotificationHost notificationManager) {
        // A new PendingIntentFactory per call; the openApp and showBackupsTab method references
        // are bound to it, so both intents use the same Context as the notification factory.
        PendingIntentFactory pendingIntentFactory = new PendingIntentFactory(context);
        // The two drawable resource ids are both ints, so swapping them still compiles.
        return new DefaultBackupNotificationFactory(R.drawable.ic_service_notification_20, R.drawable.ic_notification_warning, context, notificationManager, pendingIntentFactory::openApp, pendingIntentFactory::showBackupsTab, new FileSizeFormatter2(context));
    }

    static AccountSessionFactory createSessionStore(ApiClientWrapper apiClientFactory) {
        // The client is wrapped twice, in an AppMeRepositoryFactory and then a BackupStatusSource,
        // which is returned as the AccountSessionFactory.
        return new BackupStatusSource(new AppMeRepositoryFactory(apiClientFactory));
    }

    static PreviewLoader createMediaQueue(PreviewSource fileProvider, PairSource networkConnectivityManager, PermissionsController onPermissionListener) {
        return new BackupPreviewLoader(fileProvider, networkConnectivityManager, onPermissionListener);
    }

    static PreviewSource createTaskStore(BackupController sessionManager) {
        return new FallbackPreviewSource(new NoBackupPreview(), new ControllerPreviewSource(sessionManager));
    }

    static BackupSdkModel createCacheBridge(Source key) {
        return new BackupSdkModel(key);
    }

    static BackupQueue createCacheView(BackupSdkModel cacheViewModel) {
        return new BackupQueue(cacheViewModel);
    }

    static DeviceUidStore createMetrics() {
        return new DeviceUidStore();
    }

    static BackupSession createClock() {
        return new NoOpLogger();
    }

    static String getLabel(AppPreferences settingsProvider) {
        // The label is the device model as held in AppPreferences, read on each call and not
        // cached.
        return settingsProvider.getDeviceModel();
    }

    static BackupCondition createRequestFactory(StorageComponentFactory pathResolver) {
        // The result comes entirely from the factory's createSession; nothing here adds to or
        // checks it.
        return pathResolver.createSession();
    }
}

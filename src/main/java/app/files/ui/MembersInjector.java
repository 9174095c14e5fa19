/*
 * Static setters for each injectable field of ActivityController. Each takes the target controller
 * and one dependency and only assigns it, with no null check. runStartup uses every one of these
 * fields, so all must be set before it runs.
 */
package app.files.ui;

import app.account.ActionCallback;
import app.auth.OAuthTokenStorage;
import app.autoupload.PlayerStore;
import app.backup.scheduling.BackupScheduler;
import app.backup2.Lifecycle;
import app.crypto.EncryptionManager;
import app.di8.GardaroFileCache;
import app.file.transfer.FileCommandCanceller;
import app.filepicker.FilePickerCancelHandler;
import app.fileinfo3.UploadHistoryRepository;
import app.launch.IntentFactory;
import app.notify.manager.NotificationHost;
import app.quota.StorageQuotaControllerImpl;
import app.restore.scheduling.RestoreScheduler;
import app.selection.ResultSource;
import app.service2.ServiceRequester;
import app.storage3.FileStorage;
import app.storage3.RemoteStorage;
import app.timeline.source.EntityLockManager;
import app.worker.DeleteBrokenFilesScheduler;

import autoupload2.AutoUploadScheduler;

import cast.player.CastPlayer;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import files.sharing.LibraryRepository;

import telrador.MigrationController;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

import passwordprotection.PasswordProtectionManager;

import settings2.AppPreferences;

import ui.callback.SelectionCallback;

import app.lock.LockManager;

public abstract class MembersInjector {
    /**
     * runStartup calls onRejected on this early in its sequence.
     */
    public static void setIntentRouter(ActivityController activityController, ActionCallback intentRouter) {
        activityController.intentRouter = intentRouter;
    }

    /**
     * observeBackupErrors calls clear on this repository.
     */
    public static void setTaskList(ActivityController activityController, UploadHistoryRepository taskList) {
        activityController.taskList = taskList;
    }

    /**
     * Cleared near the end of runStartup.
     */
    public static void setProgressView(ActivityController activityController, EntityLockManager progressView) {
        activityController.progressView = progressView;
    }

    /**
     * runStartup calls invalidate on this.
     */
    public static void setFavourites(ActivityController activityController, StorageQuotaControllerImpl favourites) {
        activityController.favourites = favourites;
    }

    /**
     * runStartup cancels upload work through this.
     */
    public static void setWidgetRefresher(ActivityController activityController, AutoUploadScheduler autoUploadScheduler) {
        activityController.widgetRefresher = autoUploadScheduler;
    }

    /**
     * runStartup clears these preferences.
     */
    public static void setStartupTasks(ActivityController activityController, AppPreferences appPreferences) {
        activityController.startupTasks = appPreferences;
    }

    /**
     * releaseResources calls stop on this BackupScheduler.
     */
    public static void setPreferences(ActivityController activityController, BackupScheduler backupScheduler) {
        activityController.preferences = backupScheduler;
    }

    /**
     * releaseResources releases this Lifecycle.
     */
    public static void setNotificationHelper(ActivityController activityController, Lifecycle lifecycle) {
        activityController.notificationHelper = lifecycle;
    }

    /**
     * runStartup clears this storage and removes the entry for the current user id.
     */
    public static void setSharing(ActivityController activityController, FileStorage storage) {
        activityController.sharing = storage;
    }

    /**
     * runStartup calls clearAll on this.
     */
    public static void setUploads(ActivityController activityController, RemoteStorage remoteStorage) {
        activityController.uploads = remoteStorage;
    }

    /**
     * stopSyncing subscribes to getPlayer on io.
     */
    public static void setSyncManager(ActivityController activityController, PlayerStore playerStore) {
        activityController.syncManager = playerStore;
    }

    /**
     * runStartup calls reconnect on this CastPlayer.
     */
    public static void setViewModel(ActivityController activityController, CastPlayer castPlayer) {
        activityController.viewModel = castPlayer;
    }

    /**
     * Cleared by runStartup.
     */
    public static void setStatusBar(ActivityController activityController, GardaroFileCache gardaroFileCache) {
        activityController.statusBar = gardaroFileCache;
    }

    /**
     * runStartup cancels the broken-files task through this.
     */
    public static void setWidgetUpdater(ActivityController activityController, DeleteBrokenFilesScheduler deleteBrokenFilesScheduler) {
        activityController.widgetUpdater = deleteBrokenFilesScheduler;
    }

    /**
     * runStartup removes all keys from this EncryptionManager.
     */
    public static void setLogger(ActivityController activityController, EncryptionManager encryptionManager) {
        activityController.logger = encryptionManager;
    }

    /**
     * runStartup disables this first.
     */
    public static void setTracker(ActivityController activityController, SelectionCallback selectionCallback) {
        activityController.tracker = selectionCallback;
    }

    /**
     * runStartup cancels upload jobs through this.
     */
    public static void setCacheCleaner(ActivityController activityController, FilePickerCancelHandler filePickerCancelHandler) {
        activityController.cacheCleaner = filePickerCancelHandler;
    }

    /**
     * Supplies the service whose resumeAll must finish before clearCaches runs.
     */
    public static void setScheduler(ActivityController activityController, ServiceRequester serviceRequester) {
        activityController.scheduler = serviceRequester;
    }

    /**
     * Creates the intent for the final relaunch.
     */
    public static void setBackupManager(ActivityController activityController, IntentFactory intentFactory) {
        activityController.backupManager = intentFactory;
    }

    /**
     * observeTaskFailures calls loadAll on this.
     */
    public static void setSessionStore(ActivityController activityController, LibraryRepository libraryRepository) {
        activityController.sessionStore = libraryRepository;
    }

    /**
     * observeUploadErrors calls getAll on this.
     */
    public static void setPermissionChecker(ActivityController activityController, ResultSource resultSource) {
        activityController.permissionChecker = resultSource;
    }

    /**
     * runStartup calls cancelAll on this queue.
     */
    public static void setUploadQueue(ActivityController activityController, FileCommandCanceller fileCommandCanceller) {
        activityController.uploadQueue = fileCommandCanceller;
    }

    /**
     * runStartup calls cancel on this.
     */
    public static void setRouter(ActivityController activityController, MigrationController migrationController) {
        activityController.router = migrationController;
    }

    /**
     * clearCache is called on this twice, once directly and once in stopBackup.
     */
    public static void setNavigator(ActivityController activityController, NotificationHost notificationHost) {
        activityController.navigator = notificationHost;
    }

    /**
     * Its user id is read before clearCaches clears it.
     */
    public static void setAppState(ActivityController activityController, OAuthTokenStorage oAuthTokenStorage) {
        activityController.appState = oAuthTokenStorage;
    }

    /**
     * runStartup disables this.
     */
    public static void setClock(ActivityController activityController, PasswordProtectionManager passwordProtectionManager) {
        activityController.clock = passwordProtectionManager;
    }

    /**
     * runStartup clears this LockManager.
     */
    public static void setDispatcher(ActivityController activityController, LockManager lockManager) {
        activityController.dispatcher = lockManager;
    }

    /**
     * Its state decides whether runStartup releases it.
     */
    public static void setLifecycle(ActivityController activityController, MultiplePlayer.Model notifier) {
        activityController.lifecycle = notifier;
    }

    /**
     * runStartup clears all settings and the entity view display params, and sets logged-in to
     * false.
     */
    public static void setSettingsManager(ActivityController activityController, PreferenceSettingsManager preferenceSettingsManager) {
        activityController.settingsManager = preferenceSettingsManager;
    }

    /**
     * releaseResources cancels restore through this.
     */
    public static void setFileStore(ActivityController activityController, RestoreScheduler restoreScheduler) {
        activityController.fileStore = restoreScheduler;
    }
}

/*
 * Resets the app from an Activity and relaunches it. runStartup walks through the injected
 * collaborators in a fixed order: it disables selection tracking, cancels queued and scheduled
 * work, and clears stored settings, keys, caches and the user id. It then releases playback and
 * backup resources, finishes this activity and every other task of the app, and starts a fresh
 * main task last. Several steps run as RxJava chains on the io scheduler, so they may finish after
 * runStartup has returned; their errors are only logged.
 */
package app.files.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import app.account.ActionCallback;
import app.auth.OAuthTokenStorage;
import app.autoupload.PlayerStore;
import app.backup.scheduling.BackupScheduler;
import app.backup2.Lifecycle;
import app.crypto.EncryptionManager;
import app.di2.AppComponent;
import app.di8.GardaroFileCache;
import app.file.transfer.FileCommandCanceller;
import app.filepicker.FilePickerCancelHandler;
import app.fileinfo3.UploadHistoryRepository;
import app.functional.impl.EmptyListener;
import app.launch.IntentFactory;
import app.log.Log2;
import app.notify.manager.NotificationHost;
import app.quota.StorageQuotaControllerImpl;
import app.restore.scheduling.RestoreScheduler;
import app.selection.ResultSource;
import app.service2.ServiceRequester;
import app.storage3.FileStorage;
import app.storage3.RemoteStorage;
import app.sync2.ChecksumTracker;
import app.timeline.source.EntityLockManager;
import app.worker.DeleteBrokenFilesScheduler;

import autoupload2.AutoUploadScheduler;

import cast.player.CastPlayer;

import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import files.sharing.LibraryRepository;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

import telrador.MigrationController;

import passwordprotection.PasswordProtectionManager;

import session.AccountManager;

import settings2.AppPreferences;

import ui.callback.SelectionCallback;

import app.lock.LockManager;

import java.util.List;

public class ActivityController {
    private final Activity activity;

    /**
     * The dependency fields are package-private so MembersInjector's setters can assign them.
     * runStartup uses each one, so all must be set before it is called.
     */
    SelectionCallback tracker;

    NotificationHost navigator;

    FileCommandCanceller uploadQueue;

    ResultSource permissionChecker;

    DeleteBrokenFilesScheduler widgetUpdater;

    MultiplePlayer.Model lifecycle;

    ServiceRequester scheduler;

    Lifecycle notificationHelper;

    BackupScheduler preferences;

    RestoreScheduler fileStore;

    EncryptionManager logger;

    FileStorage sharing;

    ActionCallback intentRouter;

    OAuthTokenStorage appState;

    RemoteStorage uploads;

    UploadHistoryRepository taskList;

    IntentFactory backupManager;
    StorageQuotaControllerImpl favourites;
    LibraryRepository sessionStore;
    PasswordProtectionManager clock;
    PlayerStore syncManager;
    MigrationController router;
    PreferenceSettingsManager settingsManager;
    AppPreferences startupTasks;
    LockManager dispatcher;
    EntityLockManager progressView;
    AutoUploadScheduler widgetRefresher;
    FilePickerCancelHandler cacheCleaner;
    GardaroFileCache statusBar;
    CastPlayer viewModel;

    /**
     * Private, so instances come from create. As its last step the constructor passes this
     * controller to injectRaView on the activity's AppComponent.
     */
    private ActivityController(Activity activity) {
        this.activity = activity;
        AppComponent.from(activity).injectRaView(this);
    }

    /**
     * Order matters in places. The user id is read for removeEntry before clearCaches clears it
     * later in the chain. The activity is finished before other tasks are removed. The main
     * activity is started last.
     */
    public void runStartup() {
        tracker.setEnabled(false);
        uploadQueue.cancelAll();
        viewModel.reconnect();
        intentRouter.onRejected();
        sharing.clear();
        sharing.removeEntry(appState.getUserId());
        // Gets a service from the ServiceRequester, runs its resumeAll on io, then clears the user
        // id and account session and the NotificationHost cache. If withService never calls back,
        // none of the later steps run. Any error in the chain ends in logPollError.
        createSubscription()
                .andThen(io.reactivex.rxjava3.core.Completable.fromAction(this::clearCaches))
                .doOnComplete(this::stopBackup)
                .subscribe(EmptyListener.INSTANCE::release, this::logPollError);
        settingsManager.clearAllSettings();
        settingsManager.setLoggedIn(false);
        uploads.clearAll();
        observeTaskFailures();
        settingsManager.clearEntityViewDisplayParams();
        startupTasks.clear();
        logger.removeAllKeys();
        observeBackupErrors();
        clock.disable();
        dispatcher.clear();
        statusBar.clear();
        releaseResources();
        activity.moveTaskToBack(false);
        activity.finish();
        // Releases the player model only when its state is present and holds a current playback
        // state. The state value is cast to MultiplePlaybackState, so a value of another type
        // throws ClassCastException.
        if (lifecycle.getState().isPresent() && ((MultiplePlaybackState) lifecycle.getState().get()).getCurrentPlaybackState().isPresent()) {
            releaseWakeLock();
        }
        router.cancel();
        observeUploadErrors();
        // finish only schedules the activity's end, so getTaskId still names this activity's task
        // when other tasks are removed.
        finishOtherTasks();
        navigator.clearCache();
        stopSyncing();
        favourites.invalidate();
        ChecksumTracker.getInstance().reset();
        widgetRefresher.cancelUploadWork();
        cacheCleaner.cancelUploadJobs();
        progressView.clear();
        widgetUpdater.cancelBrokenFilesTask();
        launchMainActivity();
    }

    private void releaseResources() {
        preferences.stop();
        fileStore.cancelRestore();
        notificationHelper.release();
    }

    private void launchMainActivity() {
        // NEW_TASK together with CLEAR_TASK makes the relaunched activity the root of a new,
        // emptied task.
        Intent intent = backupManager.createIntent(activity)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    private void stopSyncing() {
        // Subscribes on io with no callbacks, so whatever getPlayer emits is dropped.
        syncManager.getPlayer()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe();
    }

    private void releaseWakeLock() {
        lifecycle.release();
    }

    private void observeTaskFailures() {
        // Loads all entries on io only for the side effect. The result goes to
        // EmptyListener.INSTANCE.release and failures go to logDismissError.
        sessionStore.loadAll()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(EmptyListener.INSTANCE::release, e -> {
                    logDismissError(e);
                });
    }

    private void observeUploadErrors() {
        permissionChecker.getAll()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(EmptyListener.INSTANCE::release, e -> {
                    logSyncError(e);
                });
    }

    private void observeBackupErrors() {
        // Unlike the other observers, no subscribeOn is applied here, so clear() runs on the
        // calling thread unless it schedules itself.
        taskList.clear().subscribe(EmptyListener.INSTANCE::release, e -> {
            logUploadError(e);
        });
    }

    private void finishOtherTasks() {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTasks = manager.getAppTasks();
        // Every app task except the current one is finished and removed from recents. The current
        // task ends through activity.finish instead.
        for (ActivityManager.AppTask task : appTasks) {
            if ((task.getTaskInfo().id != activity.getTaskId())) {
                task.finishAndRemoveTask();
            }
        }
    }

    public static ActivityController create(Activity activity) {
        return new ActivityController(activity);
    }

    /**
     * Each log helper reports the throwable under this class's simple name.
     */
    private void logDismissError(Throwable error) {
        Log2.errorWithException(this.getClass().getSimpleName(), error);
    }

    private void logSyncError(Throwable error) {
        Log2.errorWithException(this.getClass().getSimpleName(), error);
    }

    private void logUploadError(Throwable error) {
        Log2.errorWithException(this.getClass().getSimpleName(), error);
    }

    /**
     * Runs only after resumeAll completes. It drops the stored user id, calls onComplete on the
     * AccountManager account, cancels its session and clears its handler.
     */
    private void clearCaches() {
        appState.clearUserId();
        AccountManager accountManager = AccountManager.getInstance();
        accountManager.getAccount().onComplete();
        accountManager.getSession().cancel();
        accountManager.setHandler(null);
    }

    private void stopBackup() {
        navigator.clearCache();
    }

    private void logPollError(Throwable error) {
        Log2.errorWithException(this.getClass().getSimpleName(), error);
    }

    /**
     * Bridges the callback API to a Single: the service that withService hands over becomes the
     * Single's value.
     */
    private void subscribe(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        scheduler.withService(emitter::onSuccess);
    }


    /**
     * Casts the service to ProgressDisplayViewService. A service of another type fails the chain
     * with ClassCastException, which reaches logPollError.
     */
    private static io.reactivex.rxjava3.core.CompletableSource loadProgress(Object progress) {
        return ((ProgressDisplayViewService) progress)
                .resumeAll()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }


    private io.reactivex.rxjava3.core.Completable createSubscription() {
        return io.reactivex.rxjava3.core.Single.create(this::subscribe)
                .flatMapCompletable(ActivityController::loadProgress);
    }

}

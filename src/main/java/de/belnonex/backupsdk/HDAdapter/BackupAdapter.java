/*
 * Exposes backup, preview, restore and backup listing as callback calls over services that return
 * promises. Each long-running operation first checks the static running flag and then sets it. It
 * chains its promise stages and stores the active stage's cancel token in pendingTask, so cancel()
 * reaches whichever stage is current. The final listener clears both and reports through Callback,
 * wrapping failures in BackupSDKException. Services come from ServiceLocator injection in the
 * public constructor, or are passed directly to the package-private one.
 */
package de.belnonex.backupsdk.HDAdapter;

import app.backup15.BackupContext;
import app.backup15.BackupSession;
import com.syvera.general.RemoteBackupAdapter;
import app.backup15.LogLevel;
import app.backup.di.ServiceLocator;
import mediastore.MediaStoreAccess;
import prepare.BackupPreparer;
import app.report.MediaStatistics;
import app.report.Progress;
import de.belnonex.backupsdk.Utils.Constants;
import de.belnonex.backupsdk.Backup.Exceptions.AlreadyRunningException;
import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException;
import de.belnonex.backupsdk.Backup.Exceptions.VersionConflictException;
import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;
import de.belnonex.backupsdk.Backup.Models.RestoreSettings;
import de.belnonex.backupsdk.Backup.Services.Backup.BackupOperations;
import de.belnonex.backupsdk.Backup.Services.Restore.RestoreService2;

import java.util.List;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Result;

public class BackupAdapter {

    /**
     * Receives Progress updates; the start and restore methods hand it to sessionTracker.
     */
    public interface ProgressListener {
        void onProgress(Progress p);
    }

    /**
     * Used raw, so T is unchecked: onSuccess gets a Backup[] from listBackups, MediaStatistics
     * from backup and restore, and a Backup from previewBackup. onError's parameter type means
     * every rejection, including AlreadyRunningException and VersionConflictException, is a
     * BackupSDKException.
     */
    public interface Callback<T> {
        void onSuccess(T anyBackup);
        void onError(BackupSDKException e);
    }

    @ServiceLocator.Inject private BackupContext config;
    @ServiceLocator.Inject private RemoteBackupAdapter platform;
    @ServiceLocator.Inject public BackupPreparer preparer;
    @ServiceLocator.Inject public BackupOperations backupService;
    @ServiceLocator.Inject public RestoreService2 restoreService;
    @ServiceLocator.Inject public MediaStoreAccess sessionTracker;
    @ServiceLocator.Inject public Logger2 logger;

    @ServiceLocator.Inject private BackupSession logSink;

    /**
     * Cancel token of the stage now running, replaced as each chained stage starts; null when
     * idle.
     */
    CancelToken pendingTask = null;
    /**
     * Static, so the one-job-at-a-time rule holds across all BackupAdapter instances, not per
     * instance.
     */
    static boolean running = false;

    /**
     * Registration must come before injectFields so these three types can be resolved when the
     * annotated fields are filled.
     */
    public BackupAdapter(
        BackupContext config,
        RemoteBackupAdapter platform,
        BackupSession logSink
    ) {
        this.config = config;
        this.platform = platform;
        ServiceLocator.register(BackupContext.class, config);
        ServiceLocator.register(RemoteBackupAdapter.class, platform);
        ServiceLocator.register(BackupSession.class, logSink);
        ServiceLocator.injectFields(this);
    }

    /**
     * Builds the adapter from explicit collaborators without using ServiceLocator; logSink stays
     * null on this path.
     */
    BackupAdapter(BackupContext config, RemoteBackupAdapter platform, BackupPreparer preparer, BackupOperations backupService, RestoreService2 restoreService, MediaStoreAccess sessionTracker, Logger2 logger) {
        this.config = config;
        this.platform = platform;
        this.preparer = preparer;
        this.backupService = backupService;
        this.restoreService = restoreService;
        this.sessionTracker = sessionTracker;
        this.logger = logger;
    }

    /**
     * Cancels only the stage whose token is stored. running is cleared even when nothing was
     * pending, so a new operation may start at once.
     */
    public void cancel() {
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
        running = false;
    }

    /**
     * Does not read or set running or pendingTask, so it may run alongside another job and
     * cancel() does not reach it. The returned list is copied into a Backup[] before onSuccess.
     */
    public void listBackups(final Callback callback) {
        restoreService.listBackups().listen(
            new Result.Listener() {
                // A plain helper, not a listener override: success below receives the untyped
                // result, casts it and forwards it here.
                protected void onResult(List backups) {
                    logger.logWithoutException(LogLevel.Info, "Finished loading available backups");
                    callback.onSuccess((Backup[])backups.toArray(new Backup[backups.size()]));
                }

                @Override
                protected void error(Exception exception) {
                    logger.log(LogLevel.Error, "Failed loading available backups", exception);
                    callback.onError(new BackupSDKException(exception));
                }

                @Override
                protected void success(Object result) {
                    onResult((List) result);
                }
            }
        );
    }

    /**
     * Runs an already configured Backup with no prepare stage. When the guard rejects, the running
     * job's flag and token are left untouched.
     */
    public void startBackup(final Backup backup, final ProgressListener progressListener, final Callback callback) {
        if (running) {
            callback.onError(new AlreadyRunningException());
            return;
        }
        running = true;
        Promise promise = backupService.runBackup(backup);
        pendingTask = promise.cancelToken();
        sessionTracker.addListener(progressListener);
        promise.listen(
            new Result.Listener() {
                protected void onResult(MediaStatistics result) {
                    logger.logWithoutException(LogLevel.Info, "Backup process finished");
                    // Both the success and error paths reset running and pendingTask before the
                    // callback runs, so the callback itself may start another operation.
                    running = false;
                    pendingTask = null;
                    callback.onSuccess(result);
                }

                @Override
                protected void error(Exception exception) {
                    logger.log(LogLevel.Error, "Backup process failed", exception);
                    running = false;
                    pendingTask = null;
                    callback.onError(new BackupSDKException(exception));
                }

                @Override
                protected void success(Object result) {
                    onResult((MediaStatistics) result);
                }
            }
        );
    }

    /**
     * Three stages: prepare(settings), then applySettings(settings), whose result is the Backup to
     * run, then runBackup on that Backup. pendingTask is reassigned as each stage starts, so
     * cancel() targets the active one. The progress listener is added once for the whole chain.
     */
    public void startPreparedBackup(final BackupSettings settings, final ProgressListener progressListener, final Callback callback) {
        if(running) {
            callback.onError(new AlreadyRunningException());
            return;
        }
        running = true;

        Promise promise = preparer.prepare(settings);
        pendingTask = promise.cancelToken();
        promise = promise.then(
            new Result.ChainPromise() {
                @Override
                public Promise success(Object param) {
                    // The prepare result in param is ignored; the settings captured from the outer
                    // call drive applySettings.
                    Promise innerPromise = backupService.applySettings(settings);
                    pendingTask = innerPromise.cancelToken();
                    return innerPromise;
                }
            }
        ).then(
            new Result.ChainPromise() {
                @Override
                protected Promise success(Object o) {
                    // o is the result of applySettings, cast to the Backup that is then run.
                    return runBackup((Backup) o);
                }

                protected Promise<MediaStatistics> runBackup(Backup backup) {
                    Promise<MediaStatistics> innerPromise = backupService.runBackup(backup);
                    pendingTask = innerPromise.cancelToken();
                    return innerPromise;
                }
            }
        );

        sessionTracker.addListener(progressListener);
        promise.listen(
            new Result.Listener() {
                protected void onResult(MediaStatistics result) {
                    logger.logWithoutException(LogLevel.Info, "Backup process finished");
                    running = false;
                    pendingTask = null;
                    callback.onSuccess(result);
                }

                @Override
                protected void error(Exception exception) {
                    logger.log(LogLevel.Error, "Backup process failed", exception);
                    running = false;
                    pendingTask = null;
                    callback.onError(new BackupSDKException(exception));
                }

                @Override
                protected void success(Object result) {
                    onResult((MediaStatistics) result);
                }
            }
        );
    }

    /**
     * Same first two stages as startPreparedBackup, but it stops after applySettings and hands the
     * configured Backup to onSuccess as a preview without running it. No progress listener is
     * registered.
     */
    public void previewBackup(final BackupSettings settings, final Callback callback) {
        if(running) {
            callback.onError(new AlreadyRunningException());
            return;
        }
        running = true;

        Promise promise = preparer.prepare(settings);
        pendingTask = promise.cancelToken();
        promise = promise.then(
            new Result.ChainPromise() {
                @Override
                public Promise success(Object param) {
                    Promise innerPromise = backupService.applySettings(settings);
                    pendingTask = innerPromise.cancelToken();
                    return innerPromise;
                }
            }
        );

        promise.listen(
            new Result.Listener() {
                protected void onResult(Backup preview) {
                    logger.logWithoutException(LogLevel.Info, "Backup Preview finished SUCCESSFULLY");
                    running = false;
                    pendingTask = null;
                    callback.onSuccess(preview);
                }

                @Override
                protected void error(Exception exception) {
                    logger.log(LogLevel.Info, "Backup Preview FAILED", exception);
                    running = false;
                    pendingTask = null;
                    callback.onError(new BackupSDKException(exception));
                }

                @Override
                protected void success(Object result) {
                    onResult((Backup) result);
                }
            }
        );
    }

    public void restore(final Backup backup, final RestoreSettings settings, final ProgressListener progressListener, final Callback callback) {
        // The version check comes before the running guard, so a conflict is reported even while
        // another job runs and running is not set. It rejects when backup.version orders after
        // Constants.version.
        if (Constants.version.compareTo(backup.version) < 0) {
            // VersionConflict
            callback.onError(new VersionConflictException(Constants.version, backup.version));
            return;
        }
        if (running) {
            callback.onError(new AlreadyRunningException());
            return;
        }
        running = true;

        // The prepare promise is stored in pendingTask, so cancel during prepare stops it.
        Promise promise = preparer.prepare(settings);
        pendingTask = promise.cancelToken();
        promise = promise.then(
                new Result.ChainPromise() {
                    @Override
                    public Promise success(Object param) {
                        // Unlike the backup methods, the listener is installed with setListener,
                        // and only after prepare has succeeded.
                        sessionTracker.setListener(progressListener);
                        Promise innerPromise = restoreService.restore(backup, settings);
                        pendingTask = innerPromise.cancelToken();
                        return innerPromise;
                    }
                }
        );
        promise.listen(
            new Result.Listener() {
                protected void onResult(MediaStatistics result) {
                    logger.logWithoutException(LogLevel.Info, "Restore process finished");
                    running = false;
                    pendingTask = null;
                    callback.onSuccess(result);
                }

                @Override
                protected void error(Exception exception) {
                    logger.log(LogLevel.Error, "Restore process failed", exception);
                    running = false;
                    pendingTask = null;
                    callback.onError(new BackupSDKException(exception));
                }

                @Override
                protected void success(Object result) {
                    onResult((MediaStatistics) result);
                }
            }
        );
    }
}

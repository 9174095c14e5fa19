/*
 * Public entry point that runs backup previews, backups and restores as chains of promises and
 * reports the results through callbacks. Each run sets a flag that refuses any second run until
 * the final listener or cancel() clears it. Each chain stage stores its cancel token in
 * currentAction as it starts, so cancel() reaches whichever stage is active. Failures are wrapped
 * in BackupSDKException before they reach the completion callback. A busy refusal or a
 * version-conflict refusal is passed on as is, and nothing is started.
 */
package de.belnonex.backupsdk.HDAdapter;

import de.belnonex.backupsdk.App.IDeviceAdapter;
import de.belnonex.backupsdk.App.IEvmelixAdapter;
import de.belnonex.backupsdk.App.ILogAdapter;
import de.belnonex.backupsdk.App.LogLevel;
import de.belnonex.backupsdk.Backup.Exceptions.AlreadyRunningException;
import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException;
import de.belnonex.backupsdk.Backup.Exceptions.VersionConflictException;
import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;
import de.belnonex.backupsdk.Backup.Models.RestoreSettings;
import de.belnonex.backupsdk.Backup.Services.Access.IAccessService;
import de.belnonex.backupsdk.Backup.Services.Backup.IBackupService;
import de.belnonex.backupsdk.Backup.Services.Notification.INotificationService;
import de.belnonex.backupsdk.Backup.Services.Restore.IRestoreService;
import de.belnonex.backupsdk.HDAdapter.Models.FileStatus;
import de.belnonex.backupsdk.HDAdapter.Models.ProcessReport;
import de.belnonex.backupsdk.Utils.Constants;
import de.belnonex.backupsdk.Utils.IoC.IoC;

import java.util.List;

import me.tatarka.ipromise.CancelToken;
import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

public class BackupSDK {
  /**
   * Fields marked for injection are filled by IoC.inject in the public constructor; the
   * package-private constructor sets them directly.
   */
  @IoC.Inject
  private IDeviceAdapter deviceAdapter;
  @IoC.Inject
  private IEvmelixAdapter evmelixAdapter;
  @IoC.Inject
  public IAccessService accessService;
  @IoC.Inject
  public IBackupService backupService;
  @IoC.Inject
  public IRestoreService restoreService;
  @IoC.Inject
  public INotificationService notificationService;

  /**
   * Static, so a run started on one instance refuses runs on every other instance until it ends or
   * is cancelled.
   */
  static boolean isRunning = false;

  /**
   * Cancel token of the stage that is running now, or null when idle; it is replaced as each
   * chained stage starts.
   */
  CancelToken currentAction = null;

  @IoC.Inject
  public ILogger logger;
  @IoC.Inject
  private ILogAdapter logAdapter;

  public BackupSDK(IDeviceAdapter deviceAdapter, IEvmelixAdapter evmelixAdapter, ILogAdapter logAdapter) {
    this.deviceAdapter = deviceAdapter;
    this.evmelixAdapter = evmelixAdapter;

    // The adapters are registered as singletons before IoC.inject runs, so they are already in the
    // container when this object's fields are injected.
    IoC.registerSingleton(IDeviceAdapter.class, deviceAdapter);
    IoC.registerSingleton(IEvmelixAdapter.class, evmelixAdapter);
    IoC.registerSingleton(ILogAdapter.class, logAdapter);

    IoC.inject(this);
  }

  /**
   * Takes each service directly without touching IoC, for callers in this package; logAdapter is
   * left null.
   */
  BackupSDK(IDeviceAdapter deviceAdapter, IEvmelixAdapter evmelixAdapter, IAccessService accessService, IBackupService backupService, IRestoreService restoreService, INotificationService notificationService, ILogger logger) {
    this.deviceAdapter = deviceAdapter;
    this.evmelixAdapter = evmelixAdapter;

    this.accessService = accessService;
    this.backupService = backupService;
    this.restoreService = restoreService;
    this.notificationService = notificationService;
    this.logger = logger;
  }

  /**
   * Checks access for the settings, then generates a backup without processing it. The resulting
   * Backup fits startBackup(Backup, ...).
   */
  public void startPreview(BackupSettings backupSettings, Completion<Backup> completion) {
    if (isRunning) {
      // The exception is passed on as is, so it must be a BackupSDKException; the run already in
      // progress is not touched.
      completion.fail(new AlreadyRunningException());
      return;
    }

    isRunning = true;
    Promise accessPromise = accessService.checkAccess(backupSettings);

    // Set before chaining, so cancel() during the access check stops that check.
    currentAction = accessPromise.cancelToken();

    var backupPromise = accessPromise.then(new Result.ChainPromise<Object, Backup, Exception>() {
      @Override
      public Promise<Result<Backup, Exception>> success(Object v) {
        Promise<Result<Backup, Exception>> promise = backupService.generateBackup(backupSettings);

        currentAction = promise.cancelToken();
        return promise;
      }
    });

    backupPromise.listen(new Result.Listener<Backup, Exception>() {
      @Override
      protected void success(Backup v) {
        logger.log(LogLevel.Info, "Backup Preview finished SUCCESSFULLY");
        isRunning = false;
        // Cleared before completion, so a new operation started inside the callback keeps its
        // cancel token.
        currentAction = null;
        completion.success(v);
      }

      @Override
      protected void error(Exception e) {
        // Logged at Info level here, unlike the Error level used in the other failure branches.
        logger.log(LogLevel.Info, "Backup Preview FAILED", e);
        isRunning = false;
        currentAction = null;
        completion.fail(new BackupSDKException(e));
      }
    });
  }

  /**
   * Processes a backup that was already generated, skipping the access check and the generation
   * step.
   */
  public void startBackup(Backup backup, Progress progress, Completion<ProcessReport> completion) {
    if (isRunning) {
      completion.fail(new AlreadyRunningException());
      return;
    }
    isRunning = true;

    Promise<Result<ProcessReport, Exception>> processPromise = backupService.process(backup);

    currentAction = processPromise.cancelToken();

    // Installs the callback that receives backup file statuses; nothing here removes it after the
    // run ends.
    notificationService.setBackupProgress(progress);
    processPromise.listen(new Result.Listener<ProcessReport, Exception>() {
      @Override
      protected void success(ProcessReport processReport) {
        logger.log(LogLevel.Info, "Backup process finished");
        isRunning = false;
        currentAction = null;
        completion.success(processReport);
      }

      @Override
      protected void error(Exception e) {
        logger.log(LogLevel.Error, "Backup process failed", e);
        isRunning = false;
        currentAction = null;
        completion.fail(new BackupSDKException(e));
      }
    });
  }

  /**
   * Runs the access check, backup generation and processing as one chain, and each then step
   * replaces currentAction so that a cancel reaches the running step.
   */
  public void startBackup(BackupSettings backupSettings, Progress progress, Completion<ProcessReport> completion) {
    if (isRunning) {
      completion.fail(new AlreadyRunningException());
      return;
    }

    isRunning = true;
    Promise accessPromise = accessService.checkAccess(backupSettings);

    currentAction = accessPromise.cancelToken();

    Promise<Result<Backup, Exception>> backupPromise = accessPromise.then(new Result.ChainPromise<Object, Backup, Exception>() {
      @Override
      public Promise<Result<Backup, Exception>> success(Object v) {
        Promise<Result<Backup, Exception>> promise = backupService.generateBackup(backupSettings);

        currentAction = promise.cancelToken();
        return promise;
      }
    });

    // Runs only after generation succeeds, and receives the generated Backup.
    Promise<Result<ProcessReport, Exception>> processPromise = backupPromise.then(new Result.ChainPromise<Backup, ProcessReport, Exception>() {
      @Override
      protected Promise<Result<ProcessReport, Exception>> success(Backup v) {
        Promise<Result<ProcessReport, Exception>> promise = backupService.process(v);

        currentAction = promise.cancelToken();
        return promise;
      }
    });

    notificationService.setBackupProgress(progress);
    processPromise.listen(new Result.Listener<ProcessReport, Exception>() {
      @Override
      protected void success(ProcessReport processReport) {
        logger.log(LogLevel.Info, "Backup process finished");
        isRunning = false;
        currentAction = null;
        completion.success(processReport);
      }

      @Override
      protected void error(Exception e) {
        logger.log(LogLevel.Error, "Backup process failed", e);
        isRunning = false;
        currentAction = null;
        completion.fail(new BackupSDKException(e));
      }
    });
  }

  /**
   * Neither checks nor sets the running flag, so it can run alongside a backup or restore and is
   * out of reach of cancel().
   */
  public void getAvailableBackups(Completion<Backup[]> completion) {

    Promise<Result<List<Backup>, Exception>> getAllBackupsPromise = restoreService.getAllBackups();
    getAllBackupsPromise.listen(new Result.Listener<List<Backup>, Exception>() {
      @Override
      protected void success(List<Backup> backups) {
        logger.log(LogLevel.Info, "Finished loading available backups");
        // The array is sized to the list, so an empty list gives an empty array.
        completion.success(backups.toArray(new Backup[backups.size()]));
      }

      @Override
      protected void error(Exception e) {
        logger.log(LogLevel.Error, "Failed loading available backups", e);
        completion.fail(new BackupSDKException(e));
      }
    });


  }

  public void startRestore(Backup backup, RestoreSettings restoreSettings, Progress progress, Completion<ProcessReport> completion) {
    // Refuses backups whose version orders after this SDK's version. The check comes before the
    // running flag, so a refused restore never marks the SDK busy.
    if(Constants.version.compareTo(backup.version) < 0){
      completion.fail(new VersionConflictException(Constants.version, backup.version));
      return;
    }

    if (isRunning) {
      completion.fail(new AlreadyRunningException());
      return;
    }

    isRunning = true;

    Promise accessPromise = accessService.checkAccess(restoreSettings);

    currentAction = accessPromise.cancelToken();

    accessPromise.then(new Result.ChainPromise<Object, ProcessReport, Exception>() {
      @Override
      public Promise<Result<ProcessReport, Exception>> success(Object accessResult) {
        // The restore callback is set only after access is granted, so a denied access leaves any
        // earlier callback in place.
        notificationService.setRestoreProgress(progress);
        Promise<Result<ProcessReport, Exception>> restoreBackupPromise = restoreService.restoreBackup(backup, restoreSettings);
        // From here cancel targets the restore step instead of the access check.
        currentAction = restoreBackupPromise.cancelToken();

        return restoreBackupPromise;
      }
    })
        .listen(new Result.Listener<ProcessReport, Exception>() {
          @Override
          protected void success(ProcessReport processReport) {
            logger.log(LogLevel.Info, "Restore process finished");
            isRunning = false;
            currentAction = null;
            completion.success(processReport);
          }

          @Override
          protected void error(Exception e) {
            logger.log(LogLevel.Error, "Restore process failed", e);
            isRunning = false;
            currentAction = null;
            completion.fail(new BackupSDKException(e));
          }
        });
  }

  /**
   * Cancels the active stage's token and clears the running flag even when no token is stored, so
   * a new start is accepted at once; the completion callback is not called here.
   */
  public void cancel() {
    if (currentAction != null) {
      currentAction.cancel();
      currentAction = null;
    }
    isRunning = false;
  }

  /**
   * Receives one FileStatus for each report forwarded by the notification service.
   */
  public interface Progress {
    void progress(FileStatus fileStatus);
  }

  /**
   * Result callback for the start methods and getAvailableBackups; failures always arrive as
   * BackupSDKException or a subtype of it.
   */
  public interface Completion<T> {
    void success(T value);

    void fail(BackupSDKException e);
  }
}

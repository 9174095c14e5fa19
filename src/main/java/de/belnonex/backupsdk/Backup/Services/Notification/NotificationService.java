/*
 * Keeps one backup callback and one restore callback and passes file status reports on to them. A
 * report is logged at debug level and forwarded only while its callback is set; with no callback,
 * the report is dropped without being logged.
 */
package de.belnonex.backupsdk.Backup.Services.Notification;

import de.belnonex.backupsdk.App.LogLevel;
import de.belnonex.backupsdk.HDAdapter.BackupSDK;
import de.belnonex.backupsdk.HDAdapter.ILogger;
import de.belnonex.backupsdk.HDAdapter.Models.FileStatus;

public class NotificationService implements INotificationService {
  private ILogger logger;
  /**
   * Null until set, and setting null again turns forwarding off.
   */
  BackupSDK.Progress backupProgress;
  BackupSDK.Progress restoreProgress;

  public NotificationService(ILogger logger) {
    this.logger = logger;
  }


  @Override
  public void setBackupProgress(BackupSDK.Progress progress) {
    backupProgress = progress;
  }

  @Override
  public void reportBackupProgress(FileStatus fileStatus) {
    // fileStatus must be non-null here, because its toString is called before forwarding.
    if (backupProgress != null) {
      logger.log(LogLevel.Debug, "file status: " + fileStatus.toString());
      backupProgress.progress(fileStatus);
    }
  }

  @Override
  public void setRestoreProgress(BackupSDK.Progress progress) {
    restoreProgress = progress;
  }

  @Override
  public void reportRestoreProgress(FileStatus fileStatus) {
    if (restoreProgress != null) {
      logger.log(LogLevel.Debug, "file status: " + fileStatus.toString());
      restoreProgress.progress(fileStatus);
    }
  }
}

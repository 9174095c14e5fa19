/*
 * Contract for holding backup and restore progress callbacks and passing each file status report
 * to whichever callback is set.
 */
package de.belnonex.backupsdk.Backup.Services.Notification;

import de.belnonex.backupsdk.HDAdapter.BackupSDK;
import de.belnonex.backupsdk.HDAdapter.Models.FileStatus;

public interface INotificationService {
  void setBackupProgress(BackupSDK.Progress progress);

  void reportBackupProgress(FileStatus fileStatus);

  void setRestoreProgress(BackupSDK.Progress progress);

  void reportRestoreProgress(FileStatus fileStatus);

}

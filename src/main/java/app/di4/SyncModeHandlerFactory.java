package app.di4;

import app.backup.scheduling.BackupScheduler;
import app.backup4.TransferState;

import settings.SyncModeHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public abstract class SyncModeHandlerFactory implements Ap.e_2<SyncModeHandler> {
  public static SyncModeHandler provideSyncModeHandler(BackupScheduler backupScheduler,
      TransferState transferState) {
    return Ap.h_2.d(WorkerDefaults.createJobScheduler(backupScheduler, transferState));
  }
}

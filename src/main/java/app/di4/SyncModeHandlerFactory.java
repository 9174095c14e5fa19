/*
 * Holds a static helper that builds a SyncModeHandler from a BackupScheduler and TransferState
 * through WorkerDefaults.createJobScheduler.
 */
package app.di4;

import app.backup.scheduling.BackupScheduler;
import app.backup4.TransferState;

import settings.SyncModeHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public abstract class SyncModeHandlerFactory implements Factory<SyncModeHandler> {
  // The class is abstract, so this static method is its entry point; a null result throws
  // NullPointerException.
  public static SyncModeHandler provideSyncModeHandler(BackupScheduler backupScheduler,
      TransferState transferState) {
    return Preconditions.checkNotNullFromProvides(WorkerDefaults.createJobScheduler(backupScheduler, transferState));
  }
}

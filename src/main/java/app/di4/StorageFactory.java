package app.di4;

import app.backup.preview2.PreviewSource;
import app.backup7.BackupController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only provider turning a backup controller into a preview source.
 */
public abstract class StorageFactory implements Factory {
    public static PreviewSource provideInstance(BackupController backupController) {
        // The result is cast after Preconditions.checkNotNullFromProvides, so a wrong type fails here.
        return (PreviewSource) Preconditions.checkNotNullFromProvides(WorkerDefaults.createTaskStore(backupController));
    }
}

package app.di4;

import app.backup.preview2.PreviewSource;
import app.backup7.BackupController;

/**
 * Static-only provider turning a backup controller into a preview source.
 */
public abstract class StorageFactory implements Ap.e_2 {
    public static PreviewSource provideInstance(BackupController backupController) {
        // The result is cast after Ap.h_2.d, so a wrong type fails here.
        return (PreviewSource) Ap.h_2.d(ModuleFactories.createTaskStore(backupController));
    }
}

/*
 * Creates a BackupPresenter by passing the backup controller, storage controller and preferences
 * straight to its constructor, and keeps no state of its own.
 */
package app.backup14;

import dagger.internal.Factory;
import app.backup7.BackupController;
import app.storage3.StorageController;
import settings2.AppPreferences;

public abstract class BackupPresenterFactory implements Factory {
    public static BackupPresenter create(BackupController backupController, StorageController storageController, AppPreferences appPreferences) {
        return new BackupPresenter(backupController, storageController, appPreferences);
    }
}

package app.backup14;

import Ap.e_2;
import app.backup7.BackupController;
import app.storage3.StorageController;
import settings2.AppPreferences;

/**
 * Builds presenters from their three collaborators.
 */
public abstract class BackupPresenterFactory implements e_2 {
    public static BackupPresenter create(BackupController backupController, StorageController storageController, AppPreferences appPreferences) {
        return new BackupPresenter(backupController, storageController, appPreferences);
    }
}

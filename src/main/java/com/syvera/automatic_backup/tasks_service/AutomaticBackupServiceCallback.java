/*
 * Callbacks for a backup that starts or fails with an error.
 */
package com.syvera.automatic_backup.tasks_service;

public interface AutomaticBackupServiceCallback {

    //region methods

    void onBackupStarted();

    void onBackupError(Throwable error);

    //endregion
}

package app.backup9;

import app.backup7.BackupController;
import app.backup7.BackupFlowKt;
import app.backup10.BackupAvailability;

import qq.z_2;

public class RemoteBackupSource implements BackupAvailability {

    private final BackupController database;

    public RemoteBackupSource(BackupController database) {
        this.database = database;
    }

    /**
     * Delegates the listing to the startCleanup flow on the controller.
     */
    @Override
    public z_2 getAvailableBackups() {
        return BackupFlowKt.startCleanup(database);
    }
}

/*
 * Supplies the available backups by passing the wrapped BackupController to
 * BackupFlowKt.startCleanup and returning the raw Single that call produces.
 */
package app.backup9;

import app.backup7.BackupController;
import app.backup7.BackupFlowKt;
import app.backup10.BackupAvailability;

import io.reactivex.rxjava3.core.Single;

public class RemoteBackupSource implements BackupAvailability {

    private final BackupController database;

    public RemoteBackupSource(BackupController database) {
        this.database = database;
    }

    @Override
    public Single getAvailableBackups() {
        return BackupFlowKt.startCleanup(database);
    }
}

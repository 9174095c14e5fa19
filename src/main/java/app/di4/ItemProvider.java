package app.di4;

import app.backup10.BackupSource;
import app.backup7.BackupController;
import app.sync.state.SyncController;

/**
 * Holds only the static method and has no instance state.
 */
public abstract class ItemProvider
    implements Ap.e_2 {

    public static SyncController provideItem(BackupController storage,
            BackupSource service) {
        // Both arguments go to WorkerDefaults in this order.
        return Ap.h_2.d(WorkerDefaults.createRetryHandler(storage, service));
    }
}

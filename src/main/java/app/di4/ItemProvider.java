/*
 * Exposes only the static provideItem, which builds a SyncController from a BackupController and a
 * BackupSource through WorkerDefaults.createRetryHandler. The class is abstract and holds no
 * providers.
 */
package app.di4;

import app.backup10.BackupSource;
import app.backup7.BackupController;
import app.sync.state.SyncController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ItemProvider
    implements Factory {

    public static SyncController provideItem(BackupController storage,
            BackupSource service) {
        return Preconditions.checkNotNullFromProvides(WorkerDefaults.createRetryHandler(storage, service));
    }
}

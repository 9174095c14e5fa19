package app.backup2;

import java.util.Collections;
import java.util.List;

import app.backup10.BackupStore;
import io.reactivex.rxjava3.core.Single;

public class NoBackupSource implements BackupStore {
    public NoBackupSource() {
    }

    @Override
    public Single<List> getAvailableBackups() {
        // Return an immediate successful result with an empty list.
        return Single.just(Collections.emptyList());
    }

    @Override
    public Single<Boolean> hasAvailableBackups() {
        // Return a constant false to signal there are no available backups.
        return Single.just(false);
    }

    @Override
    public void save(List backups) {
        // No-op: this implementation doesn't persist anything.
    }
}

package app.backup2;

import java.util.Collections;
import java.util.List;

import app.backup10.BackupStore;
import qq.z_2;

public class NoBackupSource implements BackupStore {
    public NoBackupSource() {
    }

    @Override
    public z_2 getAvailableBackups() {
        // Return an immediate successful result with an empty list.
        return z_2.C(Collections.emptyList());
    }

    @Override
    public z_2 hasAvailableBackups() {
        // Return a constant false to signal there are no available backups.
        return z_2.C(false);
    }

    @Override
    public void save(List backups) {
        // No-op: this implementation doesn't persist anything.
    }
}

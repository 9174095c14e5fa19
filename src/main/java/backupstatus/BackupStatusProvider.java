package backupstatus;

import app.backup.BackupStateSource;

import io.reactivex.rxjava3.core.Single;

/**
 * The current backup status of the account.
 */
public interface BackupStatusProvider {

    Single getStatus();

    final class Status {
        private final BackupStateSource.BackupState state;

        public Status(BackupStateSource.BackupState state) {
            this.state = state;
        }

        public BackupStateSource.BackupState getState() {
            return state;
        }
    }
}

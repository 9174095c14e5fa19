package backupstatus;

import app.backup.BackupStateSource;

/**
 * Checks on a backup state.
 */
public final class BackupStates {

    private BackupStates() {
    }

    /**
     * Available backups ask the user to act (restore or review them); other states do not.
     */
    public static boolean isActionRequired(BackupStateSource.BackupState state) {
        return state instanceof BackupStateSource.BackupState.HasAvailableBackups;
    }
}

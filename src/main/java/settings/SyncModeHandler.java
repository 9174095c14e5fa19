/*
 * Applies a newly chosen backup frequency. It first passes the frequency to
 * TransferState.setStatus, then starts the BackupScheduler for any value except NEVER and cancels
 * its one-time work for NEVER. onSyncModeChanged returns true for every value.
 */
package settings;

import app.backup.scheduling.BackupScheduler;
import app.backup4.TransferState;
import app.backup6.BackupFrequency;

public class SyncModeHandler {
    private final BackupScheduler syncSettings;
    private final TransferState scheduler;

    public SyncModeHandler(BackupScheduler syncSettings, TransferState scheduler) {
        this.syncSettings = syncSettings;
        this.scheduler = scheduler;
    }

    private void applySyncMode(BackupFrequency frequency) {
        this.scheduler.setStatus(frequency);
        if (frequency != BackupFrequency.NEVER) {
            this.syncSettings.start();
        } else {
            this.syncSettings.cancelOneTime();
        }
    }

    public boolean onSyncModeChanged(BackupFrequency frequency) {
        applySyncMode(frequency);
        return true;
    }
}

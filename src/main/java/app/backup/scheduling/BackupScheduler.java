package app.backup.scheduling;

import androidx.lifecycle.LiveData;

import app.backup6.NetworkType;

public interface BackupScheduler {
    void cancelOneTime();

    void cancelPeriodic();

    LiveData scheduleOneTimeBackup(NetworkType network, boolean shouldAddBackupName);

    void start();

    void stop();

    abstract class BackupSchedulerDefaults {
        /**
         * Cancels periodic work before one-time work.
         */
        public static void cancelAll(BackupScheduler $this) {
            $this.cancelPeriodic();
            $this.cancelOneTime();
        }

        /**
         * Bit 1 of mask selects the network default WIFI, bit 2 sets the name flag false; for mask = 3
         * both apply.
         */
        public static LiveData scheduleOneTimeBackup$default(BackupScheduler backupScheduler, NetworkType network, boolean shouldAddBackupName, int mask, Object marker) {
            // A non-null marker signals a super call, which is rejected.
            if (marker == null) {
                if ((mask & 1) != 0) {
                    network = NetworkType.WIFI;
                }
                if ((mask & 2) != 0) {
                    shouldAddBackupName = false;
                }
                return backupScheduler.scheduleOneTimeBackup(network, shouldAddBackupName);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scheduleOneTimeBackup");
        }
    }
}

/*
 * Extends BackupConfig with callback registration, either plain or under a String key.
 */
package backup;

import app.backup15.BackupConfig;

public interface BackupListener extends BackupConfig {
    void addCallback(BackupConfig.Callback callback);

    void addCallback(String key, BackupConfig.Callback callback);
}

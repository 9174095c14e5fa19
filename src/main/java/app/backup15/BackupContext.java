/*
 * Gives backup code an Android Context and device type, and runs a backup with given Settings,
 * reporting through a Completion.
 */
package app.backup15;

import android.content.Context;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.Settings;

public interface BackupContext {
    Backup.DeviceType getDeviceType();

    Context getContext();

    void runBackup(Settings settings, app.backup15.Completion completion);
}

/*
 * Declares four byte-size estimates: one for a backup, one for a backup preview, one for the
 * preview's media, and one for what a preview marks for removal.
 */
package app.backup12;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupPreviewInfo;
import de.belnonex.backupsdk.Backup.Models.Settings;

public interface BackupSizeEstimator {
    long estimateBackupSize(Backup backup, Settings settings);

    long estimatePreviewSize(BackupPreviewInfo info, Settings settings);

    long estimatePreviewMediaSize(BackupPreviewInfo info, Settings settings);

    long estimateRemovalSize(BackupPreviewInfo info);
}

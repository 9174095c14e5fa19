package app.backup2;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import defaults.DefaultSettings;
import app.backup.preview2.BackupPreviewService;
import qq.z_2;

public class NoBackupPreview implements BackupPreviewService {
    public NoBackupPreview() {
    }

    @Override
    public z_2 getBackupPreview() {
        // Return the fixed default value.
        return z_2.C(DefaultSettings.create());
    }

    @Override
    public z_2 hasBackupPreview(BackupSettings settings) {
        // Always reports that no preview exists.
        return z_2.C(false);
    }

    @Override
    public void save(Backup backup, BackupSettings settings) {
        // Do nothing. This implementation doesn't persist previews.
    }
}

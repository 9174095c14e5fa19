package app.backup.preview2;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import qq.z_2;

/**
 * Reads the stored preview, checks for one per settings, and stores a new backup preview.
 */
public interface BackupPreviewService {
	z_2 getBackupPreview();

	z_2 hasBackupPreview(BackupSettings backupSettings);
	void save(Backup backup, BackupSettings settings);
}

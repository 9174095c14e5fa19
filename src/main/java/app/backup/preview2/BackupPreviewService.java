/*
 * Contract for reading a backup preview, checking whether one exists for given settings, and
 * saving a backup; reads return raw RxJava Singles.
 */
package app.backup.preview2;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import io.reactivex.rxjava3.core.Single;

public interface BackupPreviewService {
	Single getBackupPreview();

	Single hasBackupPreview(BackupSettings backupSettings);
	void save(Backup backup, BackupSettings settings);
}

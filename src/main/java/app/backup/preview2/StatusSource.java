package app.backup.preview2;

import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import qq.z_2;

/**
 * Loads a preview for the given backup settings.
 */
public interface StatusSource {

	z_2 loadPreview(BackupSettings settings);
}

package app.backup.preview2;

import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import qq.z_2;

/**
 * Pairs a status load and a preview load, both keyed by the given backup settings.
 */
public interface PreviewSource {
	z_2 loadStatus(BackupSettings settings);

	z_2 loadPreview(BackupSettings settings);
}

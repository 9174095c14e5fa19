/*
 * Two asynchronous loads for the same backup settings: a status and a preview, each as a raw
 * Single.
 */
package app.backup.preview2;

import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import io.reactivex.rxjava3.core.Single;

public interface PreviewSource {
	Single loadStatus(BackupSettings settings);

	Single loadPreview(BackupSettings settings);
}

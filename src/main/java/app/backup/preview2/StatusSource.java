/*
 * Loads a preview for given backup settings as one asynchronous Single result.
 */
package app.backup.preview2;

import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import io.reactivex.rxjava3.core.Single;

public interface StatusSource {

	Single loadPreview(BackupSettings settings);
}

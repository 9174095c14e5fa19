/*
 * Serves a backup preview for given settings. loadPreview first asks the preview service whether a
 * preview exists. If one does, it unwraps the stored Optional; if not, it falls through to
 * loadStatus. loadStatus runs the status source and saves each result with the settings before
 * passing it on. Both paths return an untyped Single, so callers must cast the value it emits.
 */
package app.backup16;

import app.backup.preview2.BackupPreviewService;
import app.backup.preview2.PreviewSource;
import app.backup.preview2.StatusSource;
import com.annimon.stream.Optional;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;

public class DefaultBackupPreviewRepository implements PreviewSource {
    private final BackupPreviewService previewRepository;
    private final StatusSource backupSource;

    public DefaultBackupPreviewRepository(BackupPreviewService previewRepository, StatusSource backupSource) {
        this.previewRepository = previewRepository;
        this.backupSource = backupSource;
    }

    /**
     * The service takes the backup first and the settings second, the reverse of this helper's
     * parameter order.
     */
    private void saveBackup(BackupSettings settings, Backup backup){previewRepository.save(backup,settings);}


    private SingleSource previewOrCreateBackup(BackupSettings previewSettings, Boolean hasPreview) {
        if (hasPreview) {
            // The stored value must be an Optional, or the cast fails inside the stream.
            return previewRepository.getBackupPreview().map(value -> ((Optional) value).get());
        } else {
            return loadStatus(previewSettings);
        }
    }

    @Override
    public Single loadPreview(BackupSettings previewSettings) {
        // flatMap waits for the has-preview check, then subscribes to whichever source that flag
        // selects.
        return previewRepository.hasBackupPreview(previewSettings)
                .flatMap(hasPreview -> previewOrCreateBackup(previewSettings, (Boolean) hasPreview));
    }

    @Override
    public Single loadStatus(BackupSettings previewSettings) {
        // doOnSuccess saves before downstream sees the backup, and an exception thrown while
        // saving turns the Single into an error.
        return backupSource.loadPreview(previewSettings)
                .doOnSuccess(backup -> saveBackup(previewSettings, (Backup) backup));
    }
}

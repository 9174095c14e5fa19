package app.backup2;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import com.annimon.stream.Optional;
import app.backup.preview2.BackupPreviewService;
import io.reactivex.rxjava3.core.Single;

public class NoBackupPreview implements BackupPreviewService {
    public NoBackupPreview() {
    }

    @Override
    public Single getBackupPreview() {
        // Return the fixed default value.
        return Single.just(Optional.empty());
    }

    @Override
    public Single hasBackupPreview(BackupSettings settings) {
        // Always reports that no preview exists.
        return Single.just(false);
    }

    @Override
    public void save(Backup backup, BackupSettings settings) {
        // Do nothing. This implementation doesn't persist previews.
    }
}

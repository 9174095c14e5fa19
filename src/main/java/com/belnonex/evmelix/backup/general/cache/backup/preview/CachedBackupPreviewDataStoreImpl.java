/*
 * In-memory cache of one backup preview together with the settings it was built for. save stores
 * both and clear empties both. hasBackupPreview reports a hit only when both are present and the
 * saved settings cover every category the request turns on. getBackupPreview returns the stored
 * Optional as it is.
 */
package com.belnonex.evmelix.backup.general.cache.backup.preview;

import com.annimon.stream.Optional;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import app.backup.preview2.BackupPreviewService;

import io.reactivex.rxjava3.core.Single;
public class CachedBackupPreviewDataStoreImpl implements BackupPreviewService {

    private Optional cache = Optional.empty();
    private Optional settings = Optional.empty();

    /**
     * Covers audios, videos, images, calendars, contacts and keepDeletedItems. Example: if
     * images=true and videos=false were saved, a request for images alone gives true, but any
     * request that includes videos gives false.
     */
    private boolean savedBackupSettingsEqualOrIncludeRequested(BackupSettings savedSettings, BackupSettings requestedSettings) {
        return isRequestedSettingSatisfiable(savedSettings.audios, requestedSettings.audios) && isRequestedSettingSatisfiable(savedSettings.videos, requestedSettings.videos) && isRequestedSettingSatisfiable(savedSettings.images, requestedSettings.images) && isRequestedSettingSatisfiable(savedSettings.calendars, requestedSettings.calendars) && isRequestedSettingSatisfiable(savedSettings.contacts, requestedSettings.contacts) && isRequestedSettingSatisfiable(savedSettings.keepDeletedItems, requestedSettings.keepDeletedItems);
    }

    public void clear() {
        this.cache = Optional.empty();
        this.settings = Optional.empty();
    }

    @Override
    public Single<Optional> getBackupPreview() {
        return Single.just(this.cache);
    }

    @Override
    public Single<Boolean> hasBackupPreview(BackupSettings backupSettings) {
        return Single.just(this.cache.isPresent() && this.settings.isPresent() && savedBackupSettingsEqualOrIncludeRequested((BackupSettings) this.settings.get(), backupSettings));
    }

    @Override
    public void save(Backup backup, BackupSettings backupSettings) {
        // ofNullable means a null argument leaves that half empty, so hasBackupPreview then
        // returns false.
        this.cache = Optional.ofNullable(backup);
        this.settings = Optional.ofNullable(backupSettings);
    }

    /**
     * Implements "requested implies saved": a category that is not requested always passes, and a
     * requested one passes only if it was saved.
     */
    private boolean isRequestedSettingSatisfiable(boolean saved, boolean requested) {
        return requested ? saved : true;
    }
}

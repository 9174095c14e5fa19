/*
 * Holds one backup preview in memory together with the settings it was loaded for, and decides
 * whether that preview can serve a new request. A request is served when every content flag it
 * asks for was also set in the saved settings. Flags set only in the saved settings do not block a
 * match, so a broader cached preview serves a narrower request.
 */
package com.syvera.general.cache.backup.preview;

import com.annimon.stream.Optional;
import com.syvera.general.cache.backup.preview.base.CachedBackupPreviewDataStore;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupSettings;

import io.reactivex.Single;

public class CachedBackupPreviewDataStoreImpl implements CachedBackupPreviewDataStore {
    private Optional<Backup> cache = Optional.empty();
    private Optional<BackupSettings> settings = Optional.empty();

    @Override
    public Single<Optional<Backup>> getBackupPreview() {
        return Single.just(cache);
    }

    @Override
    public Single<Boolean> hasBackupPreview(BackupSettings settings) {
        return Single.just(cache.isPresent() && this.settings.isPresent() && savedBackupSettingsEqualOrIncludeRequested(this.settings.get(), settings));
    }

    @Override
    public void save(Backup backup, BackupSettings settings) {
        // ofNullable means a null backup or null settings leaves hasBackupPreview reporting false
        // instead of storing a null.
        cache = Optional.ofNullable(backup);
        this.settings = Optional.ofNullable(settings);
    }

    @Override
    public void clear() {
        cache = Optional.empty();
        settings = Optional.empty();
    }

    private boolean savedBackupSettingsEqualOrIncludeRequested(BackupSettings savedSettings, BackupSettings requestedSettings) {
        return isRequestedSettingSatisfiable(savedSettings.audios, requestedSettings.audios)
                && isRequestedSettingSatisfiable(savedSettings.videos, requestedSettings.videos)
                && isRequestedSettingSatisfiable(savedSettings.images, requestedSettings.images)
                && isRequestedSettingSatisfiable(savedSettings.calendars, requestedSettings.calendars)
                && isRequestedSettingSatisfiable(savedSettings.contacts, requestedSettings.contacts)
                && isRequestedSettingSatisfiable(savedSettings.keepDeletedItems, requestedSettings.keepDeletedItems);
    }

    /**
     * Example: saved images true with requested images false gives true, while saved false with
     * requested true gives false and fails the whole check.
     */
    private boolean isRequestedSettingSatisfiable(boolean savedValue, boolean requested) {
        return !requested || savedValue; // a requested setting must also be present in the saved settings
    }
}

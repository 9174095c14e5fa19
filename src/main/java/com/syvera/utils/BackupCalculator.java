/*
 * Sizes backup and restore work from backup SDK metadata: bytes to restore, back up or remove, the
 * item count to back up, and the largest single upload. Each method that takes Settings limits the
 * result to the kinds it enables.
 */
package com.syvera.utils;

import androidx.annotation.NonNull;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupPreviewInfo;
import de.belnonex.backupsdk.Backup.Models.Settings;

public interface BackupCalculator {

    long getTotalSizeToRestore(@NonNull Backup backup, @NonNull Settings settings);

    long getTotalSizeToBackup(@NonNull BackupPreviewInfo previewInfo, @NonNull Settings settings);

    long getTotalSizeToRemove(@NonNull BackupPreviewInfo previewInfo);

    int getItemsCountToBackup(@NonNull BackupPreviewInfo previewInfo, @NonNull Settings settings);

    long getMaxFileSizeToBackup(@NonNull BackupPreviewInfo previewInfo, @NonNull Settings settings);

}

/*
 * Computes backup and restore totals by summing per-kind metadata over contacts, calendars,
 * audios, images and videos. Each term goes through private getItemsSize or getItemsCount
 * overloads that return 0 when Settings turns the kind off or its metadata is null; the overloads
 * without a flag always include the kind. Java picks the MediaMetaData or ItemsMetaData overload
 * from each field's static type.
 */
package com.syvera.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupPreviewInfo;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;
import de.belnonex.backupsdk.Backup.Models.MediaMetaData;
import de.belnonex.backupsdk.Backup.Models.Settings;

import java.util.ArrayList;

public class BackupCalculatorImpl implements BackupCalculator {

    @Override
    public long getTotalSizeToRestore(@NonNull Backup backup, @NonNull Settings settings) {
        // Restore size uses the metadata stored in the backup, while the backup methods use the
        // preview's ToBackup entries.
        return getItemsSize(backup.contactsMetaData, settings.contacts) +
                getItemsSize(backup.calendarsMetaData, settings.calendars) +
                getItemsSize(backup.audiosMetaData, settings.audios) +
                getItemsSize(backup.imagesMetaData, settings.images) +
                getItemsSize(backup.videosMetaData, settings.videos);
    }

    @Override
    public long getTotalSizeToBackup(@NonNull BackupPreviewInfo previewInfo, @NonNull Settings settings) {
        return getItemsSize(previewInfo.contactsToBackup, settings.contacts) +
                getItemsSize(previewInfo.calendarsToBackup, settings.calendars) +
                getItemsSize(previewInfo.audiosToBackup, settings.audios) +
                getItemsSize(previewInfo.imagesToBackup, settings.images) +
                getItemsSize(previewInfo.videosToBackup, settings.videos);
    }

    @Override
    public long getTotalSizeToRemove(@NonNull BackupPreviewInfo previewInfo) {
        return getItemsSize(previewInfo.contactsToRemove) +
                getItemsSize(previewInfo.calendarsToRemove) +
                getItemsSize(previewInfo.audiosToRemove) +
                getItemsSize(previewInfo.imagesToRemove) +
                getItemsSize(previewInfo.videosToRemove);
    }

    @Override
    public int getItemsCountToBackup(@NonNull BackupPreviewInfo previewInfo, @NonNull Settings settings) {
        return getItemsCount(previewInfo.contactsToBackup, settings.contacts) +
                getItemsCount(previewInfo.calendarsToBackup, settings.calendars) +
                getItemsCount(previewInfo.audiosToBackup, settings.audios) +
                getItemsCount(previewInfo.imagesToBackup, settings.images) +
                getItemsCount(previewInfo.videosToBackup, settings.videos);
    }

    /**
     * Largest single media file among the enabled audios, videos and images, plus the full sizes
     * of enabled contacts and calendars. Example: enabled videos of 40 and 90 bytes, audios of 10,
     * contacts of 5 and calendars off give 90 + 5 = 95; with no media enabled the maximum term is
     * 0.
     */
    @Override
    public long getMaxFileSizeToBackup(@NonNull BackupPreviewInfo previewInfo, @NonNull final Settings settings) {
        // Disabled kinds go in as null and are dropped by the first withoutNulls; the second one
        // drops null entries among the items.
        return Stream.of(new ArrayList<MediaMetaData>() {{
                   add(settings.audios == true ? previewInfo.audiosToBackup : null);
                   add(settings.videos == true ? previewInfo.videosToBackup : null);
                   add(settings.images == true ? previewInfo.imagesToBackup : null);
                }})
                .withoutNulls()
                .flatMap(value -> Stream.of(value.items))
                .withoutNulls()
                .map(mediaItem -> mediaItem.bytes)
                .max(Long::compareTo)
                .orElse(0L) +
                getItemsSize(previewInfo.contactsToBackup, settings.contacts) +
                getItemsSize(previewInfo.calendarsToBackup, settings.calendars);
    }

    private long getItemsSize(@Nullable MediaMetaData mediaMetaData) {
        return getItemsSize(mediaMetaData, true);
    }

    /**
     * MediaMetaData bytes are counted whenever the metadata is present, even with a count of 0.
     */
    private long getItemsSize(@Nullable MediaMetaData mediaMetaData, boolean needToIncludeItemsSize) {
        return needToIncludeItemsSize && mediaMetaData != null ? mediaMetaData.bytes : 0;
    }

    private long getItemsSize(@Nullable ItemsMetaData<?> itemsMetaData) {
        return getItemsSize(itemsMetaData, true);
    }

    /**
     * ItemsMetaData bytes are counted only when count > 0; for example, a count of 0 with 12 bytes
     * yields 0.
     */
    private long getItemsSize(@Nullable ItemsMetaData<?> itemsMetaData, boolean needToIncludeItemsSize) {
        return needToIncludeItemsSize && itemsMetaData != null  && itemsMetaData.count > 0 ? itemsMetaData.bytes : 0;
    }

    private int getItemsCount(@Nullable MediaMetaData mediaMetaData, boolean needToIncludeItemsCount) {
        return needToIncludeItemsCount && mediaMetaData != null ? mediaMetaData.count : 0;
    }

    /**
     * Count is 0 when the kind is off or its metadata is null.
     */
    private int getItemsCount(@Nullable ItemsMetaData<?> itemsMetaData, boolean needToIncludeItemsCount) {
        return needToIncludeItemsCount && itemsMetaData != null ? itemsMetaData.count : 0;
    }
}

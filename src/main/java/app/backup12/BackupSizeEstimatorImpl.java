/*
 * Computes byte estimates by adding up the byte counts of five categories. Contacts and calendars
 * use item metadata; audio, images and videos use media metadata. The data comes from a Backup or
 * a BackupPreviewInfo. A category counts only when its Settings flag is on and its metadata is
 * non-null, and item metadata also needs a positive count. The media-preview estimate does not add
 * media totals; it takes the largest single media item among the enabled categories. The removal
 * estimate ignores settings and adds up every non-null to-remove category.
 */
package app.backup12;

import com.annimon.stream.Stream;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.BackupPreviewInfo;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;
import de.belnonex.backupsdk.Backup.Models.MediaItem;
import de.belnonex.backupsdk.Backup.Models.MediaMetaData;
import de.belnonex.backupsdk.Backup.Models.Settings;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BackupSizeEstimatorImpl implements BackupSizeEstimator {
    /**
     * Returns 0 when the category is disabled or its metadata is null, so a missing section adds
     * nothing to a sum.
     */
    private long mediaBytesIf(MediaMetaData mmd, boolean cond) {
        return cond && mmd != null ? mmd.bytes : 0;
    }

    /**
     * Item metadata whose count is 0 or below yields 0 even when bytes is set; for example, count
     * 0 with bytes 512 gives 0.
     */
    private long itemsBytesIf(ItemsMetaData imd, boolean cond) {
        return cond && imd != null && imd.count > 0 ? imd.bytes : 0;
    }

    private long itemsBytes(ItemsMetaData imd) {
        return itemsBytesIf(imd, true);
    }

    private long mediaBytes(MediaMetaData mmd) {
        return mediaBytesIf(mmd, true);
    }

    private static Stream streamItems(MediaMetaData mediaMData) {
        return Stream.of(mediaMData.items);
    }

    private static Long itemBytes(MediaItem i) {
        return i.bytes;
    }

    @Override
    public long estimatePreviewSize(BackupPreviewInfo info, Settings settings) {
        long sum = itemsBytesIf(info.contactsToBackup, settings.contacts)
                + itemsBytesIf(info.calendarsToBackup, settings.calendars)
                + mediaBytesIf(info.audiosToBackup, settings.audios)
                + mediaBytesIf(info.imagesToBackup, settings.images)
                + mediaBytesIf(info.videosToBackup, settings.videos);
        return sum;
    }

    @Override
    public long estimatePreviewMediaSize(BackupPreviewInfo info, Settings settings) {

        List<MediaMetaData> mediaList = new ArrayList<>();
        mediaList.add(settings.audios ? info.audiosToBackup : null);
        mediaList.add(settings.videos ? info.videosToBackup : null);
        mediaList.add(settings.images ? info.imagesToBackup : null);

        // Disabled categories become nulls and are dropped. The rest are flattened into their
        // items, null items are skipped, and the largest item size is kept, or 0 if no item is
        // left. For example, items of 3, 10 and 7 bytes give 10.
        Long maxItemSize = (Long) Stream.of(mediaList).withoutNulls().flatMap(mmd -> streamItems(mmd)).withoutNulls().map(i -> itemBytes((MediaItem) i)).max((Comparator<Long>) Long::compareTo).orElse((long) 0);
        long sum = maxItemSize
                + itemsBytesIf(info.contactsToBackup, settings.contacts)
                + itemsBytesIf(info.calendarsToBackup, settings.calendars);
        return sum;
    }

    @Override
    public long estimateBackupSize(Backup backup, Settings settings) {
        long sum = itemsBytesIf(backup.contactsMetaData, settings.contacts)
                + itemsBytesIf(backup.calendarsMetaData, settings.calendars)
                + mediaBytesIf(backup.audiosMetaData, settings.audios)
                + mediaBytesIf(backup.imagesMetaData, settings.images)
                + mediaBytesIf(backup.videosMetaData, settings.videos);
        return sum;
    }

    @Override
    public long estimateRemovalSize(BackupPreviewInfo info) {
        long sum = itemsBytes(info.contactsToRemove)
                + itemsBytes(info.calendarsToRemove)
                + mediaBytes(info.audiosToRemove)
                + mediaBytes(info.imagesToRemove)
                + mediaBytes(info.videosToRemove);
        return sum;
    }
}

/*
 * Immutable summary of a running backup operation, holding one optional BackupLoadingItem per
 * category (images, audios, videos, contacts, calendars) plus an operation type.
 * getCurrentProgress and getProceedFilesCount each sum one field over the present items and divide
 * by the number of present items. Absent items add nothing, and both methods return 0 when no item
 * is present.
 */
package com.belnonex.evmelix.views.backup.bundle;

import com.syvera.general.backup_sdk_model.OperationType;
import com.belnonex.evmelix.core.optional.Optional;

public class LoadingStatusBundle {

    public final int operationTitle;
    public final String totalSize;
    public final Optional<BackupLoadingItem> images;
    public final Optional<BackupLoadingItem> audios;
    public final Optional<BackupLoadingItem> videos;
    public final Optional<BackupLoadingItem> contacts;
    public final Optional<BackupLoadingItem> calendars;
    public final OperationType backupStatusType;

    public LoadingStatusBundle(int operationTitle,
                               String totalSize,
                               Optional<BackupLoadingItem> images,
                               Optional<BackupLoadingItem> audios,
                               Optional<BackupLoadingItem> videos,
                               Optional<BackupLoadingItem> contacts,
                               Optional<BackupLoadingItem> calendars,
                               OperationType backupStatusType) {
        this.operationTitle = operationTitle;
        this.totalSize = totalSize;
        this.images = images;
        this.audios = audios;
        this.videos = videos;
        this.contacts = contacts;
        this.calendars = calendars;
        this.backupStatusType = backupStatusType;
    }

    /**
     * Integer average, truncated toward zero: images at 50 and videos at 75, with the rest absent,
     * give (50 + 75) / 2 = 62.
     */
    public int getCurrentProgress() {
        int itemsCount = getItemsCount();
        return itemsCount != 0 ?
                (getProgressFromLoadingItemOr0(images)
                        + getProgressFromLoadingItemOr0(audios)
                        + getProgressFromLoadingItemOr0(videos)
                        + getProgressFromLoadingItemOr0(contacts)
                        + getProgressFromLoadingItemOr0(calendars)) / itemsCount
                : 0;
    }

    /**
     * Gives the average, not the total, of processed counts: images at 10 and contacts at 3 give
     * (10 + 3) / 2 = 6. totalFilesCount plays no part here.
     */
    public int getProceedFilesCount() {
        int itemsCount = getItemsCount();
        return itemsCount != 0 ?
                (getProceedFilesCountFromLoadingItemOr0(images)
                        + getProceedFilesCountFromLoadingItemOr0(audios)
                        + getProceedFilesCountFromLoadingItemOr0(videos)
                        + getProceedFilesCountFromLoadingItemOr0(contacts)
                        + getProceedFilesCountFromLoadingItemOr0(calendars)) / itemsCount
                : 0;
    }

    private int getProgressFromLoadingItemOr0(Optional<BackupLoadingItem> optionalItem) {
        return optionalItem.isPresent() ? optionalItem.get().progress : 0;
    }

    private int getProceedFilesCountFromLoadingItemOr0(Optional<BackupLoadingItem> optionalItem) {
        return optionalItem.isPresent() ? optionalItem.get().proceedFileCount : 0;
    }

    /**
     * Returns 0 to 5 present categories; the order of the checks does not matter. The zero result
     * is the case both callers test before dividing.
     */
    private int getItemsCount() {
        int count = 0;

        if (images.isPresent()) ++count;
        if (contacts.isPresent()) ++count;
        if (calendars.isPresent()) ++count;
        if (videos.isPresent()) ++count;
        if (audios.isPresent()) ++count;

        return count;
    }
}

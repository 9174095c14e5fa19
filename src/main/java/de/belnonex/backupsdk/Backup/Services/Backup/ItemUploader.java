/*
 * Contract for uploading one kind of item metadata, contact or calendar, for a backup, with
 * progress and a cancel token, answered through a promise.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import app.report.Progress;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.CancelToken;

public interface ItemUploader {
    Promise upload(Backup backup, ItemsMetaData itemsMetaData, ItemsBackupService.ItemType type, String name, Progress progress, CancelToken callback);
}

/*
 * Contract for backing up media items from earlier and new metadata into a named entry, with
 * progress and a cancel token, answered through a promise.
 */
package de.belnonex.backupsdk.Backup.Services.Backup;

import app.report.Progress;

import de.belnonex.backupsdk.Backup.Models.Backup;
import de.belnonex.backupsdk.Backup.Models.MediaMetaData;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.CancelToken;

public interface MediaBackup {
    Promise backupMedia(Backup backup, MediaMetaData previousMediaMetaData, MediaMetaData mediaMetaData, String name, String outFileName, Progress progress, CancelToken callback);
}

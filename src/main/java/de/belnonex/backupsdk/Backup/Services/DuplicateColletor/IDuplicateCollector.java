/*
 * Contract for collecting duplicate counts per content hash and reading them out in batches.
 */
package de.belnonex.backupsdk.Backup.Services.DuplicateColletor;

import de.belnonex.backupsdk.Backup.Models.MediaItem;

public interface IDuplicateCollector {
    void addIfDuplicate(MediaItem mediaItem, String hash);

    DuplicateInformation getDuplicateInformation();

    void reset();
}

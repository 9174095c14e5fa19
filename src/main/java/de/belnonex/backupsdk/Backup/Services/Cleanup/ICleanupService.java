/*
 * Contract for removing remote files that a given backup no longer references.
 */
package de.belnonex.backupsdk.Backup.Services.Cleanup;

import de.belnonex.backupsdk.Backup.Models.Backup;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

public interface ICleanupService {
    Promise<Result<Boolean, Exception>> cleanup(Backup backup);
}

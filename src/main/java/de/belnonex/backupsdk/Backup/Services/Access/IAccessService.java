/*
 * Checks, and where needed requests, the permissions that a backup's Settings require, and returns
 * a promise of success or error.
 */
package de.belnonex.backupsdk.Backup.Services.Access;

import de.belnonex.backupsdk.Backup.Models.Settings;

import me.tatarka.ipromise.Promise;
import me.tatarka.ipromise.Result;

public interface IAccessService {
    Promise<Result<Object, Exception>> checkAccess(Settings settings);
}

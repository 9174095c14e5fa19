/*
 * BackupSDKException whose message names both versions through their toString, the remote one
 * first and the local SDK version in parentheses.
 */
package de.belnonex.backupsdk.Backup.Exceptions;

import de.belnonex.backupsdk.Backup.Models.Version;

public class VersionConflictException extends BackupSDKException {

	public VersionConflictException(Version localVersion, Version remoteVersion) {
		super("Incompatible remote version " + remoteVersion + " (local BackupSDK-Version: " + localVersion + ")");
	}

}

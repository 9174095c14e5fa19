/*
 * Checked exception with a fixed message; it extends Exception directly, not BackupSDKException.
 */
package de.belnonex.backupsdk.Backup.Exceptions;

public class WrongOSFamilyException extends Exception {
	public WrongOSFamilyException() {
		super("Only backups with allowed OS family can be restored");
	}
}

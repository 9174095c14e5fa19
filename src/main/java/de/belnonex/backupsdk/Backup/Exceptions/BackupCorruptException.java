/*
 * BackupSDKException subtype that can only be built with a message and a cause.
 */
package de.belnonex.backupsdk.Backup.Exceptions;

public class BackupCorruptException extends BackupSDKException {

	public BackupCorruptException(final String message, final Throwable cause) { super(message, cause); }

}

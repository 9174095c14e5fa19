/*
 * BackupSDKException subtype whose sole constructor takes a message and a cause.
 */
package de.belnonex.backupsdk.Backup.Exceptions;

public class ContactException extends BackupSDKException {

	public ContactException(String message, Throwable cause) { super(message, cause); }

}

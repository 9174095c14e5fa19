/*
 * Base checked exception for the SDK, with constructors for every mix of message and cause.
 */
package de.belnonex.backupsdk.Backup.Exceptions;

public class BackupSDKException extends Exception {

	@Override
	public String getMessage() {
		// Only reached with an explicit null message, as in (null, cause); the cause-only
		// constructor already sets the message to cause.toString().
		if (super.getMessage() == null && getCause() != null) {
			return getCause().getMessage();
		}
		return super.getMessage();
	}
	public BackupSDKException() {
		super();
	}
    public BackupSDKException(String message) { super(message); }
    public BackupSDKException(String message, Throwable cause) { super(message, cause); }
    public BackupSDKException(Throwable cause) { super(cause); }

}

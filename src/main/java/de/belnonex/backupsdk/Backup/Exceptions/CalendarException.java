/*
 * BackupSDKException subtype built only from a message together with a cause.
 */
package de.belnonex.backupsdk.Backup.Exceptions;

public class CalendarException extends BackupSDKException {

    public CalendarException(String message, Throwable cause) { super(message, cause); }

}

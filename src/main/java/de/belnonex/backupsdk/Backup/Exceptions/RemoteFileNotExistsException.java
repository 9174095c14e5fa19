/*
 * BackupSDKException subtype without constructors of its own, so message and cause stay null.
 */
package de.belnonex.backupsdk.Backup.Exceptions;

public class RemoteFileNotExistsException extends BackupSDKException {

}

/*
 * Checked exception that wraps a media store failure with a message and its cause.
 */
package de.belnonex.backupsdk.Backup.Repositories.MediaStore;

public class MediaStoreRepositoryException extends Exception {
  public MediaStoreRepositoryException(String message, Throwable cause) {
    super(message, cause);
  }
}

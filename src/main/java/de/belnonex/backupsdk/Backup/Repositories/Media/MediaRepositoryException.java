/*
 * Checked exception for media-repository failures, carrying a message and its underlying cause.
 */
package de.belnonex.backupsdk.Backup.Repositories.Media;

public class MediaRepositoryException extends Exception {

    public MediaRepositoryException(String message, Throwable cause) {
        super(message, cause);
    }
}

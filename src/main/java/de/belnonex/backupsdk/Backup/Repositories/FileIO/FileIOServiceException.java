/*
 * Checked exception for file-service failures, optionally wrapping the underlying cause.
 */
package de.belnonex.backupsdk.Backup.Repositories.FileIO;

public class FileIOServiceException extends Exception {
    public FileIOServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public FileIOServiceException(String message) {
        super(message);
    }
}

/*
 * Checked exception that carries only a message, with no cause.
 */
package de.belnonex.backupsdk.Backup.Services.Access;

public class AccessServiceException extends Exception {
    public AccessServiceException(String message) {
        super(message);
    }

}

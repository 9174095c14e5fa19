/*
 * Empty abstract base type for backup requests, with no fields or methods.
 */
package de.belnonex.backupsdk.Backup.Models;

public abstract class AbstractBackupRequest {

}

/*
 * Empty abstract base type for backup events; it declares no members.
 */
package de.belnonex.backupsdk.Backup.Models;

public abstract class AbstractBackupEvent {

}

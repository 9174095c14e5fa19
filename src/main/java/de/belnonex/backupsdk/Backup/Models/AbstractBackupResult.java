/*
 * Empty abstract base type for backup results, carrying no state.
 */
package de.belnonex.backupsdk.Backup.Models;

public abstract class AbstractBackupResult {
}

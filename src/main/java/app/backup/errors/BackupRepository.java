/*
 * Contract for turning any backup-related throwable into descriptive text.
 */
package app.backup.errors;

public interface BackupRepository {
    String describe(Throwable backupError);
}

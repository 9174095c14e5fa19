/*
 * Checks a proposed backup name against the names of existing backups and reports it as blank,
 * duplicate or valid.
 */
package app.backup6

import de.belnonex.backupsdk.Backup.Models.Backup

internal class BackupNameValidator(
    availableBackups: List<Backup>?,
) {

    /**
     * Names are read once at construction; a null list yields no names, so only blankness can
     * fail.
     */
    private val backupNames: List<String> = extractBackupNames(availableBackups)

    fun validate(backupName: String): ValidationResult =
        when {
            // Blank is checked first, so a whitespace-only name that matches an existing one is
            // reported as Blank.
            backupName.isBlank() -> ValidationResult.Blank()
            backupName in backupNames -> ValidationResult.Duplicate()
            else -> ValidationResult.Valid()
        }

    private fun extractBackupNames(availableBackups: List<Backup>?) =
        availableBackups?.map(Backup::name) ?: emptyList()

    sealed class ValidationResult {
        class Valid : ValidationResult()
        class Duplicate : ValidationResult()
        class Blank : ValidationResult()
    }
}

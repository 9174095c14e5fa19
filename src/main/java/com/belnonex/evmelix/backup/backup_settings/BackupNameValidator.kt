/*
 * Accepts a backup name only if it contains at least one non-whitespace character.
 */
package com.belnonex.evmelix.backup.backup_settings

internal class BackupNameValidator {

    fun isValid(name: String): Boolean {
        return !name.isBlank()
    }
}

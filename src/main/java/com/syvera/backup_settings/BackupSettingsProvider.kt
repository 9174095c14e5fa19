/*
 * Supplies the settings that the model publishes as its initial Idle state.
 */
package com.syvera.backup_settings

interface BackupSettingsProvider {
    fun getBackupSettings(): BackupSettings
}

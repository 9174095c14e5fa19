/*
 * Declares one factory method, create, returning a BackupSettings instance.
 */
package com.syvera.automatic_backup

import com.syvera.backup_settings.BackupSettings

interface AutomaticBackupSettingsFactory {

    fun create(): BackupSettings
}

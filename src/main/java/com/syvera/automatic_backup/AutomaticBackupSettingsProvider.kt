/*
 * Extends BackupSettingsProvider with one more method, getConnectionType, which returns a
 * ConnectionType value.
 */
package com.syvera.automatic_backup

import com.syvera.backup_settings.BackupSettingsProvider
import com.syvera.backup_settings.ConnectionType

interface AutomaticBackupSettingsProvider : BackupSettingsProvider {

    fun getConnectionType(): ConnectionType
}

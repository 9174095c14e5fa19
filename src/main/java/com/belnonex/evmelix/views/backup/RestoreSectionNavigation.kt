/*
 * Navigation to the restore section for a chosen backup's information.
 */
package com.belnonex.evmelix.views.backup

import com.syvera.backup_details.BackupInformation

interface RestoreSectionNavigation {
    fun navigateToRestoreSection(backupInformation: BackupInformation)
}

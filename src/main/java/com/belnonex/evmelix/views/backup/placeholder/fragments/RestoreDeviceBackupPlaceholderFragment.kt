/*
 * Shows a placeholder that offers to restore one device backup. The Backup moves between instances
 * as a serialized string under a single bundle key. createInstance writes that string into the
 * arguments, and onCreate parses the arguments first and clears them. onCreate falls back to the
 * saved state only if the arguments gave nothing. onSaveInstanceState writes the string back,
 * which is what keeps the backup once the arguments are cleared, and createPlaceholderBundle needs
 * that backup to be present.
 */
package com.belnonex.evmelix.views.backup.placeholder.fragments

import android.os.Bundle
import com.syvera.backup_details.BackupInformation
import com.belnonex.evmelix.R
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderBundle
import de.belnonex.backupsdk.Backup.Models.Backup
import java.io.StringReader
import java.io.StringWriter

class RestoreDeviceBackupPlaceholderFragment : BackupPlaceholderFragment() {

    private var backupInformation: BackupInformation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before saved state; because parseArguments clears them, a recreated
        // fragment finds them empty and takes the saved string instead.
        parseArguments()
        if (backupInformation == null) {
            savedInstanceState?.getString(BACKUP_INFORMATION)?.let { backupInformation = BackupInformation(Backup.deserialize(StringReader(it))) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no backup the key is not written, so after recreation backupInformation stays null
        // and createPlaceholderBundle throws.
        backupInformation?.let {
            val stringWriter = StringWriter()
            it.backup.serialize(stringWriter)
            outState.putString(BACKUP_INFORMATION, stringWriter.toString())
        }
    }

    override fun createPlaceholderBundle(): BackupPlaceholderBundle {
        if (backupInformation == null) {
            // Reached when neither the arguments nor the saved state held a serialized backup.
            throw MissedBundleParameterException(RestoreDeviceBackupPlaceholderFragment::class.java.simpleName, BACKUP_INFORMATION)
        }

        return BackupPlaceholderBundle(
            getString(R.string.restore_backup_data_title),
            String.format(getString(R.string.restore_backup_description), backupInformation?.backup?.name),
            getString(R.string.restore_backup_data_on_device),
            getString(R.string.no_thanks_title),
            { backupContainer.forceNavigateToBackupDetailsScreen(backupInformation) }
        )
    }

    /**
     * The returned bundle, already cleared, is ignored by onCreate, which relies only on the side
     * effect.
     */
    private fun parseArguments(): Bundle? {
        return arguments?.also {
            it.getString(BACKUP_INFORMATION)?.let { serialized -> backupInformation = BackupInformation(Backup.deserialize(StringReader(serialized))) }
            // Clearing makes the arguments a one-shot source, so from here on onSaveInstanceState
            // is the only copy of the backup.
            it.clear()
        }
    }

    override fun inject(applicationComponent: ApplicationComponent) {
        // Stub
    }

    companion object {

        private const val BACKUP_INFORMATION = "BACKUP_INFORMATION"

        /**
         * Only the Backup inside BackupInformation is serialized; onCreate wraps the parsed Backup
         * in a new BackupInformation.
         */
        fun createInstance(backupInformation: BackupInformation): RestoreDeviceBackupPlaceholderFragment {
            return RestoreDeviceBackupPlaceholderFragment().apply {
                arguments = Bundle().apply {
                    val stringWriter = StringWriter()
                    backupInformation.backup.serialize(stringWriter)
                    putString(BACKUP_INFORMATION, stringWriter.toString())
                }
            }
        }
    }
}

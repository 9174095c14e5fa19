/*
 * Maps each placeholder type to a fragment; Backup passes its enabled flag to the aliased backup
 * fragment's factory.
 */
package app.placeholder

import androidx.fragment.app.Fragment
import app.backup.BackupFragment as BackupOptionsFragment
import app.inject.helpers.BackupFragment

class PlaceholderFragmentFactory constructor() {
    fun createFragment(backupPlaceholderType: PlaceholderType): Fragment {
        // This when has no else branch and covers both sealed subclasses, so a new subtype must be
        // handled here or it won't compile.
        return when (backupPlaceholderType) {
            is PlaceholderType.Blank -> BackupFragment()
            is PlaceholderType.Backup -> BackupOptionsFragment.newInstance(backupPlaceholderType.enabled)
        }
    }
}

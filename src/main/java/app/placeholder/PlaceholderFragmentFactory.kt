package app.placeholder

import androidx.fragment.app.e_2
import app.backup.BackupOptionsFragment
import app.inject.helpers.BackupFragment

class PlaceholderFragmentFactory constructor() {
    /**
     * Exhaustive over the sealed type, so adding a subtype forces a new branch here.
     */
    fun createFragment(backupPlaceholderType: PlaceholderType): e_2 {
        return when (backupPlaceholderType) {
            is PlaceholderType.Blank -> BackupFragment()
            is PlaceholderType.Backup -> BackupOptionsFragment.newInstance(backupPlaceholderType.enabled)
        }
    }
}

/*
 * Defines a state source: a Single that emits one BackupState, plus start and stop hooks. The
 * state set is closed, and only the backups state carries an optional summary.
 */
package app.backup

import app.backup5.BackupSummary
import io.reactivex.rxjava3.core.Single

interface BackupStateSource {

    fun observeState(): Single<BackupState>

    fun onStart()

    fun onStop()

    sealed class BackupState {

        object Initial : BackupState()

        object Error : BackupState()

        object Checking : BackupState()

        object NoBackups : BackupState()

        data class HasAvailableBackups(val backupInformation: BackupSummary? = null) : BackupState()

    }
}

/*
 * Defines the contract between the backup settings screen and its presenter: commands go in, and a
 * stream of BackupState values plus a stream of name events come out.
 */
package app.backup6

import de.belnonex.backupsdk.Backup.Models.Backup
import io.reactivex.rxjava3.core.Observable

internal interface BackupView {

    fun init()

    fun onDestroy()

    fun openScheduler()

    fun createBackup()

    fun refreshPreview(force: Boolean)

    fun getStateObservable(): Observable<BackupState>

    fun getEventsObservable(): Observable<*>

    fun setBackupName(backupName: String)

    fun setIncludeContacts(includeContacts: Boolean, isVerifyExistence: Boolean)

    fun setIncludeCalendar(includeCalendar: Boolean, isVerifyExistence: Boolean)

    fun setIncludePhotos(includePhotos: Boolean, isVerifyExistence: Boolean)

    fun setIncludeVideos(includeVideos: Boolean, isVerifyExistence: Boolean)

    fun setIncludeAudios(includeAudios: Boolean, isVerifyExistence: Boolean)

    fun setBackupEnabled(enabled: Boolean)

    fun setKeepDeletedFiles(keepDeletedFiles: Boolean)

    fun setBackupPeriod(backupPeriod: BackupFrequency)

    fun setConnectionType(connectionType: NetworkType)

    /**
     * Every state carries the full settings and the list of existing backups, which may be null
     * before that list is loaded, so a screen can render from any single state.
     */
    sealed class BackupState(
        val settings: BackupConfig,
        val availableBackups: List<Backup>?,
    ) {
        // The only state that holds a loaded Backup; the presenter starts a backup directly from
        // this state.
        class Completed(
            val backup: Backup,
            settings: BackupConfig,
            availableBackups: List<Backup>?,
        ) : BackupState(settings, availableBackups)

        // Keeps the error that ended a load or a backup run.
        class Failed(
            val throwable: Throwable,
            settings: BackupConfig,
            availableBackups: List<Backup>?,
        ) : BackupState(settings, availableBackups)

        class PermissionDenied(
            settings: BackupConfig,
            availableBackups: List<Backup>?,
        ) : BackupState(settings, availableBackups)

        class Idle(
            settings: BackupConfig,
            availableBackups: List<Backup>?,
        ) : BackupState(settings, availableBackups)

        class Saved(
            settings: BackupConfig,
            availableBackups: List<Backup>?,
        ) : BackupState(settings, availableBackups)

        class InProgress(settings: BackupConfig, availableBackups: List<Backup>?) :
            BackupState(settings, availableBackups)

    }

    /**
     * Sent on the events stream rather than as a state when a name is blank or already used;
     * neither exception carries a message.
     */
    class BlankNameException : Throwable()

    class DuplicateNameException : Throwable()
}

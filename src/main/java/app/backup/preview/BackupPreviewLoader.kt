/*
 * Loads a backup preview or status and pairs it with adjusted settings. resolve picks the media
 * types to request, and loadPreview waits for the connection state before asking the preview
 * source for the backup. The result is then merged with the user settings. Any failure along that
 * chain, including a missing connection, goes through mapError and becomes one of the app's backup
 * exceptions.
 */
package app.backup.preview

import app.backup6.BackupConfig
import app.backup.preview2.PreviewSource
import backup.PairSource
import com.belnonex.evmelix.backup.general.exceptions.AllPermissionsDeniedBackupException
import com.belnonex.evmelix.backup.general.exceptions.NativeBackupSdkException
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException
import com.belnonex.evmelix.backup.general.exceptions.NotAllNecessaryPermissionsGrantedException
import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData
import de.belnonex.backupsdk.Backup.Services.Access.AccessServiceException
import factory.Permission
import factory.PermissionsController
import io.reactivex.rxjava3.core.Single

internal class BackupPreviewLoader(
    private val backupPreviewRepository: PreviewSource,
    private val networkConnectionManager: PairSource,
    private val permissionsController: PermissionsController
) : ThemeResolver {

    /**
     * @param loadStatus true to load the backup status instead of the preview.
     */
    override fun resolve(
            userSettings: BackupConfig,
            useAllEnabled: Boolean,
            loadStatus: Boolean
    ): Single<BackupPreview> {

        // This config drives the request, while the untouched userSettings are kept for the merge
        // afterwards. With useAllEnabled, every type is requested regardless of permissions.
        val backupConfig = when {
            useAllEnabled -> userSettings.withAllEnabled()
            else -> userSettings.withPermissions()
        }

        return loadPreview(userSettings, backupConfig, loadStatus)
    }

    private fun loadPreview(
        userSettings: BackupConfig,
        backupConfig: BackupConfig,
        loadStatus: Boolean
    ): Single<BackupPreview> {

        // The fetch starts only after the connection Single emits true. onErrorResumeNext maps
        // errors from every step, including a failed cast of the result to Backup.
        return (networkConnectionManager.first as Single<Boolean>)
            .flatMap { connected -> checkConnection(backupConfig, loadStatus, connected) }
            .map { backup -> buildPreview(userSettings, backupConfig, backup as Backup) }
            .onErrorResumeNext { error -> Single.error(error.mapError()) }
    }


    /**
     * With no connection, no request is made and the chain fails with
     * NoInternetAvailableBackupException, which mapError may still replace.
     */
    private fun checkConnection(
        backupConfig: BackupConfig,
        loadStatus: Boolean,
        connected: Boolean
    ) = if (connected) {
        backupConfig.fetchBackup(loadStatus)
    } else {
        Single.error<Backup>(NoInternetAvailableBackupException())
    }

    private fun BackupConfig.fetchBackup(
        loadStatus: Boolean
    ) = if (loadStatus) {
        backupPreviewRepository.loadStatus(this)
    } else {
        backupPreviewRepository.loadPreview(this)
    }

    private fun buildPreview(
        userSettings: BackupConfig,
        backupConfig: BackupConfig,
        backup: Backup
    ): BackupPreview {

        val previewSettings = userSettings.mergeSettings(backup, backupConfig)

        return BackupPreview(
            backup = backup,
            settings = previewSettings
        )
    }

    /**
     * Sets all five include flags to true and leaves the other fields as they are.
     */
    private fun BackupConfig.withAllEnabled(
    ) = copy(
        includePhotos = true,
        includeVideos = true,
        includeAudios = true,
        includeContacts = true,
        includeCalendar = true
    )

    /**
     * Each flag mirrors its permission. For example, if only images and contacts are granted,
     * photos and contacts become true and the other three false.
     */
    private fun BackupConfig.withPermissions() = copy(
        includePhotos = permissionsController.isPartiallyOrFullyGranted(Permission.ACCESS_IMAGES),
        includeVideos = permissionsController.isPartiallyOrFullyGranted(Permission.ACCESS_VIDEO),
        includeAudios = permissionsController.isPartiallyOrFullyGranted(Permission.ACCESS_AUDIO),
        includeContacts = permissionsController.isPartiallyOrFullyGranted(Permission.ACCESS_CONTACTS),
        includeCalendar = permissionsController.isPartiallyOrFullyGranted(Permission.ACCESS_CALENDAR)
    )

    /**
     * True only when none of the five permissions is even partly granted.
     */
    private fun allPermissionsDenied() =
            !permissionsController.isPartiallyOrFullyGranted(Permission.ACCESS_IMAGES) &&
                    !permissionsController.isPartiallyOrFullyGranted(Permission.ACCESS_VIDEO) &&
                    !permissionsController.isPartiallyOrFullyGranted(Permission.ACCESS_AUDIO) &&
                    !permissionsController.isPartiallyOrFullyGranted(Permission.ACCESS_CONTACTS) &&
                    !permissionsController.isPartiallyOrFullyGranted(Permission.ACCESS_CALENDAR)

    /**
     * The all-denied check comes first. While every permission is denied, any error, even a lost
     * connection, becomes AllPermissionsDeniedBackupException. SDK errors are mapped further, and
     * anything else passes through unchanged.
     */
    private fun Throwable.mapError(): Throwable {
        return when {
            allPermissionsDenied() -> AllPermissionsDeniedBackupException()
            this is BackupSDKException -> mapBackupSdkException()
            else -> this
        }
    }

    /**
     * A null data entry deselects the type even when both flags are true.
     */
    private fun isItemSelected(
        data: ItemsMetaData<*>?,
        inConfig: Boolean,
        inSettings: Boolean
    ) = when {
        data == null -> false
        !inSettings -> false
        !inConfig -> false
        else -> true
    }

    private fun Throwable.hasCauseOfType(type: Class<*>) =
            this.cause?.javaClass?.name == type.name ||
                    this.cause?.cause?.javaClass?.name == type.name ||
                    this.javaClass.isInstance(type)

    /**
     * An AccessServiceException found as the cause, or as the cause's cause, turns into
     * NotAllNecessaryPermissionsGrantedException. Other SDK errors are wrapped in
     * NativeBackupSdkException.
     */
    private fun BackupSDKException.mapBackupSdkException(
    ): Throwable = if (hasCauseOfType(AccessServiceException::class.java)) {
        NotAllNecessaryPermissionsGrantedException()
    } else {
        NativeBackupSdkException(this)
    }

    // Keeps a media type only if both the user settings and the used config select it
    private fun BackupConfig.mergeSettings(backup: Backup, backupConfig: BackupConfig): BackupConfig = with(backup.previewInfo) {
        // Contacts and calendars also need non-null contactsToBackup and calendarsToBackup entries
        // in the backup's preview info.
        this@mergeSettings.copy(
                includePhotos = this@mergeSettings.images && backupConfig.images,
                includeVideos = this@mergeSettings.videos && backupConfig.videos,
                includeAudios = this@mergeSettings.audios && backupConfig.audios,
                includeContacts = isItemSelected(contactsToBackup, this@mergeSettings.contacts, backupConfig.contacts),
                includeCalendar = isItemSelected(calendarsToBackup, this@mergeSettings.calendars, backupConfig.calendars))
    }
}

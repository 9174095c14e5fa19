/*
 * Loads a backup preview. It builds preview settings with either all content types on or only
 * those whose permissions are granted, checks internet once, and fetches a Backup from the
 * repository, cached or forced. It then merges the user settings, the preview settings and the
 * backup's preview info into the returned BackupPreview. Every error is mapped on the way out: all
 * permissions denied wins first, then SDK exceptions caused by AccessServiceException become
 * permission errors, and other SDK exceptions are wrapped.
 */
package com.syvera.backup_preview

import com.syvera.backup_settings.BackupSettings
import com.syvera.general.NetworkConnectionManager
import com.syvera.general.cache.backup.preview.base.BackupPreviewRepository
import com.belnonex.evmelix.backup.general.exceptions.AllPermissionsDeniedBackupException
import com.belnonex.evmelix.backup.general.exceptions.NativeBackupSdkException
import com.belnonex.evmelix.backup.general.exceptions.NoInternetAvailableBackupException
import com.belnonex.evmelix.backup.general.exceptions.NotAllNecessaryPermissionsGrantedException
import com.syvera.general.permissions.PermissionsManager

import de.belnonex.backupsdk.Backup.Exceptions.BackupSDKException
import de.belnonex.backupsdk.Backup.Models.Backup
import de.belnonex.backupsdk.Backup.Models.ItemsMetaData
import de.belnonex.backupsdk.Backup.Services.Access.AccessServiceException

import io.reactivex.Single

internal class BackupPreviewLoaderImpl(
    private val backupPreviewRepository: BackupPreviewRepository,
    private val networkConnectionManager: NetworkConnectionManager,
    private val permissionsManager: PermissionsManager
) : BackupPreviewLoader {

    override fun loadBackupPreview(
        userSettings: BackupSettings,
        loadAllFieldsIgnoringNotGrantedPermissions: Boolean,
        forceReload: Boolean
    ): Single<BackupPreview> {
        // userSettings is passed along unchanged so the final merge can still apply the user's own
        // choices.
        return loadBackupPreviewMappedToState(
            userSettings = userSettings,
            previewSettings =
                if (loadAllFieldsIgnoringNotGrantedPermissions) createBackupSettingsWithAllFields(
                    userSettings
                )
                else createBackupSettingsWithPermittedFields(userSettings),
            forceReload = forceReload
        )
    }

    /**
     * All five content flags are forced on; every other field is copied from userSettings.
     */
    private fun createBackupSettingsWithAllFields(userSettings: BackupSettings): BackupSettings =
        userSettings.copy(
            includePhotos = true,
            includeVideos = true,
            includeAudios = true,
            includeContacts = true,
            includeCalendar = true
        )

    private fun createBackupSettingsWithPermittedFields(userSettings: BackupSettings): BackupSettings {
        // Photos, videos and audios all depend on the storage permission; permissions are read at
        // call time.
        val storagePermissionsGranted = permissionsManager.isStoragePermissionsGranted()
        return userSettings.copy(
            includePhotos = storagePermissionsGranted,
            includeVideos = storagePermissionsGranted,
            includeAudios = storagePermissionsGranted,
            includeContacts = permissionsManager.isContactsPermissionsGranted(),
            includeCalendar = permissionsManager.isCalendarPermissionsGranted()
        )
    }

    private fun getBackupPreviewOrError(
        settings: BackupSettings,
        forceReload: Boolean,
        isInternetAvailable: Boolean
    ): Single<Backup> =
        if (isInternetAvailable) getBackupPreview(previewSettings = settings, forceReload = forceReload)
        else Single.error(NoInternetAvailableBackupException())

    private fun mergeSettings(
        userSettings: BackupSettings,
        previewSettings: BackupSettings,
        backup: Backup
    ): BackupPreview {
        return BackupPreview(
            backup = backup,
            settings = mergeUserSettingsWithPreviewSettings(backup, userSettings, previewSettings)
        )
    }

    private fun loadBackupPreviewMappedToState(
        userSettings: BackupSettings,
        previewSettings: BackupSettings,
        forceReload: Boolean
    ): Single<BackupPreview> {
        // firstOrError uses only the first connectivity value; if the stream completes empty,
        // RxJava's NoSuchElementException goes through the same error mapping.
        return networkConnectionManager.isInternetConnectionAvailable().firstOrError()
            .flatMap { isAvailable ->
                getBackupPreviewOrError(previewSettings, forceReload, isAvailable)
            }
            .map { backup ->
                mergeSettings(
                    userSettings = userSettings,
                    previewSettings = previewSettings,
                    backup = backup
                )
            }
            .onErrorResumeNext { error -> Single.error(error.getMappedLoadBackupPreviewException()) }
    }

    private fun getBackupPreview(
        previewSettings: BackupSettings,
        forceReload: Boolean
    ): Single<Backup> =
        (if (forceReload)
            backupPreviewRepository.forceReloadBackupPreview(previewSettings)
        else
            backupPreviewRepository.getBackupPreview(previewSettings))

    private fun mergeUserSettingsWithPreviewSettings(
        backup: Backup,
        userSettings: BackupSettings,
        previewSettings: BackupSettings
    ): BackupSettings {
        val contactsToBackup = backup.previewInfo.contactsToBackup
        val calendarsToBackup = backup.previewInfo.calendarsToBackup
        // Each media flag needs both user and preview true; for example, a user asking for photos
        // with storage denied gets includePhotos false.
        return userSettings.copy(
            includePhotos = userSettings.includePhotos && previewSettings.includePhotos,
            includeVideos = userSettings.includeVideos && previewSettings.includeVideos,
            includeAudios = userSettings.includeAudios && previewSettings.includeAudios,
            includeContacts = contactsToBackup.isEnabled(userSettings.includeContacts, previewSettings.includeContacts),
            includeCalendar = calendarsToBackup.isEnabled(userSettings.includeCalendar, previewSettings.includeCalendar)
        )
    }

    private fun Throwable.getMappedLoadBackupPreviewException(): Throwable {
        // This check comes before the type check, so even a no-internet error becomes
        // AllPermissionsDeniedBackupException when all three permissions are denied.
        return if (isAllPermissionsDenied())
            AllPermissionsDeniedBackupException()
        else when (this) {
            is BackupSDKException -> mapBackupSdkException(this)
            else -> this
        }
    }

    /**
     * True only if storage, contacts and calendar are all denied; one granted permission is enough
     * to make it false.
     */
    private fun isAllPermissionsDenied() =
        !permissionsManager.isStoragePermissionsGranted() &&
        !permissionsManager.isContactsPermissionsGranted() &&
        !permissionsManager.isCalendarPermissionsGranted()

    /** An AccessServiceException means that not all necessary permissions are granted. */
    private fun mapBackupSdkException(sdkException: BackupSDKException): Throwable =
        if (sdkException.isInstanceOf(AccessServiceException::class.java))
            /**
             * Any other SDK exception is wrapped in NativeBackupSdkException.
             */
            NotAllNecessaryPermissionsGrantedException()
        else NativeBackupSdkException(sdkException)

    private fun Throwable.isInstanceOf(type: Class<*>): Boolean {
        // Causes are matched by exact class name, so subclasses only match on the throwable
        // itself; the search reaches at most two cause levels.
        val isInstanceOfInnerCall: Boolean = cause?.javaClass?.name == type.name
        val isInstanceOfNestedInnerCall: Boolean = cause?.cause?.javaClass?.name == type.name
        // The first check asks whether this throwable itself is an instance of the given type.
        return type.isInstance(this) || isInstanceOfInnerCall || isInstanceOfNestedInnerCall
    }

    /**
     * Null metadata turns a type off whatever the flags are; for example, flags true and true with
     * null metadata give false.
     */
    private fun <Item> ItemsMetaData<Item>?.isEnabled(
        userSettings: Boolean,
        previewSettings: Boolean
    ): Boolean = this != null && previewSettings && userSettings
}

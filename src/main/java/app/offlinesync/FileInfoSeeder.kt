package app.offlinesync

import app.model.FileInfo2
import app.result.Result
import app.remote.api.RemoteResourceService
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.rxjava3.core.Completable
import settings.keys.PathProvider

class FileInfoSeeder(
    private val pathProvider: PathProvider,
    private val preferenceSettingsManager: PreferenceSettingsManager,
    private val localFileInfoSource: RemoteResourceService
) {

    /**
     * Makes sure entries for the root folder, the users folder and the current user's folder
     * exist, and combines the three results into one Completable.
     */
    fun ensureAllFileInfos(): Completable {
        val thumbnailsPath = pathProvider.getCacheRootFolderName()
        val attachmentsPath = pathProvider.getUsersFolderPath()
        val contactsPath = pathProvider.getCurrentUserFolderPath()

        // The root folder's name is read from the same call as its path, so its name and path
        // are the same string.
        val thumbnailsName = pathProvider.getCacheRootFolderName()
        val attachmentsName = attachmentsPath.substringAfterLast(PathProvider.SEPARATOR)
        val contactsName = preferenceSettingsManager.getUserName()

        // All three checks are built before being chained, so each folder is handled on its own.
        val thumbnails = ensureFileInfo(thumbnailsPath, thumbnailsName)
        val attachments = ensureFileInfo(attachmentsPath, attachmentsName)
        val contacts = ensureFileInfo(contactsPath, contactsName)

        return thumbnails
            .andThen(attachments)
            .andThen(contacts)
    }

    /** The name MainActivity calls it by at start. */
    fun seed(): Completable = ensureAllFileInfos()

    // Creates the directory entry only when none is present yet
    private fun ensureFileInfo(path: String, name: String) = localFileInfoSource
        .getThumbnail(path)
        .flatMapCompletable {
            // Only an absent entry leads to creating one; an existing entry gives Completable.complete().
            if (!(it as Result<*>).isPresent()) {
                val fileInfo = createFileInfoFor(path, name)
                localFileInfoSource.getRevisions(fileInfo).ignoreElement()
            } else {
                Completable.complete()
            }
        }

    /**
     * Builds a directory entry with an empty second field and Long.MIN_VALUE for both numeric
     * fields.
     */
    private fun createFileInfoFor(path: String, name: String) =
        FileInfo2(path, "", name, true, Long.MIN_VALUE, Long.MIN_VALUE)

}

package app.services

import features.FeatureFlags
import app.cache2.FileStore
import app.crypto.EncryptionManager
import app.documents.DocumentNotifier
import app.eventbus.EventBus
import app.fileevents.DeleteEvent
import app.functional.Transformer
import app.model.FileInfo2
import app.remote.api.RemoteFileService
import app.remote.api.RemoteResourceService
import app.util3.awaitCompletable
import files.sharing.LibraryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Encapsulates the local part of a file deletion.
 * This class is responsible for removing the file metadata from the local file list,
 * cleaning up encryption key pairs, updating favorites repository, deleting the
 * cached file, removing local share links and posting a delete event via the EventBus.
 */
class FileDeleter(
    private val localFileInfoSource: RemoteResourceService,
    private val favoritesRepository: RemoteFileService,
    private val localShareLinkEntitySource: LibraryRepository,
    private val encryptionManager: EncryptionManager,
    private val fileCacheManager: FileStore,
    private val eventBus: EventBus,
    private val notifier: DocumentNotifier
) : Transformer<List<FileInfo2>, suspend () -> Unit> {

    /**
     * Creates a lambda that, when invoked, will execute the deletion of the given files.
     *
     * @param input The list of [FileInfo2] objects representing the successfully deleted files.
     * @return A lambda that executes the deletion logic when called.
     */
    fun createDeleteAction(input: List<FileInfo2>): suspend () -> Unit = { deleteFiles(input) }

    override fun execute(input: List<FileInfo2>): suspend () -> Unit = createDeleteAction(input)

    /**
     * Deletes each file from the file list repository, removes the cached file, the favorite
     * entry, the encryption key pair and the local share links, and posts a delete event on the EventBus.
     *
     * @param list The list of [FileInfo2] representing the files to delete.
     */
    private suspend fun deleteFiles(list: List<FileInfo2>) {
        // All files are removed from the list in one batch call before the per-file cleanup
        // starts.
        localFileInfoSource.updateItems(emptyList<Any>(), emptyList<Any>(), list)
        // Steps run in order and are awaited. An exception ends the loop, so later files, the
        // event and the document notification are skipped.
        list.forEach { file ->
            fileCacheManager.delete(file)

            favoritesRepository.deleteEntry(file.path)

            encryptionManager.deleteKeyPair(file.path)
            // Suspends until the returned completable finishes, so the next file starts only after
            // this one is done.
            localShareLinkEntitySource.loadFor(file.path).awaitCompletable()
        }

        // Post the delete event on the main thread
        withContext(Dispatchers.Main) {
            // Subscribers get the event on the main thread; the coroutine resumes after posting.
            eventBus.post(DeleteEvent(list))
        }

        // Runs only while the flag is on, after the event has been posted.
        if (FeatureFlags.isEnabled()) {
            notifier.notifyDocumentsChanged(list.map { it.path })
        }
    }
}
